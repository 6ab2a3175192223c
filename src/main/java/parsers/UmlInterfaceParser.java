/*
 * Wraps one interface and keeps the parent interfaces that UmlParser finds among the
 * generalizations. Unlike a class, an interface can gather several parents. The list starts empty
 * and keeps insertion order, repeats included.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlInterface;

import java.util.ArrayList;

public class UmlInterfaceParser implements UmlObjectParser {
    private UmlInterface object;
    private ArrayList<UmlInterfaceParser> parents;

    UmlInterfaceParser(UmlInterface inf) {
        object = inf;
        parents = new ArrayList<>();
    }

    @Override
    public UmlInterface getObject() {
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

    public void addParent(UmlInterfaceParser parent) {
        parents.add(parent);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<UmlInterfaceParser> getParents() {
        return parents;
    }
}
