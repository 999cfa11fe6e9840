package app.krn.degrade2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;

import app.bundle2.KxbManager;
import app.context.AppContextHolder;

import com.kwai.kxb.PlatformType;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.Collections;

import krn.memory.KrnLaunchModel;

import obvilio.ObviLioInfo;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class KrnDegradeRouterTest {

    @Test
    public void krnLinkWithNoInstalledBundleOpensTheRnPageWithItsLaunchModel() {
        // a KRN link as the router page receives it; no bundle of that id is installed yet
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?bundleId=home&componentName=Main&title=hi"));
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get();

        Intent started = Shadows.shadowOf(router).getNextStartedActivity();
        assertEquals(KwaiRnActivity.class.getName(), started.getComponent().getClassName());
        KrnLaunchModel model = started.getParcelableExtra("rn_launch_model");
        assertEquals("home", model.getBundleId());
        assertEquals("Main", model.getComponentName());
        assertEquals("hi", model.getLaunchOptions().getString("title"));
        assertTrue(router.isFinishing());

        // the RN page opens on that model and hosts the page's fragment
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, started).setup().get();
        assertEquals("home", page.getLaunchModel().getBundleId());
        assertNotNull(page.getRnFragment());
    }

    @Test
    public void krnLinkOfAnInstalledBundleForANewerAppOpensItsDegradePage() throws Exception {
        // the app's version as an installed app has it (the build's manifest names no versionName)
        AppContextHolder.appVersion = "10.2.0";
        // an installed bundle that asks for a newer app than this one, with a web page to fall back on
        ObviLioInfo installed = new ObviLioInfo("shop", 3, "1.0.3", "/data/kxb/shop");
        installed.extraInfo = new JSONObject().put("degradeWebUrl", "https://m.example.com/shop").put("minAppVersion", "999.0.0");
        KxbManager.INSTANCE.getPlatformState(PlatformType.KDS_REACT).insertBundles(Collections.singletonList(installed)).blockingGet();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?bundleId=shop&componentName=Main"));
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get();

        Intent started = Shadows.shadowOf(router).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/shop", started.getStringExtra(KwaiYodaWebViewActivity.KEY_URL));
    }
}
