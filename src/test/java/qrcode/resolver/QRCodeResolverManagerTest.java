/*
 * Resolves a scanned authorization URL through the resolver manager taken from the service
 * locator, and records through the log listener which resolver handled it. The listener adds one
 * line per error or result, so the expected list of exactly one entry also shows that no error was
 * reported. blockingFirst waits for the manager's first emission, so the checks run after
 * resolving.
 */
package qrcode.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.qrcode.QRCodeResolver;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qrrequest.ResolverConfig;
import scanparam.ScanParam;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class QRCodeResolverManagerTest {

    @Test
    public void aScannedAuthorizationCodeGoesToTheLoginHostWhichHasNoPageSoTheScanPageCloses() {
        // setup creates, starts and resumes the activity that plays the scan page, so isFinishing
        // starts out false.
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        List<String> told = new ArrayList<>();

        // the resolver manager the app's start registers, given the code as the scan result presenter hands it on
        QRCodeResolverManager manager = (QRCodeResolverManager) ServiceLocator.get(-1601389315);
        // The QR text, album flag, source and scan params are set as for a camera scan; only the
        // listener's calls are checked.
        ResolverConfig config = new ResolverConfig()
                .setQRCodeResult("https://qrauth.example/oauth2/qr/authorize?shortKey=k1")
                .setFromAlbum(false)
                .setQRCodeLogListener(new ResolverConfig.QRCodeLogListener() {
                    @Override
                    public void onResolveError(QRCodeResolver qrCodeResolver) {
                        told.add("error " + qrCodeResolver.name);
                    }

                    @Override
                    public void onResolveResult(QRCodeResolver qrCodeResolver, boolean success) {
                        told.add("handled by " + qrCodeResolver.name);
                    }
                })
                .setScanSource("SCAN")
                .setScanParams(new ScanParam.Builder().build());
        // Blocks the test thread until the first result is emitted.
        manager.resolveQRCode(scanPage, config).blockingFirst();

        assertEquals(Collections.singletonList("handled by NativeOAuth"), told);
        // the login host answers a third-party authorization with "cancelled", and the result handler closes the page
        assertTrue(scanPage.isFinishing());
    }
}
