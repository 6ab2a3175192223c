// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public class UmlAssociationEnd extends UmlElement {
    private final String reference;

    public UmlAssociationEnd(String id, String parentId, String name, String reference) {
        super(ElementType.UML_ASSOCIATION_END, id, parentId, name);
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }
}
