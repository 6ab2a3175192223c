/*
 * Wraps one parameter and sorts it by direction, so that UmlParser can flag the operation that
 * owns it.
 */
package parsers;

import com.caldazo.uml1.models.common.Direction;
import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlParameter;

public class UmlParameterParser implements UmlObjectParser {
    private UmlParameter object;

    UmlParameterParser(UmlParameter pa) {
        object = pa;
    }

    @Override
    public UmlParameter getObject() {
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
     * IN, INOUT and OUT all count as passed parameters. RETURN is reported by isReturn instead,
     * and any other direction fits neither.
     */
    public boolean isParam() {
        return object.getDirection() == Direction.IN
                || object.getDirection() == Direction.INOUT
                || object.getDirection() == Direction.OUT;
    }

    /**
     * Example: an operation with one IN parameter and one RETURN parameter ends up with both of
     * its flags set.
     */
    public boolean isReturn() {
        return object.getDirection() == Direction.RETURN;
    }
}
