// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.elements;

import com.caldazo.uml1.models.common.ElementType;

public class UmlGeneralization extends UmlElement {
    private final String source;
    private final String target;

    public UmlGeneralization(String id, String parentId, String name,
            String source, String target) {
        super(ElementType.UML_GENERALIZATION, id, parentId, name);
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }
}
