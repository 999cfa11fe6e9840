/*
 * Writes a small file at the path that the CdnUrlResolver in ServiceLocator gives for a font
 * resource name, then checks that OfflineTypefaceProvider yields a Typeface only when that file
 * exists. The resource name wraps the family as krn_<family>_font. The first test also checks that
 * the loaded Typeface is cached under its family name. The second shows a bundle-style family that
 * cannot be split as expected still reaching that file.
 */
package app.krn.font;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import app.player.CdnUrlResolver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class WarmupFontTest {

    @Test
    public void aFontIsLoadedFromTheWarmupCacheOnlyWhenItsFileIsThere() throws Exception {
        // where the warm-up keeps the font resource "krn_Songti_font", as the app's start registers it
        File font = new File(((CdnUrlResolver) ServiceLocator.get(-1427269270)).getPath("krn_Songti_font"));
        Files.write(font.toPath(), new byte[] {0, 1, 0, 0});
        OfflineTypefaceProvider provider = new OfflineTypefaceProvider();

        Typeface typeface = provider.loadTypeface("Songti");
        assertNotNull(typeface);
        // The same instance sits in typefaceCache under the family name passed to loadTypeface.
        assertSame(typeface, provider.typefaceCache.get("Songti"));
        // No file was written for Heiti, so loading it yields null.
        assertNull(provider.loadTypeface("Heiti"));
    }

    @Test
    public void aBundleFontWhoseBundleIdHasAnUnderscoreFallsBackToTheWarmupFont() throws Exception {
        // bundle "shop_home" makes a five-part family whose fourth part is no version number
        String family = "krn_font_shop_home_Kai.ttf";
        // Same naming as above: "krn_" + family + "_font" gives
        // krn_krn_font_shop_home_Kai.ttf_font.
        File font = new File(((CdnUrlResolver) ServiceLocator.get(-1427269270)).getPath("krn_" + family + "_font"));
        Files.write(font.toPath(), new byte[] {0, 1, 0, 0});

        // A fresh provider, so the result comes from the file and not from the other test's cache.
        assertNotNull(new OfflineTypefaceProvider().loadTypeface(family));
    }
}
