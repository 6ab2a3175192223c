/*
 * Wraps one operation and records two flags that UmlParser sets from the operation's parameters.
 * One says whether any parameter is passed in or out; the other says whether one is a return
 * value. Both start false and are only ever switched on, so an operation with no parameters keeps
 * both false.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.common.Visibility;
import com.caldazo.uml1.models.elements.UmlOperation;

public class UmlOperationParser implements UmlObjectParser {
    private UmlOperation object;
    private boolean hasReturn;
    private boolean hasParam;

    UmlOperationParser(UmlOperation op) {
        object = op;
        hasParam = false;
        hasReturn = false;
    }

    @Override
    public UmlOperation getObject() {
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

    /**
     * UmlParser calls this with true for each matching parameter; repeated calls leave it true.
     */
    public void setHasParam(boolean hasParam) {
        this.hasParam = hasParam;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public boolean hasParam() {
        return hasParam;
    }

    public boolean hasReturn() {
        return hasReturn;
    }

    public Visibility getVisibility() {
        return object.getVisibility();
    }
}
