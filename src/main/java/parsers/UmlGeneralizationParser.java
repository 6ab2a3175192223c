/*
 * Wraps one generalization and exposes its source and target ids. UmlParser treats the source as
 * the child and the target as the parent. It then links a class to its superclass, or an interface
 * to a parent interface.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlGeneralization;

public class UmlGeneralizationParser implements UmlObjectParser {
    private UmlGeneralization object;

    UmlGeneralizationParser(UmlGeneralization ge) {
        object = ge;
    }

    @Override
    public UmlGeneralization getObject() {
        return object;
    }

    @Override
    public String getId() {
        return object.getId();
    }

    @Override
    public String getParentId() {
        return object.getParentId();
    }

    @Override
    public String getName() {
        return object.getName();
    }

    @Override
    public ElementType getElementType() {
        return object.getElementType();
    }

    public String getSource() {
        return object.getSource();
    }

    public String getTarget() {
        return object.getTarget();
    }
}
