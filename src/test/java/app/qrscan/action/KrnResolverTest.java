package app.qrscan.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.qrcode.QRCodeResolver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
public class KrnResolverTest {

    @After
    public void clearSwitches() {
        // Retaining an empty set removes every HIGH priority switch this test wrote.
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    @Test
    public void aScannedKrnLinkOfAnAllowedBundleOpensTheKrnRouterPage() {
        // the switch that allows KRN bundles to be opened from a scan, as the switch request fills it
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"krnQrcodeSupportUrlJump\":[\"shop\"]}"), ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        GifshowActivity scanPage = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // Entries in the order the listener was told, so the check also proves that no resolver
        // reported an error and that only one reported a result.
        List<String> told = new ArrayList<>();

        QRCodeResolverManager manager = (QRCodeResolverManager) ServiceLocator.get(-1601389315);
        manager.resolveQRCode(scanPage, new ResolverConfig()
                .setQRCodeResult("kwai://krn?bundleId=shop&componentName=Main")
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
                .setScanParams(new ScanParam.Builder().build())).blockingFirst();

        // the KRN resolver takes it before the app-scheme handler; the router rewrites it to the app's scheme
        assertEquals(Collections.singletonList("handled by KwaiKnr"), told);
        Intent started = shadowOf(scanPage).getNextStartedActivity();
        assertEquals(KrnRouterActivity.class.getName(), started.getComponent().getClassName());
        // The scheme becomes valmedex while the bundleId and componentName parameters stay as
        // scanned.
        assertEquals("valmedex://krn?bundleId=shop&componentName=Main", started.getDataString());
    }
}
