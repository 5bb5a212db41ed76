/*
 * Drives the edit forms of types and extensions through Pages. Each value written with a set
 * method must read back through the matching get method or HTML field. The tests also check which
 * types may choose an instance name, the abstract flag, and the scope columns of an extension.
 * Each test method gets a new Pages, so each one starts from a freshly reset sample dictionary.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The properties of a type or an extension, its abstract flag and its scopes. */
class TypeEditTest {
    private final Pages pages = new Pages();

    @Test
    void typePropertiesAreShownAndStored() throws Exception {
        // The same id pair serves as the varargs of several calls, and Pages builds a new request
        // map from it each time.
        String[] type = { "objectId", "t-widget", "parentOID", "pkg-acme" };
        assertEquals("acmeWidget", pages.field("getEditCustoTypeName", type));
        assertEquals("VPMReference", pages.field("getEditCustoParentTypeName", type));
        // Access methods answer with a Boolean, which is compared as an object.
        assertEquals(Boolean.TRUE, pages.call("call", "accessIconName", "objectId", "t-widget"));
        // Set methods take the new value under the "New Value" key.
        pages.call("form", "setTypeIconName", "objectId", "t-widget", "New Value", "I_Sprocket");
        assertEquals("I_Sprocket", pages.field("getIconName", type));
        pages.call("form", "setTypeUserComment", "objectId", "t-widget", "New Value", "A better widget");
        assertEquals("A better widget", pages.field("getTypeUserComment", type));
    }

    @Test
    void instanceNameIsChosenAmongTheInstancesOfTheType() throws Exception {
        String[] type = { "objectId", "t-widget", "parentOID", "pkg-acme" };
        // The instances offered for t-widget, in this order.
        assertEquals(List.of("t-coreinst", "t-vpminst", "t-widgetinst"), pages.ids("call", "getAvailableInstancesList", type));
        // The choice list is one longer than the instances list, with an empty first option. With
        // a null key, values takes each item as text.
        assertEquals(List.of("", "PLMCoreInstance", "VPMInstance", "acmeWidgetInst"), pages.values(null, "form", "getInstanceNames", type));
        // t-widget and t-drawing may pick an instance name, but t-link may not.
        assertEquals(Boolean.TRUE, pages.call("call", "accessCreateInstanceName", "objectId", "t-widget"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessCreateInstanceName", "objectId", "t-drawing"));
        assertEquals(Boolean.FALSE, pages.call("call", "accessCreateInstanceName", "objectId", "t-link"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditTypes", "objectId", "t-widget"));
        pages.call("form", "setTypeInstanceNames", "objectId", "t-widget", "New Value", "acmeWidgetInst");
        assertEquals("acmeWidgetInst", pages.field("getCreateInstanceNames", type));
        // The edit HTML must mark the stored name as the selected option.
        assertTrue(pages.field("getEditInstanceNameHTML", "objectId", "t-widget", "parentOID", "pkg-acme", "mode", "edit")
                .contains("<option value=\"acmeWidgetInst\" selected>"));
    }

    @Test
    void extensionPropertiesAreShownAndStored() throws Exception {
        String[] ext = { "objectId", "e-coating", "parentOID", "pkg-acme" };
        assertEquals("acmeCoating", pages.field("getEditExtensionName", ext));
        // Boolean properties come back as "true" or "false" text through String.valueOf.
        assertEquals("false", pages.field("getEditDeploymentExtensionAssociation", ext));
        // The new flag is passed as the text "true".
        pages.call("form", "setExtensionStaticAssociation", "objectId", "e-coating", "New Value", "true");
        assertEquals("true", pages.field("getEditDeploymentExtensionAssociation", ext));
        pages.call("form", "setExtensionIconName", "objectId", "e-coating", "New Value", "I_Paint");
        assertEquals("I_Paint", pages.field("getEditExtensionIconName", ext));
        pages.call("form", "setExtUserComment", "objectId", "e-coating", "New Value", "Paint");
        assertEquals("Paint", pages.field("getExtUserComment", ext));
    }

    @Test
    void abstractFlagIsShownAndStored() throws Exception {
        String[] gadget = { "objectId", "t-gadget", "parentOID", "pkg-acme" };
        assertEquals(Boolean.TRUE, pages.call("call", "accessAbstractOption", gadget));
        // t-gadget starts out abstract in the sample dictionary.
        assertEquals("true", pages.field("getCustoTypeExtAbstract", gadget));
        pages.call("form", "setCustoTypeExtAbstract", "objectId", "t-gadget", "New Value", "false");
        assertEquals("false", pages.field("getCustoTypeExtAbstract", gadget));
    }

    @Test
    void scopesOfAnExtension() throws Exception {
        // The scope rows of e-coating are t-widget first, then t-vpmref.
        assertEquals(List.of("t-widget", "t-vpmref"), pages.ids("call", "getScopesList", "objectId", "e-coating", "parentOID", "pkg-acme"));
        // These column calls pass no arguments and expect cells in the order of the scope rows
        // just listed.
        assertEquals(List.of("acmeWidget", "VPMReference"), pages.cells("getScopeName"));
        assertEquals(List.of("No", "Yes"), pages.cells("getScopesPublishStatus"));
        assertEquals(List.of("A widget", "Product reference"), pages.cells("getScopesComment"));
        assertEquals(List.of("ACMEProduct", "PRODUCTCFG"), pages.cells("getScopesOwnerPackage"));
        // The hidden field joins the scope ids with " | " and keeps a separator after the last
        // one.
        assertTrue(pages.field("getScopesCustoExtension", "rowIds", "e-coating").contains("value=\"t-widget | t-vpmref | \""));
        // e-coating may not edit its scopes here, while e-custom may.
        assertEquals(Boolean.FALSE, pages.call("call", "accessEditExtensionsScope", "objectId", "e-coating"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessEditExtensionsScope", "objectId", "e-custom"));
        assertEquals(Boolean.TRUE, pages.call("call", "accessExtEditScopes", "objectId", "e-coating"));
        // The cast unboxes the Boolean, so a null answer would throw here.
        boolean scope = (Boolean) pages.call("call", "accessExtensionsScope", "rowIds", "e-coating");
        // The info flag must be the opposite of the scope flag, whichever value that is.
        assertEquals(!scope, pages.call("call", "accessExtensionsScopeInfo", "rowIds", "e-coating"));
    }
}
