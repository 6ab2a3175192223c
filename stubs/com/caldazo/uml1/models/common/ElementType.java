// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.models.common;

public enum ElementType {
    UML_CLASS, UML_INTERFACE, UML_OPERATION, UML_ATTRIBUTE, UML_PARAMETER,
    UML_GENERALIZATION, UML_INTERFACE_REALIZATION, UML_ASSOCIATION, UML_ASSOCIATION_END
}
