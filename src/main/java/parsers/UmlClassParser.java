/*
 * Wraps one class and collects the links UmlParser computes once all elements are registered:
 * operations, attributes, realized interfaces, associated elements, the superclass, and a flag for
 * a repeated class name. The lists start empty and grow only through the add methods. The getters
 * return the live lists rather than copies, so a caller's changes show up here.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlClass;

import java.util.ArrayList;

public class UmlClassParser implements UmlObjectParser {
    private UmlClass object;
    private UmlClassParser parent;
    private ArrayList<UmlOperationParser> operations;
    private ArrayList<UmlAttributeParser> attributes;
    private ArrayList<UmlInterfaceParser> interfaces;
    /**
     * Elements at the far end of each association that touches this class; a self-association adds
     * this class twice, once for each end.
     */
    private ArrayList<UmlObjectParser> associates;
    /**
     * Set when a class with the same name was registered earlier; the first class of that name
     * keeps false.
     */
    private boolean isDuplicated;

    UmlClassParser(UmlClass cls) {
        object = cls;
        operations = new ArrayList<>();
        attributes = new ArrayList<>();
        interfaces = new ArrayList<>();
        associates = new ArrayList<>();
        isDuplicated = false;
        parent = null;
    }

    @Override
    public UmlClass getObject() {
        return object;
    }

    @Override
    public String getId() {
        return object.getId();
    }

    @Override
    public String getParentId() {
        return object.getParentId();
    }

    @Override
    public String getName() {
        return object.getName();
    }

    @Override
    public ElementType getElementType() {
        return object.getElementType();
    }

    public void addOperation(UmlOperationParser op) {
        this.operations.add(op);
    }

    public void addAttribute(UmlAttributeParser at) {
        this.attributes.add(at);
    }

    public void addInterface(UmlInterfaceParser inf) {
        this.interfaces.add(inf);
    }

    public void addAssociates(UmlObjectParser associate) {
        this.associates.add(associate);
    }

    public ArrayList<UmlOperationParser> getOperations() {
        return operations;
    }

    public void setDuplicated(boolean duplicated) {
        isDuplicated = duplicated;
    }

    public boolean isDuplicated() {
        return isDuplicated;
    }

    public ArrayList<UmlAttributeParser> getAttributes() {
        return attributes;
    }

    /**
     * Holds a single superclass; if several generalizations start at this class, the last one
     * processed wins.
     */
    public void setParent(UmlClassParser parent) {
        this.parent = parent;
    }

    public UmlClassParser getParent() {
        return parent;
    }

    public ArrayList<UmlInterfaceParser> getInterfaces() {
        return interfaces;
    }

    public ArrayList<UmlObjectParser> getAssociates() {
        return associates;
    }
}
