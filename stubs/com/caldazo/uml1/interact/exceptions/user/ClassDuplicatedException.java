// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.exceptions.user;

public class ClassDuplicatedException extends Exception {
    public ClassDuplicatedException(String className) {
        super("class " + className + " duplicated");
    }
}
