// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public class UmlInterface extends UmlElement {
    public UmlInterface(String id, String parentId, String name) {
        super(ElementType.UML_INTERFACE, id, parentId, name);
    }
}
