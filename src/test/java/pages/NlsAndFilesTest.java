/*
 * Covers the NLS editor, the generated CATNLS and mask files, the export languages and the trigger
 * that adds deployment extensions. The editor is reached by drilling down: list the packages, then
 * the types of a package, then the attributes of a type, then the range values of an attribute.
 * cells then reads the rows of the last listing, per language. File generation writes into a JUnit
 * temporary folder and returns a report that the tests compare with the files.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Dictionary;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The NLS editor, CATNLS and mask generation, export languages and the trigger. */
class NlsAndFilesTest {
    private final Pages pages = new Pages();

    @Test
    void nlsEditorShowsAndStoresTranslationsPerLanguageColumn() throws Exception {
        // There is one dynamic column per language. Each carries settings naming the function that
        // fills its cells and the function that grants editing.
        List<Object> columns = pages.list("call", "getNLSLangDynamicColumns");
        assertEquals(List.of("en", "fr"), pages.values("name", "call", "getNLSLangDynamicColumns"));
        Map<?, ?> settings = (Map<?, ?>) ((Map<?, ?>) columns.get(0)).get("settings");
        assertEquals(List.of("getNLSValuesForLang", "isNLSEditable"), List.of(settings.get("function"), settings.get("Edit Access Function")));
        assertEquals(List.of("ACMEProduct", "ACMELegacy", "ACMEDeploy"), pages.ids("call", "getAllCustoPackagesList"));
        // Listing ACMEProduct with relId Package gives its types, which are the rows read below.
        assertEquals(List.of("Widget", "Gadget", "Gizmo", "WidgetInst", "Drawing", "Link", "Coating", "CoatingPlus", "CustomerExt"),
                pages.ids("call", "getCustoTypeNamesList", "objectId", "ACMEProduct", "relId", "Package", "parentId", "ACMEProduct"));
        // Row 5 is Link, and its displayed name ends with " Link".
        assertTrue(pages.cells("getAdminObjName").get(5).endsWith(" Link"));
        assertEquals(List.of("Bidule", "", ""), pages.cells("getNLSValuesForLang", "name", "fr").subList(0, 3));
        // The update addresses a row by objectId and relId, and the language by name. Only the
        // Gadget row changes, from "" to "Truc".
        assertEquals(0, pages.call("form", "updateNLSValuesForElement", "objectId", "Gadget", "relId", "Type", "name", "fr", "New Value", "Truc"));
        assertEquals(List.of("Bidule", "Truc", ""), pages.cells("getNLSValuesForLang", "name", "fr").subList(0, 3));
        assertEquals(List.of("Widget", "", ""), pages.cells("getNLSValuesForLang", "name", "en").subList(0, 3));
        assertEquals(List.of("true", "true"), pages.cells("isNLSEditable").subList(0, 2));
    }

    @Test
    void nlsEditorDrillsDownToRangeValuesAndKeepsThoseOfARealReadOnly() throws Exception {
        // Each pair is an attribute path and the editable flag expected for its range rows:
        // "false" for acmeLength, "true" for acmeColor.
        for (String[] attribute : new String[][] { { "Widget.acmeLength", "false" }, { "Widget.acmeColor", "true" } }) {
            // The whole drill-down is replayed on each pass, so the rows read by cells always come
            // from the same level.
            pages.call("call", "getAllCustoPackagesList");
            pages.call("call", "getCustoTypeNamesList", "objectId", "ACMEProduct", "relId", "Package", "parentId", "ACMEProduct");
            List<String> attributes = pages.ids("call", "getCustoTypeNamesList", "objectId", "Widget", "relId", "Type", "parentId", "ACMEProduct");
            assertEquals("Widget.acmeColor", attributes.get(0));
            assertEquals("Couleur", pages.cells("getNLSValuesForLang", "name", "fr").get(0));
            List<Object> range = pages.list("call", "getCustoTypeNamesList", "objectId", attribute[0], "relId", "Attribute", "parentId", "Widget");
            // Every range row reports level "3".
            assertEquals(List.of("3"), range.stream().map(row -> ((Map<?, ?>) row).get("level")).distinct().toList());
            assertEquals(List.of(attribute[1]), pages.cells("isNLSEditable").stream().distinct().toList());
        }
        // After the loop the rows are the range of acmeColor, whose English labels are Red and two
        // blanks.
        assertEquals(List.of("Red", "", ""), pages.cells("getNLSValuesForLang", "name", "en"));
    }

    @Test
    void catNlsFilesHoldTheStoredTranslations(@TempDir Path folder) throws Exception {
        assertEquals(Boolean.FALSE, pages.call("call", "isCATNLSAvailable"));
        assertEquals(List.of("EN", "FR", "DE", "IT", "CN"), pages.ids("call", "getNLSLanguages"));
        assertEquals(List.of("English", "French", "German", "Italian", "Chinese"), pages.cells("getNLSLangName"));
        assertEquals(List.of("EN", "FR", "DE", "IT", "CN"), pages.cells("getNLSLanguageCode"));
        assertTrue(pages.field("getNLSLangHTMLField").contains("<option value=\"FR\" >French</option>"));
        // A French label is stored for the Green range value before generation, so the file below
        // must contain it.
        pages.call("form", "updateNLSValuesForElement", "objectId", "Widget.acmeColor.Green", "relId", "Range", "name", "fr", "New Value", "Vert");
        // Languages are separated by #, and FR is named twice. The returned report must have six
        // lines.
        String written = (String) pages.call("call", "generateCATNLSFiles", "listLang", "FR#EN#FR", "destinationPath", folder.toString());
        assertEquals(6, written.lines().count(), written);
        // The French file of ACMEProduct holds the type, then its attribute, then the range value,
        // each as key = "label"; on its own line.
        assertEquals("acmeWidget = \"Bidule\";\nacmeWidget.acmeColor = \"Couleur\";\nacmeWidget.acmeColor.Green = \"Vert\";\n",
                Files.readString(folder.resolve("FR").resolve("ACMEProduct.CATNls")));
        // The report names each written file by path, with one folder per language code.
        assertTrue(written.contains(folder.resolve("EN").resolve("ACMEDeploy.CATNls").toString()), written);
    }

    @Test
    void maskFileListsThePackageTypesAndAttributes(@TempDir Path folder) throws Exception {
        assertEquals(Boolean.FALSE, pages.call("call", "isMaskCmdAvailable"));
        // The mask starts with MASK DEFAULT, followed by each extension as ENTITY and then its
        // attributes as ATTR, and is written to a file named after the package.
        String mask = (String) pages.call("call", "generateMaskForPackage", "packId", "pkg-depl", "destPath", folder.toString());
        assertEquals("MASK DEFAULT\nENTITY acmdPartInfo\nATTR acmdSupplier\nATTR acmdCost\nENTITY acmdRepInfo\nATTR acmdFormat\n", mask);
        assertEquals(mask, Files.readString(folder.resolve("ACMEDeploy.mask")));
        // An unknown package id returns an empty string.
        assertEquals("", pages.call("call", "generateMaskForPackage", "packId", "nothing", "destPath", folder.toString()));
    }

    @Test
    void exportLanguages() throws Exception {
        // Export languages use lower-case codes, including zh-CN, unlike the upper-case CATNLS
        // codes.
        assertEquals(List.of("en", "fr", "de", "it", "ja", "zh-CN"), pages.ids("call", "getExportPropertiesLanguages"));
        assertEquals(List.of("English", "French", "German", "Italian", "Japanese", "Chinese"), pages.cells("getExportPropertiesLangName"));
        assertEquals(List.of("en", "fr", "de", "it", "ja", "zh-CN"), pages.cells("getExportPropertiesLangCode"));
        assertEquals(Boolean.FALSE, pages.call("call", "accessCustoImportPackageCmd"));
    }

    @Test
    void triggerAddsTheDeploymentExtensionOfTheNearestAncestorType() throws Exception {
        // The four events run in order, with obj-1 created twice. obj-1 is expected to hold only
        // acmdPartInfo, obj-2 acmdRepInfo, and obj-3 nothing.
        pages.call("trigger", "AddDeployementExtension", "event", "create", "object", "obj-1", "type", "acmeWidget");
        pages.call("trigger", "AddDeployementExtension", "event", "create", "object", "obj-2", "type", "acmeDrawing");
        pages.call("trigger", "AddDeployementExtension", "event", "create", "object", "obj-3", "type", "acmeWidget");
        pages.call("trigger", "AddDeployementExtension", "event", "create", "object", "obj-1", "type", "PLMCoreReference");
        assertEquals(List.of("acmdPartInfo"), Dictionary.get().interfacesOf("obj-1"));
        assertEquals(List.of("acmdRepInfo"), Dictionary.get().interfacesOf("obj-2"));
        assertEquals(List.of(), Dictionary.get().interfacesOf("obj-3"));
    }
}
