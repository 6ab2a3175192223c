// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.common.Visibility;

public class UmlAttribute extends UmlElement {
    private final Visibility visibility;

    public UmlAttribute(String id, String parentId, String name, Visibility visibility) {
        super(ElementType.UML_ATTRIBUTE, id, parentId, name);
        this.visibility = visibility;
    }

    public Visibility getVisibility() {
        return visibility;
    }
}
