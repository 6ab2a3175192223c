/*
 * Wraps one association end and exposes the id it references, along with the common element data.
 * UmlParser looks ends up by id and resolves each reference to find which elements an association
 * links.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlAssociationEnd;

public class UmlAssociationEndParser implements UmlObjectParser {
    private UmlAssociationEnd object;

    UmlAssociationEndParser(UmlAssociationEnd ase) {
        object = ase;
    }

    @Override
    public UmlAssociationEnd getObject() {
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
     * Id of the element at this end; UmlParser resolves it through its id map.
     */
    public String getReference() {
        return object.getReference();
    }
}
