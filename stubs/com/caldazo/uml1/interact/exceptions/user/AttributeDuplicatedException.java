// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.exceptions.user;

public class AttributeDuplicatedException extends Exception {
    public AttributeDuplicatedException(String className, String attributeName) {
        super("attribute " + attributeName + " duplicated in class " + className);
    }
}
