// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.exceptions.user;

public class AttributeNotFoundException extends Exception {
    public AttributeNotFoundException(String className, String attributeName) {
        super("attribute " + attributeName + " not found in class " + className);
    }
}
