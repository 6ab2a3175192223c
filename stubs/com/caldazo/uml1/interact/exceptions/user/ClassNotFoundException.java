// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.exceptions.user;

public class ClassNotFoundException extends Exception {
    public ClassNotFoundException(String className) {
        super("class " + className + " not found");
    }
}
