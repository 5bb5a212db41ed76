/*
 * Checks the rules that many page methods of the configuration program share. A request argument
 * is found in the nested request map. Real numbers in ranges and defaults are read or refused. A
 * read-only package blocks edits, an empty or unknown id gives an empty result, and each change
 * moves the admin index. JUnit gives each test method a new instance and so a new Pages, whose
 * constructor resets the sample dictionary, so no stored change carries over between tests.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import matrix.util.StringList;
import org.junit.jupiter.api.Test;

/** The shared rules: argument lookup, range parsing, read-only packages, unknown ids. */
class RulesTest {
    private final Pages pages = new Pages();

    @Test
    void mapParamSearchesNestedMapsAndJoinsListValues() throws Exception {
        // getMapParam is invoked with a null receiver, so it must be static. Its arguments are a
        // map that holds the request map under "requestMap", and the name to look up.
        Method getMapParam = Class.forName("emxPackagesConfigurationProgram_mxJPO").getMethod("getMapParam", HashMap.class, String.class);
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("rowIds", new String[] { "t-widget", "t-gadget" });
        StringList modes = new StringList();
        modes.add("edit");
        modes.add("view");
        requestMap.put("mode", modes);
        requestMap.put("form", " NewCustoAttributeForm ");
        HashMap<String, Object> top = new HashMap<String, Object>();
        top.put("requestMap", requestMap);
        // An array or a StringList is expected joined with single spaces, a plain string trimmed,
        // and an absent name as the empty string rather than null.
        assertEquals("t-widget t-gadget", getMapParam.invoke(null, top, "rowIds"));
        assertEquals("edit view", getMapParam.invoke(null, top, "mode"));
        assertEquals("NewCustoAttributeForm", getMapParam.invoke(null, top, "form"));
        assertEquals("", getMapParam.invoke(null, top, "objectId"));
    }

    @Test
    void realValuesAreParsedOrRejected() throws Exception {
        // Range entries come under attrRange_<n>_rng keys, and two of the three use a comma as the
        // decimal mark.
        pages.call("form", "setAttributeRangeValues", "objectId", "a-weight", "parentOID", "t-widget", "attrRange_0_rng", "2,5",
                "attrRange_1_rng", "1.25", "attrRange_2_rng", "2,5");
        String range = pages.field("getRangeEditHTML", "objectId", "a-weight", "mode", "edit");
        // The comma must be read as a decimal point, so the stored range shows "2.5" and never the
        // raw "2,5".
        assertTrue(range.contains("value=\"2.5\"") && range.contains("value=\"1.25\"") && !range.contains("2,5"), range);
        // Each pair names an update method and the key its value goes under, and both updates send
        // "ten" for a-length.
        for (String[] update : new String[][] { { "setAttributeRangeValues", "attrRange_0_rng" }, { "setAttributeDefaultValue", "New Value" } }) {
            // The runner reaches the program by reflection, so the program's exception arrives
            // wrapped and its message is read from the cause.
            InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> pages.call("form", update[0],
                    "objectId", "a-length", "parentOID", "t-widget", update[1], "ten"));
            assertEquals("Attribute: Not a Real", e.getCause().getMessage());
        }
        // The refused default update leaves the stored default at 250.
        assertEquals("250", pages.field("getAttrDefaultValue", "objectId", "a-length"));
    }

    @Test
    void readOnlyPackageStopsEditing() throws Exception {
        // pkg-old is read-only, so the editability checks answer with a stop action or the
        // read-only message instead of throwing.
        assertTrue(pages.field("isPackageEditable", "objectId", "t-relic", "parentOID", "pkg-old").contains("Action=Stop"));
        assertTrue(pages.field("isPackageEditableForAtt", "objectId", "t-relic").contains("This package is read-only."));
        assertTrue(pages.field("isAttributeEditable", "objectId", "a-relicage").contains("Action=Stop"));
        // This write into the read-only package must not throw and is expected to leave the
        // comment as "A relic".
        pages.call("form", "setTypeUserComment", "objectId", "t-relic", "New Value", "changed");
        assertEquals("A relic", pages.field("getTypeUserComment", "objectId", "t-relic", "parentOID", "pkg-old"));
        assertEquals(Boolean.FALSE, pages.call("call", "accessEditTypes", "objectId", "t-relic"));
    }

    @Test
    void emptyOrUnknownObjectIdGivesAnEmptyResult() throws Exception {
        // Both an empty and an unknown id must give an empty list from every list method, not an
        // error.
        for (String id : new String[] { "", "unknown" }) {
            assertEquals(List.of(), pages.list("call", "getRoots", "objectId", id, "portalCmdName", "PackageConfigTypesCmd"));
            assertEquals(List.of(), pages.list("call", "getAttributesList", "objectId", id, "parentOID", "pkg-acme"));
            assertEquals(List.of(), pages.list("call", "getScopesList", "objectId", id, "parentOID", "pkg-acme"));
            assertEquals(List.of(), pages.list("call", "getDeploymentExtensions", "objectId", id));
            assertEquals(List.of(), pages.list("call", "getAvailableInstancesList", "objectId", id, "parentOID", "pkg-acme"));
            assertEquals(List.of(), pages.list("call", "getDeploymentUniquenssKeys", "parentOID", id));
        }
        // The result is not checked, so the only requirement is that the call does not throw.
        pages.call("call", "getSpecializedPackages");
        assertEquals(List.of(), pages.cells("getTypeName", "objectId", "unknown"));
    }

    @Test
    void adminIndexMovesOnWithEachChange() throws Exception {
        // The index comes back as a decimal string.
        int before = Integer.parseInt((String) pages.call("call", "getCacheIndexAdmin"));
        pages.call("form", "setTypeIconName", "objectId", "t-widget", "New Value", "I_Other");
        // One icon change must move the index by exactly one.
        assertEquals(before + 1, Integer.parseInt((String) pages.call("call", "getCacheIndexAdmin")));
        // Autoboxing makes this compare against Integer 0, so the method must return an Integer.
        assertEquals(0, pages.call("call", "printAttributeMap", "objectId", "t-widget"));
    }
}
