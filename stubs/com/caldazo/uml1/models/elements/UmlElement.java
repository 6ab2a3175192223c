// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public abstract class UmlElement {
    private final ElementType elementType;
    private final String id;
    private final String parentId;
    private final String name;

    protected UmlElement(ElementType elementType, String id, String parentId, String name) {
        this.elementType = elementType;
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public ElementType getElementType() {
        return elementType;
    }
}
