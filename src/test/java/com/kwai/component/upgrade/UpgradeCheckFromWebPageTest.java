package com.kwai.component.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.upgrade.impl.UpgradeSession;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.switchconfig.SwitchConfigApiFactory;

import service.ServiceLocator;

import upgrade.UpgradeDialogPresenter;

/** A web page asks the upgrade service (1226909415) through the bridges: klingai.checkUpgrade, the device info's canUpgrade. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckFromWebPageTest {
    private BackendServer backend;
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;
    private AtomicBoolean running;

    @Before
    public void openPage() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
        // one check at a time a process, one offer and one prompt: an earlier test's may be left
        Field running = Class.forName("com.velbeno.gifshow.init.module.VersionUpgradeStarter").getDeclaredField("running");
        running.setAccessible(true);
        this.running = (AtomicBoolean) running.get(null);
        this.running.set(false);
        UpgradeDialogPresenter.offer = null;
        UpgradeSession.release();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, backend.baseUrl() + "h5/bridge");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @After
    public void stop() throws Exception {
        OpenActivities.destroyAll();
        backend.shutdown();
    }

    @Test
    public void checkUpgradeShowsANewerReleaseOnlyAndTheDeviceInfoThenSaysItCanUpgrade() throws Exception {
        int before = backend.requestCount();
        call("klingai", "checkUpgrade");
        // the check ends when its answer is read; a check called before that is not run
        waitFor(() -> backend.requestCount() > before && !running.get());
        assertNull(dialog());
        assertFalse(call("platform", "getDeviceInfo").getJSONObject("data").getBoolean("canUpgrade"));

        backend.store.latestRelease.versionName = "2.1.0";
        backend.store.latestRelease.versionCode = 2100;
        backend.store.latestRelease.title = "Version 2.1";
        call("klingai", "checkUpgrade");
        waitFor(() -> dialog() != null);

        assertEquals("Version 2.1", ((TextView) dialog().requireView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(call("platform", "getDeviceInfo").getJSONObject("data").getBoolean("canUpgrade"));
    }

    @Test
    public void theOffersCloseButtonClosesIt() throws Exception {
        backend.store.latestRelease.versionName = "2.1.0";
        backend.store.latestRelease.versionCode = 2100;
        call("klingai", "checkUpgrade");
        waitFor(() -> dialog() != null);
        dialog().requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog());
    }

    @Test
    public void klingaiCanUpgradeFollowsTheServersUpgradeSwitch() throws Exception {
        backend.store.latestRelease.versionName = "2.1.0";
        backend.store.latestRelease.versionCode = 2100;
        call("klingai", "checkUpgrade");
        waitFor(() -> dialog() != null);
        assertNotNull(dialog());
        backend.store.switches.put("androidAppUpgrade", false);
        requestSwitches(false);
        assertFalse(call("klingai", "canUpgrade").getJSONObject("data").getBoolean("canUpgrade"));

        // the stand-in's switch config sends the upgrade switch on
        backend.store.switches.put("androidAppUpgrade", true);
        requestSwitches(true);
        assertTrue(call("klingai", "canUpgrade").getJSONObject("data").getBoolean("canUpgrade"));
    }

    /**
     * The switch request as the app makes it at start, here on this backend, until the upgrade switch is received and
     * reads as given (an answer still on its way would set it later, after the next request's).
     */
    private void requestSwitches(boolean upgradeSwitch) throws Exception {
        int before = backend.requestCount();
        Object started = ServiceLocator.get(-620506905);
        ServiceLocator.register(-620506905, (Object) new SwitchConfigApiFactory().newInstance());
        app.kswitch.SwitchConfigRequester.INSTANCE.requestSwitchConfig(com.kuaishou.gifshow.network.degrade.RequestTiming.COLD_START);
        waitFor(() -> backend.requestCount() > before && switches.SwitchConfig.get("androidAppUpgrade") != null
                && switches.SwitchConfig.isEnabled("androidAppUpgrade") == upgradeSwitch);
        ServiceLocator.register(-620506905, started);
        assertTrue(backend.requestCount() > before);
        assertEquals(upgradeSwitch, switches.SwitchConfig.isEnabled("androidAppUpgrade"));
    }

    /** The page's call as its script makes it; the answer its callback got (null when none). */
    private JSONObject call(String namespace, String command) throws Exception {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke(namespace, command, "{}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    private DialogFragment dialog() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(UpgradeDialogPresenter.TAG);
        return fragment instanceof DialogFragment && fragment.getView() != null ? (DialogFragment) fragment : null;
    }

    /**
     * Idles the main looper until done holds. The stand-in answers and the app reads its answers on other threads,
     * which a busy machine may hold up for many seconds: this waits up to 60 s of real time, not a count of turns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(10);
    }
}
