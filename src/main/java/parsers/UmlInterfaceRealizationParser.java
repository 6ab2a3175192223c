/*
 * Wraps one interface realization and exposes its source and target ids. UmlParser reads the
 * source as the realizing class and the target as the interface, then appends that interface to
 * the class's interface list.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlInterfaceRealization;

public class UmlInterfaceRealizationParser implements UmlObjectParser {
    private UmlInterfaceRealization object;

    UmlInterfaceRealizationParser(UmlInterfaceRealization inr) {
        object = inr;
    }

    @Override
    public UmlInterfaceRealization getObject() {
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

    /**
     * Id of the realizing element, which UmlParser casts to a class.
     */
    public String getSource() {
        return object.getSource();
    }

    public String getTarget() {
        return object.getTarget();
    }
}
