/*
 * Covers deployment packages: their extensions and the attributes of each extension, their
 * uniqueness keys with the attributes a key constrains, and the chooser of packages and PLM types.
 * A listing call with objectId or parentOID fills the rows, and cells then reads the columns of
 * those rows in the same order. Counts, owners and type names are cross-checked between listings,
 * for example the attribute count of e-partinfo against its attribute list.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

/** Deployment extensions, their attributes, uniqueness keys and the PLM-type chooser. */
class DeploymentTest {
    private final Pages pages = new Pages();

    @Test
    void deploymentExtensionsWithTheirColumns() throws Exception {
        assertEquals(List.of("e-partinfo", "e-repinfo"), pages.ids("call", "getDeploymentExtensions", "objectId", "pkg-depl"));
        String[] pkg = { "objectId", "pkg-depl" };
        assertEquals(List.of("acmdPartInfo", "acmdRepInfo"), pages.cells("getDeploymentExtensionName", pkg));
        assertEquals(List.of("No", "Yes"), pages.cells("getDeploymentExtensionPublicationStatus", pkg));
        // Counts come back as strings. "2" for e-partinfo matches its two attributes a-supplier
        // and a-cost listed below.
        assertEquals(List.of("2", "1"), pages.cells("getDeploymentExtensionAttributes", pkg));
        assertEquals(List.of("VPMReference", "VPMRepReference"), pages.cells("getDeploymentExtensionScope", pkg));
        assertEquals(List.of("Supplier data", "Representation data"), pages.cells("getExtensionComment", pkg));
        assertEquals(List.of("false", "false"), pages.cells("getDeploymentExtensionStaticAssociation", pkg));
        // The result is compared through its string form, the same map text that the attribute
        // guards return.
        assertEquals("{Action=Continue}", String.valueOf(pages.call("call", "isDeplPackageEditable", "parentOID", "pkg-depl")));
    }

    @Test
    void extendedTypesAndUniquenessKeyTypesAreNamedByName() throws Exception {
        List<String> names = List.of("VPMReference", "VPMRepReference", "VPMInstance", "acmeWidget");
        assertEquals(names, pages.values("name", "call", "getExtensionExtendedTypesList", "objectId", "e-partinfo"));
        // The extended types of e-partinfo and the types offered for uniqueness keys of the
        // package are the same four names, in the same order.
        assertEquals(names, pages.values("name", "call", "getUniquenessKeyTypes", "objectId", "pkg-depl"));
        assertEquals(List.of("PLMCoreReference"), pages.values("name", "call", "getExtensionExtendedTypesList", "objectId", "e-coreext"));
    }

    @Test
    void attributesOfADeploymentExtension() throws Exception {
        assertEquals(List.of("a-supplier", "a-cost"), pages.ids("call", "getDeploymentAttributes", "objectId", "e-partinfo", "parentOID", "pkg-depl"));
        String[] ext = { "objectId", "e-partinfo" };
        assertEquals(List.of("acmdSupplier", "acmdCost"), pages.cells("getDeploymentAttributeName", ext));
        assertEquals(List.of("No", "No"), pages.cells("getDeploymentAttributePublicationStatus", ext));
        assertEquals(List.of("String", "Mass"), pages.cells("getDeploymentAttributeType", ext));
        // The Mass default is shown in its unit, as "2000 (Gram)".
        assertEquals(List.of("ACME", "2000 (Gram)"), pages.cells("getDeploymentAttributeDefaultValue", ext));
        assertEquals(List.of("acmdPartInfo", "acmdPartInfo"), pages.cells("getDeploymentAttributeOwner", ext));
        pages.call("call", "getDeploymentAttributes", "objectId", "e-repinfo", "parentOID", "pkg-depl");
        // Reading e-repinfo needs its own listing first; its single attribute is a list of values.
        assertEquals(List.of("List of values"), pages.cells("getDeploymentAttributeType", "objectId", "e-repinfo"));
    }

    @Test
    void uniquenessKeysOfAPackage() throws Exception {
        assertEquals(List.of("uk-supplier", "uk-name", "uk-cost", "uk-serial"), pages.ids("call", "getDeploymentUniquenssKeys", "parentOID", "pkg-depl"));
        assertEquals(List.of("acmdSupplierKey", "acmdNameKey", "acmdCostKey", "acmdSerialKey"), pages.cells("getDeploymentUniquenessKeyName"));
        // Type and extension cells have the form "name (package) " with a trailing space, and are
        // empty when the key has none. uk-cost is on an extension only, and uk-name and uk-serial
        // are on a type only.
        assertEquals(List.of("VPMReference (PRODUCTCFG) ", "VPMReference (PRODUCTCFG) ", "", "acmeGadget (ACMEProduct) "),
                pages.cells("getDeploymentUniquenessKeyType"));
        assertEquals(List.of("acmdPartInfo (ACMEDeploy) ", "", "acmdPartInfo (ACMEDeploy) ", ""), pages.cells("getDeploymentUniquenessKeyExtension"));
        assertEquals(List.of("No", "Yes", "No", "No"), pages.cells("getDeploymentUniquenessKeyPublishStatus"));
        // For pkg-acme the result is the three keys that name a type, leaving out uk-cost;
        // pkg-core gets an empty list.
        assertEquals(List.of("uk-supplier", "uk-name", "uk-serial"), pages.ids("call", "getUniquenessKeysForPackage", "parentOID", "pkg-acme"));
        assertEquals(List.of(), pages.ids("call", "getUniquenessKeysForPackage", "parentOID", "pkg-core"));
        assertEquals(List.of("t-vpmref", "t-vpminst"), pages.ids("call", "getDeploymentExtensionsTypesListForUK", "objectId", "pkg-prd"));
        // values with a null name returns the extension names offered for a new key.
        assertEquals(List.of("acmdPartInfo", "acmdRepInfo"), pages.values(null, "form", "getUniquenessKeyExtensions", "objectId", "pkg-depl"));
        assertEquals("{Action=Continue}", String.valueOf(pages.call("call", "isDeplPackageEditableForUK", "parentOID", "pkg-depl")));
    }

    @Test
    void constrainedAttributesOfAUniquenessKey() throws Exception {
        String[] uk = { "objectId", "uk-supplier", "parentOID", "pkg-depl" };
        // Constrainable attributes include a-vpmname besides the two extension attributes, while
        // only a-supplier is constrained by this key.
        assertEquals(List.of("a-vpmname", "a-supplier", "a-cost"), pages.ids("call", "getDeploymentConstrainableAttributes", uk));
        assertEquals(List.of("a-supplier"), pages.ids("call", "getDeploymentConstrainedAttributes", uk));
        assertEquals(List.of("acmdSupplier"), pages.cells("getDeploymentConstrainedAttributeName", uk));
        assertEquals(List.of("No"), pages.cells("getDeploymentConstrainedAttributePublicationStatus", uk));
        assertEquals(List.of("String"), pages.cells("getDeploymentConstrainedAttributeType", uk));
        assertEquals(List.of("ACME"), pages.cells("getDeploymentConstrainedAttributeDefaultValue", uk));
        assertEquals(List.of("acmdPartInfo"), pages.cells("getDeploymentConstrainedAttributeOwner", uk));
        // Editing the constrained attributes is refused, yet adding a new constrained attribute is
        // allowed.
        assertEquals(Boolean.FALSE, pages.call("call", "accessUKEditAttributes", uk));
        assertEquals(Boolean.TRUE, pages.call("call", "accessNewDeploymentConstrainedAttr", uk));
    }

    @Test
    void plmTypeChooser() throws Exception {
        // An attribute and a type instance as objectId give the same five packages in the same
        // order.
        assertEquals(List.of("pkg-core", "pkg-prd", "pkg-plant", "pkg-acme", "pkg-old"),
                pages.ids("call", "getDeploymentExtensionsPackagesList", "objectId", "a-supplier"));
        assertEquals(List.of("pkg-core", "pkg-prd", "pkg-plant", "pkg-acme", "pkg-old"),
                pages.ids("call", "getDeploymentExtensionsPackagesList", "objectId", "t-widgetinst"));
        // values with "column" reads the comment column; the first row, pkg-core, carries "Core
        // modeler".
        assertEquals("Core modeler", pages.values(null, "column", "getPackageOrTypeComment").get(0));
        assertEquals(List.of("t-vpmref", "t-vpminst"), pages.ids("call", "getDeploymentExtensionsTypesList", "objectId", "pkg-prd"));
        assertEquals(List.of("VPMReference", "VPMInstance"), pages.cells("getPackageOrTypeName"));
        // VPMInstance has no comment and shows an empty cell.
        assertEquals(List.of("Product reference", ""), pages.cells("getPackageOrTypeComment"));
        assertEquals(2, pages.cells("getPackageOrTypeNature").size());
        // The current package comes first, followed by its parent.
        assertEquals(List.of("pkg-acme", "pkg-prd"), pages.ids("call", "getCurrentAndParentPackages", "objectId", "pkg-acme"));
    }
}
