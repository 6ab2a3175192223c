/*
 * Answers questions about a UML model's classes, operations, attributes, associations and
 * interfaces by reading parser objects that the constructor builds once from the model elements.
 * Every class query first looks the class up by name in the shared parser. It then reads that
 * class and, for most queries, each ancestor reached through getParent until that returns null.
 * Results are counts, name lists or visibilities built fresh on each call, and the parser is the
 * only state kept between calls.
 */
import com.caldazo.uml1.interact.common.AttributeClassInformation;
import com.caldazo.uml1.interact.common.AttributeQueryType;
import com.caldazo.uml1.interact.common.OperationQueryType;
import com.caldazo.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ClassDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.ClassNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ConflictQueryTypeException;
import com.caldazo.uml1.interact.format.UmlInteraction;
import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.common.Visibility;
import com.caldazo.uml1.models.elements.UmlElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import parsers.UmlAttributeParser;
import parsers.UmlClassParser;
import parsers.UmlInterfaceParser;
import parsers.UmlObjectParser;
import parsers.UmlOperationParser;
import parsers.UmlParser;

public class YourUmlInteraction implements UmlInteraction {
    /**
     * Built from the elements passed to the constructor and queried by every method below.
     */
    private UmlParser parser;
    public YourUmlInteraction(UmlElement... elements) {
        parser = new UmlParser(elements);
    }
    
    @Override
    public int getClassCount() {
        return parser.getClasses().size();
    }
    
    @Override
    public int getClassOperationCount(String className, OperationQueryType[] operationQueryType)
        throws ClassNotFoundException, ClassDuplicatedException, ConflictQueryTypeException {
    
        // Removes repeated types, keeping the order each was first seen, so [PARAM, RETURN, PARAM]
        // becomes [PARAM, RETURN]; an empty array leaves no filter, and every operation is
        // counted.
        ArrayList<OperationQueryType> ts = new ArrayList<>();
        for (OperationQueryType type : operationQueryType) {
            if (!ts.contains(type)) {
                ts.add(type);
            }
        }
        // Opposite filters can never both hold, so the request is rejected before the class
        // lookup; a conflicting query on an unknown class reports the conflict, not the missing
        // class.
        if (ts.contains(OperationQueryType.NON_PARAM) && ts.contains(OperationQueryType.PARAM)) {
            throw new ConflictQueryTypeException();
        }
        if (ts.contains(OperationQueryType.NON_RETURN) && ts.contains(OperationQueryType.RETURN)) {
            throw new ConflictQueryTypeException();
        }
        
        UmlClassParser cls = parser.getClassByName(className);
        int ans = 0;
        // An operation counts only if it passes every requested filter; with [PARAM, RETURN], an
        // operation that has parameters but no return value is skipped.
        for (UmlOperationParser op : cls.getOperations()) {
            boolean okay = true;
            for (OperationQueryType type : ts) {
                if (type == OperationQueryType.NON_PARAM && op.hasParam()) {
                    okay = false;
                }
                if (type == OperationQueryType.PARAM && !op.hasParam()) {
                    okay = false;
                }
                if (type == OperationQueryType.NON_RETURN && op.hasReturn()) {
                    okay = false;
                }
                if (type == OperationQueryType.RETURN && !op.hasReturn()) {
                    okay = false;
                }
            }
            if (okay) {
                ans += 1;
            }
        }
        return ans;
    }
    
    @Override
    public int getClassAttributeCount(String className, AttributeQueryType attributeQueryType)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // SELF_ONLY counts only the class's own attributes, while ALL adds those of every
        // ancestor: own 2, parent 3, grandparent 1 gives 6.
        if (attributeQueryType == AttributeQueryType.SELF_ONLY) {
            return cls.getAttributes().size();
        } else if (attributeQueryType == AttributeQueryType.ALL) {
            int ans = cls.getAttributes().size();
            while (cls.getParent() != null) {
                cls = cls.getParent();
                ans += cls.getAttributes().size();
            }
            return ans;
        } else {
            // Any other query type prints a message and ends the process, and the trailing -1 is
            // there so every path returns a value.
            System.out.println("unknown attribute query type");
            System.exit(1);
        }
        return -1;
    }
    
    @Override
    public int getClassAssociationCount(String className)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        int ans = 0;
        // Counts each association entry of the class and of every ancestor without merging
        // repeats, so two associations to the same class count as 2.
        while (true) {
            for (UmlObjectParser associate : cls.getAssociates()) {
                ans += 1;
            }
            cls = cls.getParent();
            if (cls == null) {
                break;
            }
        }
        return ans;
    }
    
    @Override
    public List<String> getClassAssociatedClassList(String className)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // Ids already listed are tracked, so a class reachable through several associations, from
        // the class or its ancestors, appears once; names come in discovery order, starting with
        // the class's own associations.
        HashSet<String> ids = new HashSet<>();
        ArrayList<String> ans = new ArrayList<>();
        while (true) {
            for (UmlObjectParser associate : cls.getAssociates()) {
                if (!ids.contains(associate.getId())) {
                    // Only associated ends whose element type is a class are listed; other ends
                    // are skipped and not recorded as seen.
                    if (associate.getElementType() == ElementType.UML_CLASS) {
                        ans.add(associate.getName());
                        ids.add(associate.getId());
                    }
                }
            }
            cls = cls.getParent();
            if (cls == null) {
                break;
            }
        }
        return ans;
    }
    
    @Override
    public Map<Visibility, Integer> getClassOperationVisibility(String className,
                                                                String operationName)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // Each visibility starts at zero, so the map holds all four keys even when no operation
        // has that name; overloads sharing the name each add one to their visibility's count.
        HashMap<Visibility, Integer> ans = new HashMap<>();
        ans.put(Visibility.PUBLIC, 0);
        ans.put(Visibility.PROTECTED, 0);
        ans.put(Visibility.PRIVATE, 0);
        ans.put(Visibility.PACKAGE, 0);
        for (UmlOperationParser op : cls.getOperations()) {
            if (op.getName().equals(operationName)) {
                int old_value = ans.get(op.getVisibility());
                ans.put(op.getVisibility(), old_value + 1);
            }
        }
        return ans;
    }
    
    @Override
    public Visibility getClassAttributeVisibility(String className, String attributeName)
        throws ClassNotFoundException, ClassDuplicatedException,
        AttributeNotFoundException, AttributeDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // Gathers the attributes of the class and every ancestor into one list, so the name is
        // searched across the whole inheritance chain.
        ArrayList<UmlAttributeParser> attrs = new ArrayList<>(cls.getAttributes());
        while (cls.getParent() != null) {
            cls = cls.getParent();
            attrs.addAll(cls.getAttributes());
        }
        Visibility ans = null;
        // A second match anywhere in that chain, such as a name declared in both the class and its
        // parent, raises the duplicated exception even when both visibilities are equal.
        for (UmlAttributeParser at : attrs) {
            if (at.getName().equals(attributeName)) {
                if (ans == null) {
                    ans = at.getVisibility();
                } else {
                    throw new AttributeDuplicatedException(className, attributeName);
                }
            }
        }
        // No match in the class or any ancestor means the attribute is reported as not found.
        if (ans == null) {
            throw new AttributeNotFoundException(className, attributeName);
        }
        return ans;
    }
    
    @Override
    public String getTopParentClass(String className)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // Follows parents until reaching a class with none; a class without a parent is its own
        // top parent.
        while (cls.getParent() != null) {
            cls = cls.getParent();
        }
        return cls.getName();
    }
    
    @Override
    public List<String> getImplementInterfaceList(String className)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        // Breadth-first search: interfaces of the class and its ancestors are queued first, then
        // each polled interface queues its unseen parents. If the class implements A, its parent
        // implements B and A extends C, the result is [A, B, C].
        Queue<UmlInterfaceParser> queue = new LinkedList<>();
        ArrayList<String> ans = new ArrayList<>();
        // Shared by both phases, so an interface reached by several paths is listed once.
        HashSet<String> ids = new HashSet<>();
        while (true) {
            for (UmlInterfaceParser inf : cls.getInterfaces()) {
                if (!ids.contains(inf.getId())) {
                    queue.add(inf);
                    ids.add(inf.getId());
                }
            }
            cls = cls.getParent();
            if (cls == null) {
                break;
            }
        }
        while (!queue.isEmpty()) {
            UmlInterfaceParser inf = queue.poll();
            ans.add(inf.getName());
            for (UmlInterfaceParser parent : inf.getParents()) {
                if (!ids.contains(parent.getId())) {
                    queue.add(parent);
                    ids.add(parent.getId());
                }
            }
        }
        return ans;
    }
    
    @Override
    public List<AttributeClassInformation> getInformationNotHidden(String className)
        throws ClassNotFoundException, ClassDuplicatedException {
        UmlClassParser cls = parser.getClassByName(className);
        ArrayList<AttributeClassInformation> ans = new ArrayList<>();
        while (true) {
            // Pairs each non-private attribute with the name of the class that declares it,
            // starting with the class's own attributes and continuing up the parent chain.
            for (UmlAttributeParser at : cls.getAttributes()) {
                if (at.getVisibility() != Visibility.PRIVATE) {
                    ans.add(new AttributeClassInformation(at.getName(), cls.getName()));
                }
            }
            cls = cls.getParent();
            if (cls == null) {
                break;
            }
        }
        return ans;
    }
    
    public void debug(String s) {
        System.out.println(s);
    }
}
