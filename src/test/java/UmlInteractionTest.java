/*
 * Runs MainClass end to end by feeding it a model of JSON element lines, an END_OF_MODEL line and
 * query lines through System.in, then comparing the captured System.out lines with an expected
 * list. run swaps both standard streams, calls main once and puts the streams back; ask does the
 * same against the shared MODEL. Most tests trace their expected answers through MODEL's class
 * chain, interfaces, operations, attributes and associations. The others check loading, the error
 * messages for duplicated, unknown or conflicting input, and that invalid lines do not stop the
 * run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Runs MainClass on a model and queries, as the program is started, and reads its answer lines.
 */
class UmlInteractionTest {
    /**
     * C extends B extends A; two classes are named D. C implements I2 and I4, B implements I3
     * and I2, and I2 and I4 extend I1. I1 has an operation and an attribute of its own. C is
     * associated with A twice, and B with I1; an association comes before its ends.
     */
    private static final String MODEL = """
            {"_id":"C","_type":"UMLClass","name":"C"}
            {"_id":"B","_type":"UMLClass","name":"B"}
            {"_id":"A","_parent":null,"_type":"UMLClass","name":"A"}
            {"_id":"D1","_type":"UMLClass","name":"D"}
            {"_id":"D2","_type":"UMLClass","name":"D"}
            {"_id":"I1","_type":"UMLInterface","name":"I1"}
            {"_id":"I2","_type":"UMLInterface","name":"I2"}
            {"_id":"I3","_type":"UMLInterface","name":"I3"}
            {"_id":"I4","_type":"UMLInterface","name":"I4"}
            {"_id":"g1","_type":"UMLGeneralization","source":"C","target":"B"}
            {"_id":"g2","_type":"UMLGeneralization","source":"B","target":"A"}
            {"_id":"g3","_type":"UMLGeneralization","source":"I2","target":"I1"}
            {"_id":"g4","_type":"UMLGeneralization","source":"I4","target":"I1"}
            {"_id":"r1","_type":"UMLInterfaceRealization","source":"C","target":"I2"}
            {"_id":"r2","_type":"UMLInterfaceRealization","source":"C","target":"I4"}
            {"_id":"r3","_type":"UMLInterfaceRealization","source":"B","target":"I3"}
            {"_id":"r4","_type":"UMLInterfaceRealization","source":"B","target":"I2"}
            {"_id":"o1","_parent":"C","_type":"UMLOperation","name":"f","visibility":"public"}
            {"_id":"o2","_parent":"C","_type":"UMLOperation","name":"f","visibility":"private"}
            {"_id":"o3","_parent":"C","_type":"UMLOperation","name":"g","visibility":"protected"}
            {"_id":"o4","_parent":"C","_type":"UMLOperation","name":"h","visibility":"package"}
            {"_id":"o5","_parent":"C","_type":"UMLOperation","name":"k","visibility":"public"}
            {"_id":"o6","_parent":"A","_type":"UMLOperation","name":"f","visibility":"protected"}
            {"_id":"o7","_parent":"I1","_type":"UMLOperation","name":"f","visibility":"public"}
            {"_id":"p1","_parent":"o1","_type":"UMLParameter","name":"x","direction":"in"}
            {"_id":"p2","_parent":"o1","_type":"UMLParameter","direction":"return"}
            {"_id":"p3","_parent":"o2","_type":"UMLParameter","direction":"return"}
            {"_id":"p4","_parent":"o4","_type":"UMLParameter","name":"y","direction":"out"}
            {"_id":"p5","_parent":"o5","_type":"UMLParameter","name":"z","direction":"inout"}
            {"_id":"t1","_parent":"A","_type":"UMLAttribute","name":"a1","visibility":"private"}
            {"_id":"t2","_parent":"A","_type":"UMLAttribute","name":"a2","visibility":"protected"}
            {"_id":"t3","_parent":"B","_type":"UMLAttribute","name":"b1","visibility":"package"}
            {"_id":"t4","_parent":"C","_type":"UMLAttribute","name":"c1","visibility":"public"}
            {"_id":"t5","_parent":"C","_type":"UMLAttribute","name":"a2","visibility":"public"}
            {"_id":"t6","_parent":"I1","_type":"UMLAttribute","name":"i1","visibility":"public"}
            {"_id":"s1","_type":"UMLAssociation","end1":"e1","end2":"e2"}
            {"_id":"e1","_parent":"s1","_type":"UMLAssociationEnd","reference":"C"}
            {"_id":"e2","_parent":"s1","_type":"UMLAssociationEnd","reference":"A"}
            {"_id":"s2","_type":"UMLAssociation","end1":"e3","end2":"e4"}
            {"_id":"e3","_parent":"s2","_type":"UMLAssociationEnd","reference":"B"}
            {"_id":"e4","_parent":"s2","_type":"UMLAssociationEnd","reference":"I1"}
            {"_id":"s3","_type":"UMLAssociation","end1":"e5","end2":"e6"}
            {"_id":"e5","_parent":"s3","_type":"UMLAssociationEnd","reference":"A"}
            {"_id":"e6","_parent":"s3","_type":"UMLAssociationEnd","reference":"C"}
            """;

    /**
     * Because MODEL ends with a newline, END_OF_MODEL gets a line of its own, and the trailing
     * newline ends the last query; the printed output is split back into one string per answer
     * line.
     */
    private static List<String> run(String model, String... queries) throws Exception {
        // System.in and System.out are global, so the originals are kept here and restored in the
        // finally block; otherwise a failing run would leave later tests reading from and printing
        // into these buffers.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String input = model + "END_OF_MODEL\n" + String.join("\n", queries) + "\n";
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
            MainClass.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static List<String> ask(String... queries) throws Exception {
        return run(MODEL, queries);
    }

    @Test
    void loadsModelSkippingBlankLinesAndUnknownTypes() throws Exception {
        // The model holds a blank line, a UMLState element and a generalization that names Q
        // before Q's own line.
        String model = """
                {"_id":"P","_parent":null,"_type":"UMLClass","name":"P"}

                {"_id":"S","_type":"UMLState","name":"S"}
                {"_id":"g","_type":"UMLGeneralization","source":"Q","target":"P"}
                {"_id":"Q","_type":"UMLClass","name":"Q"}
                """;
        // Only P and Q count, so the UMLState line adds nothing; the blank query prints no line,
        // so three queries give two answers; Q's parent resolves to P even though the
        // generalization comes before Q.
        assertEquals(List.of("2", "P"), run(model, "CLASS_COUNT", "", "TOP_PARENT_CLASS Q"));
    }

    @Test
    void classCountIncludesClassesSharingAName() throws Exception {
        // C, B, A, D1 and D2 give 5: both classes named D count, and the four interfaces do not.
        assertEquals(List.of("5"), ask("CLASS_COUNT"));
    }

    @Test
    void everyClassQueryRejectsDuplicatedAndUnknownNames() throws Exception {
        // Each template takes the class name at %s; D matches two classes and X matches none.
        String[] queries = {"CLASS_OPERATION_COUNT %s", "CLASS_ATTRIBUTE_COUNT %s ALL",
            "CLASS_ASSOCIATION_COUNT %s", "CLASS_ASSOCIATED_CLASS_LIST %s",
            "CLASS_OPERATION_VISIBILITY %s f", "CLASS_ATTRIBUTE_VISIBILITY %s a1",
            "TOP_PARENT_CLASS %s", "IMPLEMENT_INTERFACE_LIST %s", "INFORMATION_NOT_HIDDEN %s"};
        for (String query : queries) {
            // The template is passed as the failure message so that a failure names the query; for
            // CLASS_ATTRIBUTE_VISIBILITY D a1 the class error is reported instead of any attribute
            // error.
            assertEquals(List.of("class D duplicated", "class X not found"),
                    ask(String.format(query, "D"), String.format(query, "X")), query);
        }
    }

    @Test
    void operationCountCountsOwnOperations() throws Exception {
        // C owns o1 to o5, and both of its operations named f count; A's o6 and I1's o7 do not.
        assertEquals(List.of("5"), ask("CLASS_OPERATION_COUNT C"));
    }

    @Test
    void operationQueryTypesFollowParameterDirections() throws Exception {
        // Among C's operations, o1 has in x and a return, o2 only a return, o3 nothing, o4 out y
        // and o5 inout z, so in, out and inout count as parameters and return does not: PARAM is
        // o1, o4, o5 (3), RETURN is o1, o2 (2), NON_PARAM is o2, o3 (2), NON_RETURN is o3, o4, o5
        // (3), PARAM with RETURN is only o1, both NON types only o3, and a repeated RETURN gives
        // the same 2.
        assertEquals(List.of("3", "2", "2", "3", "1", "1", "2"), ask(
                "CLASS_OPERATION_COUNT C PARAM", "CLASS_OPERATION_COUNT C RETURN",
                "CLASS_OPERATION_COUNT C NON_PARAM", "CLASS_OPERATION_COUNT C NON_RETURN",
                "CLASS_OPERATION_COUNT C PARAM RETURN",
                "CLASS_OPERATION_COUNT C NON_PARAM NON_RETURN",
                "CLASS_OPERATION_COUNT C RETURN RETURN"));
    }

    @Test
    void conflictingOperationTypesAreRejectedBeforeTheClassLookup() throws Exception {
        // Each line pairs a type with its opposite, in either order; the third names the unknown
        // class X and still gets the conflict message, so the types are checked before the class.
        assertEquals(List.of("conflicting query types", "conflicting query types",
                "conflicting query types"), ask("CLASS_OPERATION_COUNT C PARAM NON_PARAM",
                "CLASS_OPERATION_COUNT C RETURN NON_RETURN",
                "CLASS_OPERATION_COUNT X NON_PARAM PARAM"));
    }

    @Test
    void attributeCountIsOwnOrUpTheParentChain() throws Exception {
        // SELF_ONLY counts C's c1 and a2; ALL adds B's b1 and A's a1 and a2, giving 5, so private
        // attributes and a name repeated up the chain each count, while I1's i1 is not reached.
        assertEquals(List.of("2", "5"),
                ask("CLASS_ATTRIBUTE_COUNT C SELF_ONLY", "CLASS_ATTRIBUTE_COUNT C ALL"));
    }

    @Test
    void associationCountIncludesAncestorsAndInterfaces() throws Exception {
        // C gets 5: s1 and s3 on C, s2 on B, then s1 and s3 again on A, so an association met from
        // two classes of the chain counts for each; s2 counts once although its other end is I1,
        // which C and B reach through I2; B gets s2 plus A's two, 3.
        assertEquals(List.of("5", "3"),
                ask("CLASS_ASSOCIATION_COUNT C", "CLASS_ASSOCIATION_COUNT B"));
    }

    @Test
    void associatedClassListLeavesInterfacesOutAndListsEachClassOnce() throws Exception {
        // For C, s1 and s3 give A, and A's own s1 and s3 give C itself; B's s2 leads only to
        // interface I1, which is left out, and each class appears once; for B only C remains.
        assertEquals(List.of("[A, C]", "[C]"),
                ask("CLASS_ASSOCIATED_CLASS_LIST C", "CLASS_ASSOCIATED_CLASS_LIST B"));
    }

    @Test
    void operationVisibilityCountsOwnOperationsOfThatName() throws Exception {
        // o1 is public and o2 private; A's protected f and I1's public f are not counted, and the
        // visibilities with no match still appear with 0.
        assertEquals(List.of("{PUBLIC=1, PROTECTED=0, PRIVATE=1, PACKAGE=0}"),
                ask("CLASS_OPERATION_VISIBILITY C f"));
    }

    @Test
    void attributeVisibilityLooksUpTheParentChain() throws Exception {
        // c1 is C's own, b1 comes from B, and a1 comes from A even though it is private; a2 is
        // declared on both C and A, which gives the duplicated message rather than the nearer one;
        // i1 exists only on interface I1, so it is not found.
        assertEquals(List.of("PUBLIC", "PACKAGE", "PRIVATE", "attribute a2 duplicated in class C",
                "attribute i1 not found in class C"), ask("CLASS_ATTRIBUTE_VISIBILITY C c1",
                "CLASS_ATTRIBUTE_VISIBILITY C b1", "CLASS_ATTRIBUTE_VISIBILITY C a1",
                "CLASS_ATTRIBUTE_VISIBILITY C a2", "CLASS_ATTRIBUTE_VISIBILITY C i1"));
    }

    @Test
    void topParentClassIsTheRootOfTheChain() throws Exception {
        // C goes up through B to A, and A, having no parent, is its own top.
        assertEquals(List.of("A", "A"), ask("TOP_PARENT_CLASS C", "TOP_PARENT_CLASS A"));
    }

    @Test
    void implementedInterfacesAreListedBreadthFirstAndOnce() throws Exception {
        // C's own I2 and I4 come first, then B's I3 (B's I2 is already listed), then I1, which I2
        // and I4 both extend, listed once; A realizes nothing and gets an empty list.
        assertEquals(List.of("[I2, I4, I3, I1]", "[]"),
                ask("IMPLEMENT_INTERFACE_LIST C", "IMPLEMENT_INTERFACE_LIST A"));
    }

    @Test
    void informationNotHiddenLeavesPrivateOutAndNamesTheDeclaringClass() throws Exception {
        // C's c1 and a2 come first, then B's b1, then A's a2; A's private a1 is left out, and the
        // two a2 entries stay apart, each with its declaring class, rather than being reported as
        // duplicated.
        assertEquals(List.of("[c1 in C, a2 in C, b1 in B, a2 in A]"),
                ask("INFORMATION_NOT_HIDDEN C"));
    }

    @Test
    void invalidQueryLinesAreReportedAndTheRunGoesOn() throws Exception {
        // An unknown command, an extra word, a missing name, an attribute type that matches no
        // constant and a misspelt operation type each echo the whole line after the prefix; the
        // final CLASS_COUNT still answers 5, so reading continues after bad lines.
        assertEquals(List.of("invalid query: FOO C", "invalid query: CLASS_COUNT C",
                "invalid query: TOP_PARENT_CLASS", "invalid query: CLASS_ATTRIBUTE_COUNT C SOME",
                "invalid query: CLASS_OPERATION_COUNT C PARAMS", "5"), ask("FOO C",
                "CLASS_COUNT C", "TOP_PARENT_CLASS", "CLASS_ATTRIBUTE_COUNT C SOME",
                "CLASS_OPERATION_COUNT C PARAMS", "CLASS_COUNT"));
    }
}
