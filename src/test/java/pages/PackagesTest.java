/*
 * Covers the package lists, the specialization and deployment packages with their columns, and the
 * create-package fields that offer prefixes and parent packages. As in the other page tests, a
 * listing call fills the rows and cells reads one column of those rows, in the same order.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The package lists with their columns, and the create-package fields. */
class PackagesTest {
    private final Pages pages = new Pages();

    @Test
    void specializationPackagesWithTheirColumns() throws Exception {
        // The cells below align with these two rows: ACMEProduct, then ACMELegacy.
        assertEquals(List.of("pkg-acme", "pkg-old"), pages.ids("call", "getSpecializedPackages"));
        assertEquals(List.of("ACMEProduct", "ACMELegacy"), pages.cells("getPackageName"));
        assertEquals(List.of("PRODUCTCFG", "PRODUCTCFG"), pages.cells("getParentPackage"));
        assertEquals(List.of("ACME product types", "Frozen legacy types"), pages.cells("getPackageComment"));
        assertEquals(List.of("acme", "acmo"), pages.cells("getPackagePrefix"));
    }

    @Test
    void publicationStatusIsShownWithItsLabel() throws Exception {
        // The publication-status column follows the most recent listing: one deployment package
        // shows Partial, while the two specialization packages show No and Yes.
        pages.call("call", "getDeploymentPackages");
        assertEquals(List.of("Partial"), pages.cells("getPackagePublicationStatus"));
        pages.call("call", "getSpecializedPackages");
        assertEquals(List.of("No", "Yes"), pages.cells("getPackagePublicationStatus"));
    }

    @Test
    void createPackageOffersThePrefixesInUseAndTheSpecializablePackages() throws Exception {
        String prefixes = pages.field("getSpecializationPackagePrefixAreas");
        // The prefix select starts with the "Enter a new prefix" option, followed by the prefixes
        // already in use, in package order.
        assertTrue(prefixes.contains("<option value=\"Enter a new prefix\">Enter a new prefix</option>"
                + "<option value=\"acme\">acme</option><option value=\"acmo\">acmo</option>"), prefixes);
        assertTrue(pages.field("getDeploymentPackagePrefixAreas").contains("<option value=\"acmd\">acmd</option>"));
        assertTrue(pages.field("getParentPackageHTML").contains("program=emxPackagesConfigurationProgram:getCustomizablePackages"));
        // Of the packages named in these tests, only pkg-prd and pkg-acme are offered as parents.
        assertEquals(List.of("pkg-prd", "pkg-acme"), pages.ids("call", "getCustomizablePackages"));
    }
}
