/*
 * Checks VersionComparisonUtil.isVersionAtLeast against the app version in the static
 * AppContextHolder.VERSION field; the test overwrites that field and the @After hook puts back the
 * value read at construction, so later tests see the original.
 */
package app.insets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionComparisonUtilTest {

    private final String savedVersion = AppContextHolder.VERSION;

    @After
    public void restoreVersion() {
        AppContextHolder.VERSION = savedVersion;
    }

    @Test
    public void partsCompareAsNumbersAndMissingPartsCountAsZero() {
        AppContextHolder.VERSION = "11.8.0";
        VersionComparisonUtil util = VersionComparisonUtil.INSTANCE;

        assertTrue(util.isVersionAtLeast("11.7.31"));
        assertTrue(util.isVersionAtLeast("11.8"));
        assertFalse(util.isVersionAtLeast("11.10"));
        assertFalse(util.isVersionAtLeast("11.8.0.1"));
        // A non-numeric part throws on parsing instead of comparing as false.
        assertThrows(NumberFormatException.class, () -> util.isVersionAtLeast("11.x"));
    }
}
