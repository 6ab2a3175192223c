/*
 * Builds a linked view of a flat set of UML elements. The constructor wraps each element by its
 * type, filing it in a per-type list and in an id map. It then runs linking passes that turn ids
 * into object links: association partners, superclasses and parent interfaces, realized
 * interfaces, operation flags, and each class's operations and attributes. Every pass reads the id
 * map, so all elements are registered before any linking, whatever order they arrive in.
 */
package parsers;

import com.caldazo.uml1.interact.exceptions.user.ClassDuplicatedException;
import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlAssociation;
import com.caldazo.uml1.models.elements.UmlAssociationEnd;
import com.caldazo.uml1.models.elements.UmlAttribute;
import com.caldazo.uml1.models.elements.UmlClass;
import com.caldazo.uml1.models.elements.UmlElement;
import com.caldazo.uml1.models.elements.UmlGeneralization;
import com.caldazo.uml1.models.elements.UmlInterface;
import com.caldazo.uml1.models.elements.UmlInterfaceRealization;
import com.caldazo.uml1.models.elements.UmlOperation;
import com.caldazo.uml1.models.elements.UmlParameter;

import java.util.ArrayList;
import java.util.HashMap;

public class UmlParser {
    private ArrayList<UmlClassParser> classParsers;
    private ArrayList<UmlOperationParser> operationParsers;
    private ArrayList<UmlAttributeParser> attributeParsers;
    private ArrayList<UmlParameterParser> parameterParsers;
    private ArrayList<UmlGeneralizationParser> generalizationParsers;
    private ArrayList<UmlInterfaceParser> interfaceParsers;
    private ArrayList<UmlInterfaceRealizationParser> interfaceRealizationParsers;
    private ArrayList<UmlAssociationParser> associationParsers;
    private ArrayList<UmlAssociationEndParser> associationEndParsers;

    /**
     * Holds the last class registered under each name; a repeated name replaces the entry and
     * marks the newer class as duplicated.
     */
    private HashMap<String, UmlClassParser> classNameMap;
    /**
     * Every registered wrapper, keyed by element id; used to turn the id strings in associations,
     * generalizations, realizations and parent ids into wrappers.
     */
    private HashMap<String, UmlObjectParser> idMap;

    public UmlParser(UmlElement... elements) {
        classParsers = new ArrayList<>();
        operationParsers = new ArrayList<>();
        attributeParsers = new ArrayList<>();
        parameterParsers = new ArrayList<>();
        generalizationParsers = new ArrayList<>();
        interfaceParsers = new ArrayList<>();
        interfaceRealizationParsers = new ArrayList<>();
        associationParsers = new ArrayList<>();
        associationEndParsers = new ArrayList<>();
        classNameMap = new HashMap<>();
        idMap = new HashMap<>();
        // Registering everything first lets a reference point to an element that appears later in
        // the arguments.
        for (UmlElement e : elements) {
            addToList(e);
        }
        setAssociation();
        setParentClass();
        addInterface();
        setOperationType();
        addOperationsToClass();
        addAttributesToClass();
    }

    public void setAssociation() {
        for (UmlAssociationParser ass : associationParsers) {
            UmlAssociationEndParser end1 =
                    (UmlAssociationEndParser) idMap.get(ass.getEnd1());
            UmlAssociationEndParser end2 =
                    (UmlAssociationEndParser) idMap.get(ass.getEnd2());
            UmlObjectParser ref1 = idMap.get(end1.getReference());
            UmlObjectParser ref2 = idMap.get(end2.getReference());
            if (ref1.getElementType() == ElementType.UML_CLASS) {
                ((UmlClassParser) ref1).addAssociates(ref2);
            }
            if (ref2.getElementType() == ElementType.UML_CLASS) {
                ((UmlClassParser) ref2).addAssociates(ref1);
            }
        }
    }

    /**
     * Wraps the element in the parser for its type, appends it to that type's list and indexes it
     * by id; elements of any other type are ignored.
     */
    public void addToList(UmlElement e) {
        if (e.getElementType() == ElementType.UML_CLASS) {
            UmlClassParser cls = new UmlClassParser((UmlClass) e);
            classParsers.add(cls);
            // Example: two classes named Foo arrive. The second finds the first in the map, is
            // flagged, and then replaces it, so getClassByName("Foo") throws
            // ClassDuplicatedException. The first Foo stays unflagged in the class list.
            if (classNameMap.get(cls.getName()) != null) {
                cls.setDuplicated(true);
            }
            classNameMap.put(cls.getName(), cls);
            // A repeated id replaces the earlier wrapper in the id map, though both wrappers stay
            // in their lists.
            idMap.put(e.getId(), cls);
        } else if (e.getElementType() == ElementType.UML_OPERATION) {
            UmlOperationParser op = new UmlOperationParser((UmlOperation) e);
            operationParsers.add(op);
            idMap.put(e.getId(), op);
        } else if (e.getElementType() == ElementType.UML_ATTRIBUTE) {
            UmlAttributeParser at = new UmlAttributeParser((UmlAttribute) e);
            attributeParsers.add(at);
            idMap.put(at.getId(), at);
        } else if (e.getElementType() == ElementType.UML_PARAMETER) {
            UmlParameterParser pa = new UmlParameterParser((UmlParameter) e);
            parameterParsers.add(pa);
            idMap.put(e.getId(), pa);
        } else if (e.getElementType() == ElementType.UML_GENERALIZATION) {
            UmlGeneralizationParser ge = new UmlGeneralizationParser(
                    (UmlGeneralization) e);
            generalizationParsers.add(ge);
            idMap.put(e.getId(), ge);
        } else if (e.getElementType() == ElementType.UML_INTERFACE) {
            UmlInterfaceParser inf = new UmlInterfaceParser((UmlInterface) e);
            interfaceParsers.add(inf);
            idMap.put(e.getId(), inf);
        } else if (e.getElementType()
                == ElementType.UML_INTERFACE_REALIZATION) {
            UmlInterfaceRealizationParser inr = new UmlInterfaceRealizationParser(
                    (UmlInterfaceRealization) e);
            interfaceRealizationParsers.add(inr);
            idMap.put(e.getId(), inr);
        } else if (e.getElementType() == ElementType.UML_ASSOCIATION) {
            UmlAssociationParser ass = new UmlAssociationParser((UmlAssociation) e);
            associationParsers.add(ass);
            idMap.put(e.getId(), ass);
        } else if (e.getElementType() == ElementType.UML_ASSOCIATION_END) {
            UmlAssociationEndParser ase = new UmlAssociationEndParser((UmlAssociationEnd) e);
            associationEndParsers.add(ase);
            idMap.put(e.getId(), ase);
        }
    }

    /**
     * Each realization adds its target interface to the interface list of its source class;
     * several realizations from one class append in order.
     */
    public void addInterface() {
        for (UmlInterfaceRealizationParser inr : interfaceRealizationParsers) {
            UmlObjectParser parent = idMap.get(inr.getTarget());
            UmlObjectParser child = idMap.get(inr.getSource());
            ((UmlClassParser) child).addInterface((UmlInterfaceParser) parent);
        }
    }

    /**
     * The source is the child and the target is the parent. A class target becomes the child's
     * superclass, and an interface target is appended to the child's parents. Any other target
     * type prints a message and ends the process with status 1.
     */
    public void setParentClass() {
        for (UmlGeneralizationParser ge : generalizationParsers) {
            UmlObjectParser parent = idMap.get(ge.getTarget());
            UmlObjectParser child = idMap.get(ge.getSource());
            if (parent.getElementType() == ElementType.UML_CLASS) {
                ((UmlClassParser) child).setParent((UmlClassParser) parent);
            } else if (parent.getElementType() == ElementType.UML_INTERFACE) {
                ((UmlInterfaceParser) child).addParent((UmlInterfaceParser) parent);
            } else {
                System.out.println("unrecognized generalization");
                System.exit(1);
            }
        }
    }

    /**
     * Flags the owner of each parameter; parameters whose parent id is not registered are skipped.
     */
    public void setOperationType() {
        for (UmlParameterParser pa : parameterParsers) {
            UmlOperationParser op =
                    (UmlOperationParser) idMap.get(pa.getParentId());
            if (op == null) {
                continue;
            }
            if (pa.isParam()) {
                op.setHasParam(true);
            }
            if (pa.isReturn()) {
                op.setHasReturn(true);
            }
        }
    }

    /**
     * Attaches each operation to the class named by its parent id. Operations whose owner is not
     * registered are skipped. So are operations owned by a non-class such as an interface, because
     * the cast fails and the exception is caught.
     */
    public void addOperationsToClass() {
        for (UmlOperationParser op : operationParsers) {
            try {
                UmlClassParser cls = (UmlClassParser) idMap.get(op.getParentId());
                if (cls == null) {
                    continue;
                }
                cls.addOperation(op);
            } catch (ClassCastException e) {
                continue;
            }
        }
    }

    /**
     * Follows the same rule as for operations: only attributes whose owner is a registered class
     * are attached.
     */
    public void addAttributesToClass() {
        for (UmlAttributeParser at : attributeParsers) {
            try {
                UmlClassParser cls =
                        (UmlClassParser) idMap.get(at.getParentId());
                if (cls == null) {
                    continue;
                }
                cls.addAttribute(at);
            } catch (ClassCastException e) {
                continue;
            }
        }
    }

    /**
     * Includes duplicated classes, in argument order.
     */
    public ArrayList<UmlClassParser> getClasses() {
        return classParsers;
    }

    /**
     * Looks the name up in classNameMap. An unknown name throws the imported user
     * ClassNotFoundException, and a name registered more than once throws
     * ClassDuplicatedException; otherwise the single class with that name is returned.
     */
    public UmlClassParser getClassByName(String className) throws
            com.caldazo.uml1.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        UmlClassParser cls = classNameMap.get(className);
        if (cls == null) {
            throw new com.caldazo.uml1.interact.exceptions.user.
                    ClassNotFoundException(className);
        } else if (cls.isDuplicated()) {
            throw new ClassDuplicatedException(className);
        }
        return cls;
    }
}
