// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.common.Visibility;

public class UmlOperation extends UmlElement {
    private final Visibility visibility;

    public UmlOperation(String id, String parentId, String name, Visibility visibility) {
        super(ElementType.UML_OPERATION, id, parentId, name);
        this.visibility = visibility;
    }

    public Visibility getVisibility() {
        return visibility;
    }
}
