/*
 * Drives the bridge center from web view pages hosted in Robolectric activities. Each call goes
 * through BridgeCenterFunction.handle with callback id "cb1", the main looper is drained, and the
 * result is read from the last JavaScript the page's system web view evaluated. The tests cover
 * event broadcast between pages, started pages whose result returns to the caller, link opening,
 * dialog buttons, lookup misses in the global namespace and sampled error reporting. Before each
 * test, setup clears the URI intent factory's once-per-process flag and runs the bridge
 * initializer's onInit, which registers the modules every call needs.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge2.BridgeInitializer;
import app.webview.function.BridgeCenterFunction;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.valmedex.my.background.ValmeDexSingleBackgroundActivity;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageEditPage;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import app.edit.state.ImageEditInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import plugin.PluginManager;
import service.ServiceLocator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.velbeno.gifshow.log.LogManager;
import java.util.ArrayList;
import java.util.List;
import valmedex.background.watch.BackgroundEvent;

/** Pages' calls to the modules the bridge center's register step joins, as a web view's bridge passes them on. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCenterModulesTest {

    @Before
    public void startBridgeCenter() {
        // the link router installs its web interceptor once a process; each test has a new app
        app.router4.UriIntentFactory.initialized = false;
        // as the init module list starts it
        ((BridgeInitializer) PluginManager.get(-288137239)).getInitializer().onInit();
    }

    /**
     * Idles the main looper after handling, because the answers and started activities checked
     * afterwards are posted there. The callback id is always "cb1", and the assertions search for
     * it in the evaluated script.
     */
    private static void call(YodaBaseWebView page, String nameSpace, String command, String params) throws Exception {
        new BridgeCenterFunction().handle(page, nameSpace, command, params, "cb1");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aGlobalEventFromOnePageReachesTheOtherPages() throws Exception {
        // One plain Activity hosts both pages; the event must reach the other page, not only the
        // sender.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView sender = new YodaBaseWebView(host);
        YodaBaseWebView other = new YodaBaseWebView(host);

        // The data field is itself a JSON string, so it is escaped twice in the Java literal; the
        // assertion needs only the event type and the word level.
        call(sender, "event", "dispatchGlobalEvent", "{\"type\":\"vipPaid\",\"data\":\"{\\\"level\\\":2}\"}");

        // Only the latest evaluated script is returned, so this checks the last thing the other
        // page ran.
        String script = shadowOf(other.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("new CustomEvent(\"vipPaid\"") && script.contains("level"));
    }

    @Test
    public void theRnPageOpensTheProfileBackgroundPageOnItsImage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?bundleId=profile&componentName=Main"));
        // The RN page is reached the way a link reaches it: the router activity takes the krn link
        // and starts the RN activity, whose intent is read from the router's started activities.
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get();
        KwaiRnActivity rnPage = Robolectric.buildActivity(KwaiRnActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();

        YodaBaseWebView page = new YodaBaseWebView(rnPage);
        // minY is sent as the integer 120 and is expected back as the double 120.0 in the
        // BackgroundEvent extra.
        call(page, "klingai", "showEditProfileBgPage", "{\"bgUrl\":\"https://cdn.example.com/bg.jpg\",\"minY\":120}");

        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertEquals(ValmeDexSingleBackgroundActivity.class.getName(), started.getComponent().getClassName());
        BackgroundEvent background = (BackgroundEvent) started.getSerializableExtra("background_model");
        // The "image" value is not in the params, so the handler must supply it.
        assertEquals(new BackgroundEvent("https://cdn.example.com/bg.jpg", 120.0, "image"), background);
        // the background page's answer goes back to the calling page
        shadowOf(rnPage).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result_data", "saved"));
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The answer is the callback id followed by a JSON object with result 1 and the
        // result_data string passed through as data.
        assertTrue(answer, answer.contains("\"cb1\", {\"result\":1,\"data\":\"saved\"}"));
    }

    @Test
    public void aPageOpensAnAppLinkThroughThePlatformModule() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView page = new YodaBaseWebView(host);
        call(page, "platform", "loadUri", "{\"url\":\"valmedex://krn?bundleId=profile&componentName=Main\"}");

        // The host records the start because the page was created with the host as its context; an
        // app-scheme link is started with the link as its intent data.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Uri.parse("valmedex://krn?bundleId=profile&componentName=Main"), started.getData());
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("\"success\":true"));
    }

    @Test
    public void theGlobalNamespaceFindsNoBridgeItMustNotExpose() throws Exception {
        YodaBaseWebView page = new YodaBaseWebView(Robolectric.buildActivity(Activity.class).setup().get());
        // tool#launchApp is on the list of bridges the "Kwai" namespace leaves out
        call(page, "Kwai", "launchApp", "{\"scheme\":\"nosuch://x\",\"identifier\":\"com.nosuch\"}");

        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // Code 200 with "bridge not found" shows that the call failed at lookup, before any app
        // launch was tried.
        assertTrue(answer, answer.contains("\"cb1\", {\"result\":200,\"message\":\"bridge not found\"}"));
    }

    @Test
    public void aPageOpensAnHttpsLinkInTheAppsWebPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView page = new YodaBaseWebView(host);
        call(page, "platform", "loadUri", "{\"url\":\"https://m.example.com/event?id=7\"}");

        Intent started = shadowOf(host).getNextStartedActivity();
        // Unlike the app-scheme link, an https link opens the app's web page activity, with the
        // address in the url extra rather than as intent data.
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/event?id=7", started.getStringExtra("url"));
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("\"success\":true"));
    }

    @Test
    public void theRnPageOpensTheDoodleEditorAndHearsItsResult() throws Exception {
        // The same router path as the background test, but with the create bundle.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?bundleId=create&componentName=Main"));
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get();
        KwaiRnActivity rnPage = Robolectric.buildActivity(KwaiRnActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();

        YodaBaseWebView page = new YodaBaseWebView(rnPage);
        call(page, "klingai", "omniImageEditDoodle", "{\"originImageUrl\":\"https://cdn.example.com/photo.png\"}");

        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertEquals(ValmeDexSinglePageActivity.class.getName(), started.getComponent().getClassName());
        // The single-page activity picks which page to show from the component_page extra, which
        // holds the page class.
        assertEquals(ValmeDexOmniDoodleImageEditPage.class, started.getSerializableExtra("component_page"));
        assertEquals("https://cdn.example.com/photo.png", ((ImageEditInfo) started.getSerializableExtra("params")).getOriginImageUrl());
        // the editor's result goes back to the calling page
        ImageEditInfo edited = new ImageEditInfo();
        edited.setOriginImageUrl("https://cdn.example.com/doodled.png");
        // The result is an ImageEditInfo object, so it must be serialized into the answer; the
        // check looks only for the edited file's name.
        shadowOf(rnPage).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result_data", edited));
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("doodled.png"));
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, or null if none matches. contentEquals compares against the CharSequence directly,
     * so styled text still matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The ViewGroup test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPagesGlobalGetDeviceInfoAnswersAfterThePostModulesCall() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView page = new YodaBaseWebView(host);
        // a call of the post module's (the stand-in's) getDeviceInfo must not take the global name
        call(page, "post", "getDeviceInfo", "{}");
        // Made after the post call, so the last evaluated script is this call's answer and shows
        // the global name was still free.
        call(page, "Kwai", "getDeviceInfo", "{}");

        // String.valueOf turns a missing script into "null", so a failed assertion still prints a
        // message.
        String answer = String.valueOf(shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript());
        assertTrue(answer, answer.contains("\"cb1\", {\"result\":1,\"data\""));
    }

    @Test
    public void aPageShowsADialogThroughTheUiModuleAndHearsTheButtonPressed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView page = new YodaBaseWebView(host);
        call(page, "ui", "showDialog", "{\"title\":\"Delete draft?\",\"content\":\"It cannot be undone\","
                + "\"positiveButton\":{\"text\":\"Delete\"},\"negativeButton\":{\"text\":\"Keep\"}}");

        View decor = host.getWindow().getDecorView();
        // If the title is absent, findText returns null and this fails with a NullPointerException
        // rather than an assertion message.
        assertTrue(findText(decor, "Delete draft?").isShown());
        // "Delete" is the positive button's text; the answer is expected to report it as
        // buttonType 1.
        findText(decor, "Delete").performClick();
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("\"buttonType\":1"));
        // After the press the dialog must be dismissed, so its title is gone from the decor view.
        assertEquals(null, findText(decor, "Delete draft?"));
    }

    @Test
    public void aPagesFailedCallIsReportedAtItsSampledRatio() throws Exception {
        // Sets the reporting ratio for ui.showPicker to 1 at high priority, so that bridge's
        // failure must be reported every time rather than sampled away.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"bridge_center_biz_error_upload_ratio\":{\"ui\":{\"showPicker\":1}}}"), ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> reported = new ArrayList<>();
        // Registered after the config and host exist; only BRIDGE_CENTER_BIZ_ERROR events are
        // kept, each as its JSON string.
        ServiceLocator.register(1261527171, new LogManager(host) {
            @Override
            public void logCustomEvent(String key, String value) {
                if ("BRIDGE_CENTER_BIZ_ERROR".equals(key)) {
                    reported.add(value);
                }
            }
        });
        YodaBaseWebView page = new YodaBaseWebView(host);
        // Empty params make showPicker fail; the report and the page's answer must both carry code
        // 412.
        call(page, "ui", "showPicker", "{}");

        assertEquals(1, reported.size());
        JsonObject event = JsonParser.parseString(reported.get(0)).getAsJsonObject();
        assertEquals("showPicker", event.get("bridge").getAsString());
        assertEquals(412, event.get("errorCode").getAsInt());
        // The configured ratio of 1 is echoed as 1.0, compared with zero tolerance.
        assertEquals(1.0, event.get("ratio").getAsDouble(), 0);
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("412"));
    }
}
