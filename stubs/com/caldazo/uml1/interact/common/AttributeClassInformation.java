// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.common;

public class AttributeClassInformation {
    private final String attributeName;
    private final String className;

    public AttributeClassInformation(String attributeName, String className) {
        this.attributeName = attributeName;
        this.className = className;
    }

    @Override
    public String toString() {
        return attributeName + " in " + className;
    }
}
