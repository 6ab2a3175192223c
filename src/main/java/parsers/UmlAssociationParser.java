/*
 * Wraps one association and exposes its two end ids, along with the common element data. UmlParser
 * resolves each end id to an end wrapper, then follows that end's reference to the linked element.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlAssociation;

public class UmlAssociationParser implements UmlObjectParser {
    private UmlAssociation object;

    UmlAssociationParser(UmlAssociation ass) {
        object = ass;
    }

    @Override
    public UmlAssociation getObject() {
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
     * Id of the first association end, not of the element that end links to.
     */
    public String getEnd1() {
        return object.getEnd1();
    }

    public String getEnd2() {
        return object.getEnd2();
    }
}
