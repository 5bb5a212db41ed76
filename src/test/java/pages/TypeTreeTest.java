/*
 * Walks the types and extensions trees of pkg-acme. Roots are listed with getRoots and nodes
 * expanded with getChildren. The column cells read afterwards are expected to follow the rows of
 * the latest list call. The tests also check the other extensions of a type and the forms that
 * create a subtype or subextension. Each test starts from a freshly reset sample dictionary.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The types and extensions trees of a specialization package and the new-subtype forms. */
class TypeTreeTest {
    private final Pages pages = new Pages();

    @Test
    void typesTreeRootsAndColumns() throws Exception {
        // PackageConfigTypesCmd selects the types tree, whose roots are these three.
        assertEquals(List.of("t-vpmref", "t-vpmrep", "t-vpminst"),
                pages.ids("call", "getRoots", "objectId", "pkg-acme", "portalCmdName", "PackageConfigTypesCmd"));
        assertEquals(List.of("VPMReference", "VPMRepReference", "VPMInstance"), pages.cells("getTypeName", "objectId", "pkg-acme"));
        // The instance root has no comment and yields an empty cell, so the column still has one
        // cell per row.
        assertEquals(List.of("Product reference", "Representation", ""), pages.cells("getTypeComment", "objectId", "pkg-acme"));
        assertEquals(List.of("", "", ""), pages.cells("getTypePublicationStatus", "objectId", "pkg-acme"));
        String details = pages.cells("getLaunchDetails", "objectId", "pkg-acme").get(0);
        // The first root row's link opens the type form without edit mode.
        assertTrue(details.contains("form=EditCustoTypeForm") && !details.contains("mode=edit"), details);
    }

    @Test
    void expandLevelsOneAllAndCustoNodes() throws Exception {
        // expand[1] holds the node id and expand[5] the expand level. Later steps overwrite them
        // in place, which works because Pages builds a fresh map on each call.
        String[] expand = { "objectId", "t-vpmref", "parentOID", "pkg-acme", "expandLevel", "All" };
        // With All, the levels 1, 2 and 3 form a chain of three descendants below t-vpmref.
        assertEquals(List.of("1", "2", "3"), pages.values("level", "call", "getChildren", expand));
        assertEquals(List.of("acmeWidget", "acmeGadget", "acmeGizmo"), pages.cells("getTypeName", "objectId", "pkg-acme"));
        // Attribute counts come as text: 11 for the first row and 0 for the others.
        assertEquals(List.of("11", "0", "0"), pages.cells("getTypeAttributes", "objectId", "pkg-acme"));
        // Here the link is in edit mode, with its ampersand HTML-escaped.
        assertTrue(pages.cells("getLaunchDetails", "objectId", "pkg-acme").get(0).contains("mode=edit&amp;form=EditCustoTypeForm"));
        // Each cell pairs the abstract and deprecated status as Yes or No.
        assertEquals(List.of("No - No", "Yes - No", "No - Yes"), pages.cells("getTypeExtAbstractDeprecatedStatus", "objectId", "pkg-acme"));
        // Level 1 keeps only the direct child.
        expand[5] = "1";
        assertEquals(List.of("t-widget"), pages.ids("call", "getChildren", expand));
        // CustoNodes also gives t-widget alone, at level 1.
        expand[5] = "CustoNodes";
        assertEquals(List.of("t-widget"), pages.ids("call", "getChildren", expand));
        assertEquals(List.of("1"), pages.values("level", "call", "getChildren", expand));
        // t-corerep has no children here, so the list is empty.
        expand[1] = "t-corerep";
        assertEquals(List.of(), pages.ids("call", "getChildren", expand));
    }

    @Test
    void extensionsTreeHasOneCellPerRowInEveryColumn() throws Exception {
        // PackageConfigExtsCmd selects the extensions tree instead.
        assertEquals(List.of("e-vpmext", "e-custom"),
                pages.ids("call", "getRoots", "objectId", "pkg-acme", "portalCmdName", "PackageConfigExtsCmd"));
        assertEquals(List.of("Product extension", "Customer data"), pages.cells("getTypeComment", "objectId", "pkg-acme"));
        // A row without publication status still gives an empty cell.
        assertEquals(List.of("", "Yes"), pages.cells("getTypePublicationStatus", "objectId", "pkg-acme"));
        assertEquals(List.of("VPMReference", "VPMReference"), pages.cells("getScopesExtColumn", "objectId", "pkg-acme"));
        List<String> natures = pages.cells("getNatureBitmap", "objectId", "pkg-acme");
        // The first row's nature cell must carry both the specialization label and DS.
        assertTrue(natures.get(0).contains("Specialization extension") && natures.get(0).contains("DS"), natures.get(0));
        assertTrue(natures.get(1).contains("Customer extension"), natures.get(1));
        assertEquals(List.of("", "No"), pages.cells("getTypeExtDeprecatedStatus", "objectId", "pkg-acme"));
        // The result is unused, and the next column call expects the two children of e-vpmext as
        // its rows.
        pages.call("call", "getChildren", "objectId", "e-vpmext", "parentOID", "pkg-acme", "expandLevel", "All");
        assertEquals(List.of("Surface coating", "Second coat"), pages.cells("getTypeComment", "objectId", "pkg-acme"));
    }

    @Test
    void otherExtensionsOfAType() throws Exception {
        // Expanding t-vpmref by one level leaves t-widget as the only row.
        pages.call("call", "getChildren", "objectId", "t-vpmref", "parentOID", "pkg-acme", "expandLevel", "1");
        String html = pages.cells("getOtherExtensionHTML", "objectId", "pkg-acme").get(0);
        // The row's link must target getOtherExtensions for t-widget.
        assertTrue(html.contains("program=emxPackagesConfigurationProgram:getOtherExtensions") && html.contains("objectId=t-widget"), html);
        assertEquals(List.of("e-coating"), pages.ids("call", "getOtherExtensions", "objectId", "t-widget", "parentOID", "pkg-acme"));
        // These columns take no arguments and describe the single e-coating row.
        assertEquals(List.of("acmeCoating"), pages.cells("getTypeExtName"));
        assertEquals(List.of("Surface coating"), pages.cells("getTypeExtComment"));
        assertEquals(List.of("ACMEProduct"), pages.cells("getTypeExtPackage"));
        // The attribute count comes back as text.
        assertEquals(List.of("1"), pages.cells("getTypeExtAttributes"));
        assertEquals(List.of("No"), pages.cells("getTypeExtPublicationStatus"));
    }

    @Test
    void newSubTypeAndSubExtensionForms() throws Exception {
        // The parent of the new subtype is named after the selected type.
        assertEquals("acmeWidget", pages.field("getNewCustoTypeParent", "objectId", "t-widget", "parentOID", "pkg-acme"));
        assertTrue(pages.field("getParentTypeHTML", "objectId", "t-widget", "parentOID", "pkg-acme")
                .contains("name=\"parent\" value=\"acmeWidget\""));
        // list is used rather than ids because the items are plain ids: the three roots plus
        // t-widget.
        assertEquals(List.of("t-vpmref", "t-vpmrep", "t-vpminst", "t-widget"), pages.list("call", "getDerivableTypes", "parentOID", "pkg-acme"));
        // The check gives a map, compared through its text form.
        assertEquals("{Action=Continue}", pages.field("isPackageEditable", "objectId", "t-widget", "parentOID", "pkg-acme"));
        // This form takes the id under rowIds, not objectId.
        assertEquals("acmeCoating", pages.field("getNewCustoExtensionParent", "rowIds", "e-coating", "parentOID", "pkg-acme"));
        assertTrue(pages.field("getParentExtensionHTML", "rowIds", "e-coating", "parentOID", "pkg-acme").contains("value=\"acmeCoating\""));
        assertEquals(List.of("e-vpmext", "e-coating", "e-custom"), pages.list("call", "getDerivableExtensions", "parentOID", "pkg-acme"));
        // With an extension selected, the answer holds a null message and a continue action.
        assertEquals("{Message=null, Action=Continue}", pages.field("isExtSelected", "objectId", "e-coating", "parentOID", "pkg-acme"));
        // Without an objectId the method returns null. call is used because field would turn the
        // null into "null".
        assertNull(pages.call("form", "isExtSelected", "parentOID", "pkg-old"));
    }
}
