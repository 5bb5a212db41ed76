/*
 * Covers the attributes table of a type, a uniqueness key and an extension, the default value
 * edited inside that table, and the fields of the create-attribute form with their magnitude and
 * 6W predicate choosers. Tables are first listed with a call, then read column by column with
 * cells. In the widget table the row order is fixed, so a column index names an attribute: 2 is
 * acmeLength, 7 acmeNote, 9 acmeSerial, 10 acmeOldCode.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The attributes table, its inline edit, the create-attribute form and its choosers. */
class AttributesTest {
    private final Pages pages = new Pages();

    /**
     * defaultValueIsEditedInTheTable reads cells right after this call without naming any object,
     * so this listing has to come first.
     */
    private void widgetAttributes() throws Exception {
        pages.call("call", "getAttributesList", "objectId", "t-widget", "parentOID", "pkg-acme");
    }

    @Test
    void attributesTableAndItsColumns() throws Exception {
        // The names come back in listing order, not alphabetical, and the column indexes used
        // below rely on this order.
        assertEquals(List.of("acmeColor", "acmeCount", "acmeLength", "acmeWeight", "acmeRated", "acmeInspected", "acmeTags",
                "acmeNote", "acmeOwnerRole", "acmeSerial", "acmeOldCode"),
                pages.values("name", "call", "getAttributesList", "objectId", "t-widget", "parentOID", "pkg-acme"));
        String[] widget = { "objectId", "t-widget" };
        // Columns 0 to 3 are acmeColor, acmeCount, acmeLength and acmeWeight. Only acmeLength has
        // a magnitude type, so only it has a preferred unit, and its default appears as "250
        // (Millimeter)".
        assertEquals(List.of("String (40)", "Integer", "Length", "Real"), pages.cells("getAttributeType", widget).subList(0, 4));
        assertEquals(List.of("Red", "3", "250 (Millimeter)", "1.5"), pages.cells("getAttributeDefaultValue", widget).subList(0, 4));
        assertEquals(List.of("", "", "mm"), pages.cells("getAttributePreferredUnit", widget).subList(0, 3));
        // Row 9 is acmeSerial, a string of length 20.
        assertEquals("20", pages.cells("getAttributeLength", widget).get(9));
        assertEquals(List.of("Read and write", "Read only"), pages.cells("getAttributeProtection", widget).subList(0, 2));
        assertEquals("Hidden", pages.cells("getAttributeProtection", widget).get(7));
        // Row 4, acmeRated, renders its reset-on-cloning checkbox checked.
        assertTrue(pages.cells("getAttributeResetOnCloning", widget).get(4).contains("checked"));
        assertEquals("Volatile", pages.cells("getAttributeVolatileStatus", widget).get(7));
        assertEquals("Yes", pages.cells("getAttributePublicationStatus", widget).get(9));
        assertEquals("Yes", pages.cells("getAttrDeprecatedStatus", widget).get(10));
        assertTrue(pages.cells("getAttributeTypeForTableHTML", widget).get(0).startsWith("String (40)<div"));
        List<String> edits = pages.cells("getEditAttrColumn", widget);
        // Row 7, acmeNote, is volatile, so its edit link opens the volatile form. The query string
        // carries the objectId and parentOID, with the ampersand written as &amp; in the HTML.
        assertTrue(edits.get(7).contains("form=FullEditCustoVolatileAttributeForm") && edits.get(7).contains("objectId=a-note&amp;parentOID=t-widget"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessUKColumnForTypeAttributes", widget));
    }

    @Test
    void uniquenessKeysColumnNamesTheKeysOfAnAttribute() throws Exception {
        pages.call("call", "getAttributesList", "objectId", "e-partinfo", "parentOID", "pkg-depl");
        // Row 0 of e-partinfo is acmdSupplier, which belongs to the key acmdSupplierKey.
        assertTrue(pages.cells("getAttributeUniqueKeys", "objectId", "e-partinfo").get(0).contains("acmdSupplierKey"));
    }

    @Test
    void attributesTableOfAUniquenessKeyOnAnExtensionOnlyOrATypeOnly() throws Exception {
        // uk-cost lists a single row, acmdCost, which is not deprecated.
        pages.call("call", "getAttributesList", "objectId", "uk-cost", "parentOID", "pkg-depl");
        assertEquals(List.of("acmdCost"), pages.cells("getAttributeName", "objectId", "uk-cost"));
        assertEquals(List.of("No"), pages.cells("getAttrDeprecatedStatus", "objectId", "uk-cost"));
        // acmeSerial is inherited by acmeGadget, the only element of the key, so its row stays empty.
        pages.call("call", "getAttributesList", "objectId", "uk-serial", "parentOID", "pkg-depl");
        assertEquals(List.of(""), pages.cells("getAttributeName", "objectId", "uk-serial"));
        assertEquals(List.of(""), pages.cells("getAttrDeprecatedStatus", "objectId", "uk-serial"));
    }

    @Test
    void defaultValueIsEditedInTheTable() throws Exception {
        widgetAttributes();
        // The flags for acmeColor, acmeCount, acmeLength and acmeWeight say the default is
        // editable in the table only for count and weight.
        assertEquals(List.of("false", "true", "false", "true"), pages.cells("accessEditModeAttrDefaultValueCell").subList(0, 4));
        // The table update returns TRUE rather than 0 like the form setters. The stored value
        // reads back through the edit form's getter.
        assertEquals(Boolean.TRUE, pages.call("form", "updateDefaultValueFromTable", "objectId", "a-count", "parentOID", "t-widget", "New Value", "7"));
        assertEquals("7", pages.field("getAttrDefaultValue", "objectId", "a-count"));
        // After the table edit, post-processing answers with a script action.
        assertTrue(pages.field("postProcessAttrTable").contains("Action=execScript"));
    }

    @Test
    void createAttributeFormFields() throws Exception {
        // The type field of the new-attribute form links to the magnitude chooser program.
        String types = pages.field("getAttributeTypes", "form", "NewCustoAttributeForm", "objectId", "t-widget");
        assertTrue(types.contains("program=emxPackagesConfigurationProgram:getMagnitudesList"), types);
        assertTrue(pages.field("getRangeHTML").contains("attrRange_0_rng"));
        assertTrue(pages.field("getDefaultValueHTML").contains("name=\"defaultValue\""));
        assertTrue(pages.field("getEmptyRangeHTML").contains("addEmptyRange"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessNewEmptyRange"));
        assertTrue(pages.field("getPreferredUnitHTML", "form", "NewCustoAttributeForm").contains("attrUnit"));
        // The multi-value field is asked for in edit mode and with the parent type.
        assertTrue(pages.field("getMultiValueHTML", "form", "NewCustoAttributeForm", "mode", "edit", "parentOID", "t-widget").contains("multiVal"));
        // getFalseTrue lists false first, while getTrueFalse in the edit form lists true first.
        assertEquals(List.of("false", "true"), pages.values(null, "form", "getFalseTrue"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessNewMultiValAttributes"));
        assertTrue(pages.field("getAttribute6WpredicateHTML", "form", "NewCustoAttributeForm").contains("get6WVocabularyList"));
        assertTrue(pages.field("getResetCloningCheckbox").contains("resetCloning"));
        assertTrue(pages.field("getResetNewCheckbox").contains("resetNew"));
        assertEquals("{Action=Continue}", pages.field("isPackageEditableForAtt", "objectId", "t-widget"));
    }

    @Test
    void magnitudeChooser() throws Exception {
        // The chooser rows are the magnitudes themselves, with one comment cell for each of the
        // two.
        assertEquals(List.of("Length", "Mass"), pages.ids("call", "getMagnitudesList"));
        assertEquals(List.of("Length", "Mass"), pages.cells("getMagnitudeName"));
        assertEquals(2, pages.cells("getMagnitudeComment").size());
    }

    @Test
    void sixWPredicateChooser() throws Exception {
        // The chooser drills down: first the vocabulary SixW, whose description is empty, then its
        // predicates who and what, then the leaves of who.
        assertEquals(List.of("SixW"), pages.ids("call", "get6WVocabularyList"));
        assertEquals(List.of(""), pages.cells("get6WPredicatDescription"));
        assertEquals(List.of("who", "what"), pages.ids("call", "get6WPredicatsList", "objectId", "SixW"));
        assertEquals(List.of("Who", "What"), pages.cells("get6WPredicatName"));
        assertEquals(List.of("People", "Things"), pages.cells("get6WPredicatDescription"));
        assertEquals(List.of("who.creator", "who.owner"), pages.ids("call", "get6WPredicatsList", "objectId", "who"));
    }
}
