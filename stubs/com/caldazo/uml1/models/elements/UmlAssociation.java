// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public class UmlAssociation extends UmlElement {
    private final String end1;
    private final String end2;

    public UmlAssociation(String id, String parentId, String name, String end1, String end2) {
        super(ElementType.UML_ASSOCIATION, id, parentId, name);
        this.end1 = end1;
        this.end2 = end2;
    }

    public String getEnd1() {
        return end1;
    }

    public String getEnd2() {
        return end2;
    }
}
