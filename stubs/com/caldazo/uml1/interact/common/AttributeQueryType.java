// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact.common;

public enum AttributeQueryType {
    ALL, SELF_ONLY
}
