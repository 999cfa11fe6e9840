/*
 * Scans a code that names the app's web host but that no resolver takes, and checks that nothing
 * is started and an Unknown app toast is shown.
 */
package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qrcode.resolver.QRCodeResolverManager;
import qrrequest.ResolverConfig;
import scanparam.ScanParam;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class UnknownAppStringHandlerTest {

    @Test
    public void aCodeNamingTheAppsHostThatNoResolverTakesSaysSo() {
        // The code below is in capitals and has no scheme; the test still expects it to count as
        // naming the app's host.
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();

        ((QRCodeResolverManager) ServiceLocator.get(-1601389315)).resolveQRCode(scanPage, new ResolverConfig()
                .setQRCodeResult("SHARE.EXAMPLE/invite/abc")
                .setFromAlbum(false)
                .setScanSource("SCAN")
                .setScanParams(new ScanParam.Builder().build())).blockingFirst();
        // The toast is posted to the main looper, so it appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(scanPage).getNextStartedActivity());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Unknown app", text.getText().toString());
    }
}
