// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.exceptions.user;

public class ConflictQueryTypeException extends Exception {
    public ConflictQueryTypeException() {
        super("conflicting query types");
    }
}
