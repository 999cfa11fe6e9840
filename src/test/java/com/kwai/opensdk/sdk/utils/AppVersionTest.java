/*
 * Pins down how AppVersion parses and orders dotted version strings.
 */
package com.kwai.opensdk.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {

    @Test
    public void dottedVersionsParseLenientlyAndCompareByNumber() {
        // A non-numeric part reads as 0 (1.x.3 gives 1.0.3), parts past the fourth are dropped,
        // and a single part, an empty string or a negative part gives null.
        assertEquals("1.0.3", AppVersion.of("1.x.3").toString());
        assertEquals("1.2.3.4", AppVersion.of("1.2.3.4.5").toString());
        assertNull(AppVersion.of("1"));
        assertNull(AppVersion.of(""));
        assertNull(AppVersion.of("1.-2"));

        assertTrue(AppVersion.of("11.10.0").compareTo(AppVersion.of("11.7.31")) > 0);
        assertTrue(AppVersion.of("11.7.31").compareTo(AppVersion.of("11.8")) < 0);
        assertEquals(0, AppVersion.of("2.0").compareTo(AppVersion.of("2.0.0.0")));
        assertEquals(AppVersion.of("2.0"), AppVersion.of("2.0.0"));
    }
}
