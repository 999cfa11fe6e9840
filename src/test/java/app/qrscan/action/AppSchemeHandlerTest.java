package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kwai.framework.activitycontext.OpenActivities;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qrcode.resolver.QRCodeResolverManager;
import qrrequest.ResolverConfig;
import scanparam.ScanParam;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class AppSchemeHandlerTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void aScannedAppSchemeCodeOpensThePageItsSchemeNames() {
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();

        // the resolver manager the app's start registers; the app router takes kwai:// to the app's own scheme
        QRCodeResolverManager manager = (QRCodeResolverManager) ServiceLocator.get(-1601389315);
        // blockingFirst waits for the resolution's first result, so any activity it starts is
        // recorded before the checks.
        manager.resolveQRCode(scanPage, new ResolverConfig()
                .setQRCodeResult("kwai://home")
                .setFromAlbum(false)
                .setScanSource("SCAN")
                .setScanParams(new ScanParam.Builder().build())).blockingFirst();

        Intent started = shadowOf(scanPage).getNextStartedActivity();
        assertEquals(ValmeDexHomeActivity.class.getName(), started.getComponent().getClassName());
        // The host home is kept; only the scheme changes.
        assertEquals("valmedex://home", started.getDataString());
    }
}
