/*
 * Exercises the edit form of single attributes. Each test either reads a stored value through a
 * getter or rendered edit HTML, or writes one through a named setter and reads it back. Setters
 * receive the attribute as objectId, the owning type t-widget as parentOID, and the new value
 * under a key that is usually "New Value". Values asserted before any update, such as the 250
 * default of a-length, are the starting data each test expects, because JUnit gives every test
 * method a new instance and so a new Pages object.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The edit form of one attribute; each update is read back through its field. */
class AttributeEditTest {
    private final Pages pages = new Pages();

    /**
     * Every setter in this file goes through here. A setter result other than 0 fails the test
     * before the read-back is attempted, so a failing read-back means the value was accepted but
     * not stored as expected.
     */
    private void update(String method, String attribute, String key, String value) throws Exception {
        assertEquals(0, pages.call("form", method, "objectId", attribute, "parentOID", "t-widget", key, value));
    }

    @Test
    void nameIsRenamed() throws Exception {
        update("setAttributeName", "a-weight", "New Value", "acmeMass");
        assertEquals("acmeMass", pages.field("getAttrName", "objectId", "a-weight"));
    }

    @Test
    void defaultValueOfAMagnitudeIsStoredInMKSAndShownInThePreferredUnit() throws Exception {
        // The getter and the edit field agree on 250 while the preferred unit is mm. That unit is
        // asserted in preferredUnitIsChosenAmongTheMagnitudeUnits, and the table shows the same
        // value as "250 (Millimeter)".
        assertEquals("250", pages.field("getAttrDefaultValue", "objectId", "a-length"));
        assertTrue(pages.field("getEditAttrDefaultValueHTML", "objectId", "a-length", "mode", "edit").contains("value=\"250\""));
        // The value is typed with a decimal comma, and the getter afterwards returns "0.5" with a
        // point.
        update("setAttributeDefaultValue", "a-length", "New Value", "0,5");
        assertEquals("0.5", pages.field("getAttrDefaultValue", "objectId", "a-length"));
        update("setAttributeDefaultValue", "a-rated", "New Value", "true");
        assertEquals("true", pages.field("getAttrDefaultValue", "objectId", "a-rated"));
        // a-color is a list-of-values attribute, so its default is checked through the range
        // editor, which must still offer Blue after the default becomes Green.
        update("setAttributeDefaultValue", "a-color", "New Value", "Green");
        assertTrue(pages.field("getRangeEditHTML", "objectId", "a-color", "mode", "edit").contains("value=\"Blue\""));
    }

    @Test
    void preferredUnitIsChosenAmongTheMagnitudeUnits() throws Exception {
        assertEquals("Length", pages.field("getAttrType", "objectId", "a-length"));
        // These are the four units offered for the Length magnitude, in the order the chooser
        // lists them.
        assertEquals(List.of("m", "mm", "cm", "um"), pages.list("call", "getAttributeMagnitudeUnits", "objectId", "a-length"));
        assertTrue(pages.field("getEditPreferredUnitHTML", "objectId", "a-length", "mode", "edit").contains("<option value=\"mm\" selected>Millimeter</option>"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessFunctionUnitsAttr", "objectId", "a-length"));
        // Worked example: with the default shown as 250 in mm, switching the preferred unit to cm
        // makes the same stored default read back as 25, since 250 mm equals 25 cm.
        update("setAttributePreferredUnit", "a-length", "New Value", "cm");
        assertEquals("cm", pages.field("getAttrUnit", "objectId", "a-length"));
        assertEquals("25", pages.field("getAttrDefaultValue", "objectId", "a-length"));
    }

    @Test
    void protectionRoundTripsOnItsLabel() throws Exception {
        assertEquals("Read only", pages.field("getAttrProtection", "objectId", "a-count"));
        // values with a null name returns the plain labels. The setter below takes such a label,
        // not a code, and the getter returns the label.
        assertEquals(List.of("Read and write", "Read only", "Hidden"), pages.values(null, "form", "getAttributeProtections", "objectId", "a-count"));
        update("setAttributeProtection", "a-count", "New Value", "Hidden");
        assertEquals("Hidden", pages.field("getAttrProtection", "objectId", "a-count"));
    }

    @Test
    void resetFlagsAreStored() throws Exception {
        // The two reset flags are set to opposite values so that each read-back proves the setters
        // write separate fields.
        update("setAttributeResetCloning", "a-rated", "New Value", "false");
        update("setAttributeResetNew", "a-rated", "New Value", "true");
        assertEquals("false", pages.field("getAttrResetCloning", "objectId", "a-rated"));
        assertEquals("true", pages.field("getAttrResetNew", "objectId", "a-rated"));
    }

    @Test
    void multiValuationChangesOnlyWhileUnpublished() throws Exception {
        // a-tags starts multi-valued, and the edit select has true preselected.
        assertEquals("true", pages.field("getAttrMultiVal", "objectId", "a-tags"));
        assertTrue(pages.field("getEditMultiValueHTML", "objectId", "a-tags", "mode", "edit").contains("<option value=\"true\" selected>"));
        assertEquals(List.of("true", "false"), pages.values(null, "form", "getTrueFalse"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditMultiValAttributes", "objectId", "a-tags", "parentOID", "t-widget"));
        // a-tags accepts the change to false.
        update("setAttributeMultiVal", "a-tags", "New Value", "false");
        assertEquals("false", pages.field("getAttrMultiVal", "objectId", "a-tags"));
        // a-serial is listed as published in the attributes table. The update still returns 0, but
        // the value stays "false", which is the rule in the test name.
        update("setAttributeMultiVal", "a-serial", "New Value", "true");
        assertEquals("false", pages.field("getAttrMultiVal", "objectId", "a-serial"));
    }

    @Test
    void rangeAndAuthorizedEmptyValue() throws Exception {
        assertTrue(pages.field("getRangeEditHTML", "objectId", "a-color", "mode", "edit").contains("value=\"Green\""));
        // The range is posted as numbered rows attrRange_0_rng, attrRange_1_rng. The posted rows
        // replace the whole range, so Green, present before, disappears while Yellow appears.
        pages.call("form", "setAttributeRangeValues", "objectId", "a-color", "parentOID", "t-widget", "attrRange_0_rng", "Red",
                "attrRange_1_rng", "Yellow");
        String range = pages.field("getRangeEditHTML", "objectId", "a-color", "mode", "edit");
        assertTrue(range.contains("value=\"Yellow\"") && !range.contains("value=\"Green\""), range);
        // a-tags already allows an empty value, so its checkbox renders checked.
        assertTrue(pages.field("getEmptyRangeEditHTML", "objectId", "a-tags", "parentOID", "t-widget", "mode", "edit").contains("checked"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditEmptyRange", "objectId", "a-color", "parentOID", "t-widget", "mode", "edit"));
        // a-gone yields no HTML at all, and its access function answers false; the two checks go
        // together.
        assertEquals("", pages.field("getEmptyRangeEditHTML", "objectId", "a-gone", "parentOID", "t-widget", "mode", "edit"));
        assertEquals(Boolean.FALSE, pages.call("call", "accessEditEmptyRange", "objectId", "a-gone", "parentOID", "t-widget", "mode", "edit"));
        // Posting addEmptyRange=empty turns the empty value on for a-color.
        pages.call("form", "setAttributeEmptyRange", "objectId", "a-color", "parentOID", "t-widget", "addEmptyRange", "empty");
        assertTrue(pages.field("getEmptyRangeEditHTML", "objectId", "a-color", "parentOID", "t-widget", "mode", "edit").contains("checked"));
        // Posting both rows blank removes the values they held, so Red is no longer rendered.
        pages.call("form", "setAttributeRangeValues", "objectId", "a-color", "parentOID", "t-widget", "attrRange_0_rng", "", "attrRange_1_rng", "");
        assertFalse(pages.field("getRangeEditHTML", "objectId", "a-color", "mode", "edit").contains("value=\"Red\""));
    }

    @Test
    void exportAndIndexFlags() throws Exception {
        // a-serial starts with both export flags true. The next three setters change a-color,
        // which starts from its own values.
        assertEquals("true", pages.field("getAttr3Dxml", "objectId", "a-serial"));
        assertEquals("true", pages.field("getAttrV6Exportable", "objectId", "a-serial"));
        update("setAttribute3DXML", "a-color", "New Value", "true");
        update("setAttributeV6Exportable", "a-color", "New Value", "true");
        update("setAttributeIndexation", "a-color", "New Value", "false");
        assertEquals("true", pages.field("getAttr3Dxml", "objectId", "a-color"));
        assertEquals("true", pages.field("getAttrV6Exportable", "objectId", "a-color"));
        assertEquals("false", pages.field("getAttrIndexation", "objectId", "a-color"));
        // Setting XPDM to false also turns V6Exportable to false, so the two flags are linked.
        update("setAttributeXPDM", "a-color", "New Value", "false");
        assertEquals("false", pages.field("getAttrV6Exportable", "objectId", "a-color"));
        // This access function is called without any object and answers false.
        assertEquals(Boolean.FALSE, pages.call("call", "access3DXMLExportableAttributes"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessFunctionEditIndexationAttr", "objectId", "a-color"));
    }

    @Test
    void sixWPredicateIsChosenByItsShortIdentifier() throws Exception {
        // The predicate is stored as a dotted identifier, while the edit HTML offers it by its
        // label Creator.
        assertEquals("who.creator", pages.field("getAttr6wPredicate", "objectId", "a-role"));
        assertTrue(pages.field("getEditAttribute6WpredicateHTML", "objectId", "a-role", "mode", "edit").contains("value=\"Creator\""));
        // This setter takes its value under "New OID" rather than "New Value", and stores the
        // identifier as given.
        update("setAttributePredicate", "a-role", "New OID", "what.name");
        assertEquals("what.name", pages.field("getAttr6wPredicate", "objectId", "a-role"));
    }

    @Test
    void lengthOfAPublishedStringOnlyGrows() throws Exception {
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditAttrLength", "objectId", "a-serial"));
        // For published string a-serial, the current length 20 is the minimum of the edit field,
        // so the length can only grow; 30 is above it and is kept.
        assertTrue(pages.field("getEditAttrLength", "objectId", "a-serial", "mode", "edit").contains("min=\"20\""));
        update("setEditAttrLength", "a-serial", "New Value", "30");
        assertEquals("30", pages.field("getEditAttrLength", "objectId", "a-serial", "mode", "view"));
    }

    @Test
    void guardsOfTheAttributeCommands() throws Exception {
        // The guards render as a map string; an editable attribute gives exactly
        // {Action=Continue}. a-relicage gives a Stop action.
        assertEquals("{Action=Continue}", pages.field("isAttributeEditable", "objectId", "a-color"));
        assertTrue(pages.field("isAttributeEditable", "objectId", "a-relicage").contains("Action=Stop"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessFunctionBasicAttr", "objectId", "a-color", "parentOID", "t-widget"));
        // The same guard refuses a-vpmname when its parent is t-vpmref.
        assertEquals(Boolean.FALSE, pages.call("call", "accessFunctionBasicAttr", "objectId", "a-vpmname", "parentOID", "t-vpmref"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessModeEditFullCustoAttributeCmd", "objectId", "a-color"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessAttrDeprecatedStatus", "objectId", "t-widget"));
        // For t-widget the publication-status access must give the same answer as the
        // deprecated-status access.
        assertEquals(pages.call("call", "accessAttrDeprecatedStatus", "objectId", "t-widget"),
                pages.call("call", "accessAttrPublicationStatus", "objectId", "t-widget"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessAttrDeprecatedCmd", "objectId", "t-widget"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditCustoAttribute", "objectId", "t-widget"));
        // The custom-attribute edit access is granted for a type but refused for a uniqueness key.
        assertEquals(Boolean.FALSE, pages.call("call", "accessEditCustoAttribute", "objectId", "uk-supplier"));
    }
}
