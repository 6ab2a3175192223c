// Stand-in for the framework library the program is built against: a small working replacement.
package com.caldazo.uml1.interact;

import com.caldazo.uml1.interact.common.AttributeQueryType;
import com.caldazo.uml1.interact.common.OperationQueryType;
import com.caldazo.uml1.interact.exceptions.user.AttributeDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.AttributeNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ClassDuplicatedException;
import com.caldazo.uml1.interact.exceptions.user.ClassNotFoundException;
import com.caldazo.uml1.interact.exceptions.user.ConflictQueryTypeException;
import com.caldazo.uml1.interact.format.UmlInteraction;
import com.caldazo.uml1.models.common.Direction;
import com.caldazo.uml1.models.common.Visibility;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads a model (one JSON element a line, up to END_OF_MODEL) from standard input, hands it to
 * the implementation's UmlElement... constructor, then answers one query a line.
 */
public class AppRunner {
    private static final Object INVALID = new Object();

    private final Class<? extends UmlInteraction> implementation;

    private AppRunner(Class<? extends UmlInteraction> implementation) {
        this.implementation = implementation;
    }

    public static AppRunner newInstance(Class<? extends UmlInteraction> implementation) {
        return new AppRunner(implementation);
    }

    public void run(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(System.in, StandardCharsets.UTF_8));
        List<UmlElement> elements = new ArrayList<>();
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("END_OF_MODEL")) {
            if (!line.isBlank()) {
                UmlElement element = toElement(JsonParser.parseString(line).getAsJsonObject());
                if (element != null) {
                    elements.add(element);
                }
            }
        }
        UmlInteraction interaction = implementation.getConstructor(UmlElement[].class)
                .newInstance((Object) elements.toArray(new UmlElement[0]));
        while ((line = in.readLine()) != null) {
            if (!line.isBlank()) {
                System.out.println(answer(interaction, line));
            }
        }
        System.out.flush();
    }

    private static UmlElement toElement(JsonObject json) {
        String type = string(json, "_type");
        if (type == null) {
            return null;
        }
        String id = string(json, "_id");
        String parentId = string(json, "_parent");
        String name = string(json, "name");
        return switch (type) {
            case "UMLClass" -> new UmlClass(id, parentId, name);
            case "UMLInterface" -> new UmlInterface(id, parentId, name);
            case "UMLOperation" -> new UmlOperation(id, parentId, name,
                    parse(Visibility.class, upper(string(json, "visibility"))));
            case "UMLAttribute" -> new UmlAttribute(id, parentId, name,
                    parse(Visibility.class, upper(string(json, "visibility"))));
            case "UMLParameter" -> new UmlParameter(id, parentId, name,
                    parse(Direction.class, upper(string(json, "direction"))));
            case "UMLGeneralization" -> new UmlGeneralization(id, parentId, name,
                    string(json, "source"), string(json, "target"));
            case "UMLInterfaceRealization" -> new UmlInterfaceRealization(id, parentId, name,
                    string(json, "source"), string(json, "target"));
            case "UMLAssociation" -> new UmlAssociation(id, parentId, name,
                    string(json, "end1"), string(json, "end2"));
            case "UMLAssociationEnd" -> new UmlAssociationEnd(id, parentId, name,
                    string(json, "reference"));
            default -> null;
        };
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String upper(String value) {
        return value == null ? null : value.toUpperCase(Locale.ROOT);
    }

    /**
     * The constant of type named exactly word, or null when there is none.
     */
    private static <E extends Enum<E>> E parse(Class<E> type, String word) {
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(word)) {
                return constant;
            }
        }
        return null;
    }

    private static String answer(UmlInteraction interaction, String line) {
        try {
            Object result = query(interaction, line.trim().split("\\s+"));
            return result == INVALID ? "invalid query: " + line : String.valueOf(result);
        } catch (ClassNotFoundException | ClassDuplicatedException | AttributeNotFoundException
                 | AttributeDuplicatedException | ConflictQueryTypeException e) {
            return e.getMessage();
        }
    }

    private static Object query(UmlInteraction interaction, String[] words)
            throws ClassNotFoundException, ClassDuplicatedException, AttributeNotFoundException,
            AttributeDuplicatedException, ConflictQueryTypeException {
        String command = words[0];
        if (command.equals("CLASS_COUNT") && words.length == 1) {
            return interaction.getClassCount();
        }
        if (command.equals("CLASS_OPERATION_COUNT") && words.length >= 2) {
            OperationQueryType[] types = new OperationQueryType[words.length - 2];
            for (int i = 0; i < types.length; i++) {
                types[i] = parse(OperationQueryType.class, words[i + 2]);
                if (types[i] == null) {
                    return INVALID;
                }
            }
            return interaction.getClassOperationCount(words[1], types);
        }
        if (words.length == 2) {
            return switch (command) {
                case "CLASS_ASSOCIATION_COUNT" -> interaction.getClassAssociationCount(words[1]);
                case "CLASS_ASSOCIATED_CLASS_LIST" ->
                        interaction.getClassAssociatedClassList(words[1]);
                case "TOP_PARENT_CLASS" -> interaction.getTopParentClass(words[1]);
                case "IMPLEMENT_INTERFACE_LIST" -> interaction.getImplementInterfaceList(words[1]);
                case "INFORMATION_NOT_HIDDEN" -> interaction.getInformationNotHidden(words[1]);
                default -> INVALID;
            };
        }
        if (words.length == 3) {
            switch (command) {
                case "CLASS_ATTRIBUTE_COUNT":
                    AttributeQueryType type = parse(AttributeQueryType.class, words[2]);
                    return type == null ? INVALID
                            : interaction.getClassAttributeCount(words[1], type);
                case "CLASS_OPERATION_VISIBILITY":
                    EnumMap<Visibility, Integer> counts = new EnumMap<>(Visibility.class);
                    counts.putAll(interaction.getClassOperationVisibility(words[1], words[2]));
                    return counts;
                case "CLASS_ATTRIBUTE_VISIBILITY":
                    return interaction.getClassAttributeVisibility(words[1], words[2]);
                default:
                    return INVALID;
            }
        }
        return INVALID;
    }
}
