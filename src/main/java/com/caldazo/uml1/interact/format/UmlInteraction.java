/*
 * Declares the queries that can be asked of a loaded UML model, implemented here by
 * YourUmlInteraction. Except getClassCount, every query takes a class name and declares the
 * exceptions for a class that is missing or whose name is duplicated. Two queries add their own
 * failures, one for conflicting operation filters and one for attribute lookup.
 */
package com.caldazo.uml1.interact.format;

import com.caldazo.uml1.interact.common.AttributeClassInformation;
import com.caldazo.uml1.interact.common.AttributeQueryType;
import com.caldazo.uml1.interact.common.OperationQueryType;
import com.caldazo.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ClassDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.ClassNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ConflictQueryTypeException;
import com.caldazo.uml1.models.common.Visibility;

import java.util.List;
import java.util.Map;

public interface UmlInteraction {
    int getClassCount();
    
    /**
     * The query types act as combined filters on the named class's operations, and the
     * implementation rejects opposing pairs with ConflictQueryTypeException.
     */
    int getClassOperationCount(String className, OperationQueryType[] operationQueryType)
        throws ClassNotFoundException, ClassDuplicatedException, ConflictQueryTypeException;
    
    int getClassAttributeCount(String className, AttributeQueryType attributeQueryType)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    int getClassAssociationCount(String className)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    List<String> getClassAssociatedClassList(String className)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    Map<Visibility, Integer> getClassOperationVisibility(String className, String operationName)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    /**
     * Only this query can also report an attribute that is missing or found more than once.
     */
    Visibility getClassAttributeVisibility(String className, String attributeName)
        throws ClassNotFoundException, ClassDuplicatedException,
        AttributeNotFoundException, AttributeDuplicatedException;
    
    String getTopParentClass(String className)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    List<String> getImplementInterfaceList(String className)
        throws ClassNotFoundException, ClassDuplicatedException;
    
    /**
     * Each entry pairs a visible attribute's name with the class that declares it.
     */
    List<AttributeClassInformation> getInformationNotHidden(String className)
        throws ClassNotFoundException, ClassDuplicatedException;
}
