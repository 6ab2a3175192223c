// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.common;

public enum Visibility {
    PUBLIC, PROTECTED, PRIVATE, PACKAGE
}
