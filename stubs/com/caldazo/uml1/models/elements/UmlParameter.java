// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.Direction;
import com.caldazo.uml1.models.common.ElementType;

public class UmlParameter extends UmlElement {
    private final Direction direction;

    public UmlParameter(String id, String parentId, String name, Direction direction) {
        super(ElementType.UML_PARAMETER, id, parentId, name);
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }
}
