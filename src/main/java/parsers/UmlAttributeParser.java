/*
 * Wraps one attribute and adds its visibility to the common element data. UmlParser attaches each
 * wrapper to the class whose id equals the attribute's parent id; attributes owned by anything
 * else stay unattached.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.common.Visibility;
import com.caldazo.uml1.models.elements.UmlAttribute;

public class UmlAttributeParser implements UmlObjectParser {
    private UmlAttribute object;

    UmlAttributeParser(UmlAttribute at) {
        object = at;
    }

    @Override
    public UmlAttribute getObject() {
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
     * Read from the wrapped attribute on every call.
     */
    public Visibility getVisibility() {
        return object.getVisibility();
    }
}
