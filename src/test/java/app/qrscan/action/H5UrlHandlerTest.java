/*
 * Checks how web addresses scanned from a picture are handled. The resolver manager opens the web
 * view activity only for an address on the app's web host, passing the address unchanged, and
 * starts nothing for another host. The handler on its own declines a null scan result even with
 * the RaldeLio flag on.
 */
package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qrcode.resolver.QRCodeResolverManager;
import qrrequest.ResolverConfig;
import raldelio.RaldeLio;
import scanparam.ScanParam;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class H5UrlHandlerTest {

    /**
     * Resolves the code as a picture picked from the album (source PICTURE) and blocks until the
     * first result, so the started activity can be read at once.
     */
    private static void scan(GifshowActivity scanPage, String code) {
        // the resolver manager the app's start registers, with the bundled dispatch config
        ((QRCodeResolverManager) ServiceLocator.get(-1601389315)).resolveQRCode(scanPage, new ResolverConfig()
                .setQRCodeResult(code)
                .setFromAlbum(true)
                .setScanSource("PICTURE")
                .setScanParams(new ScanParam.Builder().build())).blockingFirst();
    }

    @Test
    public void aWebAddressOfTheAppsWebHostOpensTheWebPage() {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();

        scan(scanPage, "https://share.example/h5-app/share?id=7");

        Intent started = shadowOf(scanPage).getNextStartedActivity();
        assertEquals(KwaiWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The full address, query included, is handed to the web page under KEY_URL.
        assertEquals("https://share.example/h5-app/share?id=7", started.getStringExtra(KwaiWebViewActivity.KEY_URL));
    }

    @Test
    public void aWebAddressOfAnotherHostOpensNothing() {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();

        scan(scanPage, "https://elsewhere.example/page");

        assertNull(shadowOf(scanPage).getNextStartedActivity());
    }

    @Test
    public void aScanWithNoTextOpensNothingWhileAnyWebAddressMayOpen() {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // The flag is static; it is reset in finally so later tests see it false whatever happens
        // here.
        RaldeLio.enabled = true;
        try {
            assertFalse(new H5UrlHandler().handle(scanPage, new ResolverConfig().setQRCodeResult(null)));
        } finally {
            RaldeLio.enabled = false;
        }
        // Declining also means no activity was started.
        assertNull(shadowOf(scanPage).getNextStartedActivity());
    }
}
