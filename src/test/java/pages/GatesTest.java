/*
 * Checks that the licence-gated commands answer false, and that the index-packages command follows
 * the platform.cloud system property. The property is cleared after each test.
 */
package pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The licence and cloud gates of the tool commands. */
class GatesTest {
    private final Pages pages = new Pages();

    @AfterEach
    void onPremise() {
        // System properties are shared by the whole JVM, so a cloud setting left behind would
        // change the answers of later tests.
        System.clearProperty("platform.cloud");
    }

    @Test
    void licenceGatesAnswerFalseWhenTheLicenceIsRefused() throws Exception {
        for (String gate : new String[] { "isDMAAvailable", "accessNLSEditor", "isCATNLSAvailable", "isMaskCmdAvailable",
                "isKWDAvailable", "isUKAvailable", "isBREditorAvailable" }) {
            // The gate name is passed as the assertion message, so a failure reports which gate
            // answered wrongly.
            assertEquals(Boolean.FALSE, pages.call("call", gate), gate);
        }
    }

    @Test
    void indexPackagesCommandFollowsTheCloudSetting() throws Exception {
        assertEquals(Boolean.TRUE, pages.call("call", "accessIndexPackagesCmd"));
        // With cloud on, the index command turns false, and DMA stays false as in the licence
        // test.
        System.setProperty("platform.cloud", "true");
        assertEquals(Boolean.FALSE, pages.call("call", "accessIndexPackagesCmd"));
        assertEquals(Boolean.FALSE, pages.call("call", "isDMAAvailable"));
    }
}
