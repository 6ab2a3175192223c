/*
 * Common view of one wrapped element: its id, owner id, name and element type.
 */
package parsers;

import com.caldazo.uml1.models.common.ElementType;
import com.caldazo.uml1.models.elements.UmlElement;

public interface UmlObjectParser {
    UmlElement getObject();

    String getId();

    String getParentId();

    String getName();

    ElementType getElementType();
}
