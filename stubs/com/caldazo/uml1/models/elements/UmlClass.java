// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public class UmlClass extends UmlElement {
    public UmlClass(String id, String parentId, String name) {
        super(ElementType.UML_CLASS, id, parentId, name);
    }
}
