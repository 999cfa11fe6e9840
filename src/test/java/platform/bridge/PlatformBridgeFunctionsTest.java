/*
 * Drives the platform module of the page's JavaScript bridge under Robolectric. Each test opens a
 * web view activity and invokes platform commands through the page's __yodaBridge__ interface, as
 * page script would. It then runs the main looper and checks either the JSON sent back to the
 * page's cb callback or the Android side effect: started intents, the clipboard, toasts, views,
 * logs or EventBus posts. call and answer rely on the page field that openPage sets, so openPage
 * must run first. High-priority switches a test sets are dropped after each test so they do not
 * leak into the next.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import events.JsEventMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A Yoda page calls the bridge center's platform module (BridgeModuleImpl) through its __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeFunctionsTest {

    /**
     * The web view activity opened for the test; its resources, window, application and started
     * intents are what the tests inspect.
     */
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;
    /**
     * Filled by onJsEvent only while the test is registered on the default EventBus; JUnit makes a
     * new instance per test, so it starts empty.
     */
    private final List<JsEventMessage> events = new ArrayList<>();

    @Before
    public void openPage() {
        // A plain host activity only serves to start the web view; Robolectric records the started
        // intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        // The recorded intent builds the web view activity, so the activity gets whatever
        // startWebView put into that intent.
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Assumes the activity's first fragment is the web view fragment; its web view is the page
        // the bridge is bound to.
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @After
    public void clearSwitches() {
        // Retaining an empty set at HIGH priority drops every high-priority switch a test pushed
        // with updateConfig, such as activityISLPForH5.
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    /**
     * EventBus delivers to this method each JsEventMessage posted while the test instance is
     * registered.
     */
    @Subscribe
    public void onJsEvent(JsEventMessage event) {
        events.add(event);
    }

    /** The page's call as its JS makes it; the answer its callback gets (null when none). */
    private JSONObject call(String command, String params) throws Exception {
        // Fetches the object that the system web view exposes to page script under __yodaBridge__,
        // the same entry point the page's JavaScript uses.
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        // The arguments are the module name, the command, its JSON parameters as a string, and the
        // callback id cb that answer later looks for.
        js.invoke("platform", command, params, "cb");
        // Bridge work and its reply may be posted to the main thread; idling runs those tasks, so
        // the callback script is evaluated before answer reads it.
        ShadowLooper.idleMainLooper();
        return answer();
    }

    /**
     * Parses the JSON passed to the cb callback in the last script the web view evaluated. The
     * prefix __yodaBridgeCallback__("cb", is 29 characters long. For __yodaBridgeCallback__("cb",
     * {"result":1}), the substring from 29 to one before the end gives {"result":1}, which relies
     * on the script ending with the closing parenthesis. Only the last script counts, so a later
     * evaluation hides an earlier answer.
     */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    @Test
    public void getDeviceInfoDescribesTheDevice() throws Exception {
        JSONObject answer = call("getDeviceInfo", "{}");

        // The test expects result 1 at the top level, with the device fields nested under data.
        assertEquals(1, answer.getInt("result"));
        JSONObject device = answer.getJSONObject("data");
        assertEquals(Build.MODEL, device.getString("model"));
        // The width is compared with the activity's own display metrics, so it follows whatever
        // display Robolectric is configured with.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, device.getInt("screenWidth"));
    }

    /**
     * The shadow of the biometric manager reports that the device can authenticate, so the test
     * expects support to come back as 1.
     */
    @Test
    public void isBiometricValidForKwaiSaysWhetherTheDeviceCanAuthenticate() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        assertEquals(1, call("isBiometricValidForKwai", "{}").getJSONObject("data").getInt("support"));
    }

    @Test
    public void sendSmsOpensTheMessageAppOnTheNumberAndText() throws Exception {
        AppContextHolder.application = activity.getApplication(); // the module starts it from the app; one app a process
        // mobile and content are expected to become the smsto: number and the sms_body extra
        // checked below.
        call("sendSMS", "{\"mobile\":\"5550100\",\"content\":\"invite code 42\"}");

        // The intent is read from the application's shadow, not the activity's, because the module
        // starts it from the application.
        Intent sms = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:5550100"), sms.getData());
        assertEquals("invite code 42", sms.getStringExtra("sms_body"));
    }

    @Test
    public void isLowPerformanceDeviceFollowsItsSwitch() throws Exception {
        // Pushes activityISLPForH5 as true at HIGH priority; clearSwitches removes it after the
        // test.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"activityISLPForH5\":true}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);

        assertTrue(call("isLowPerformanceDevice", "{}").getJSONObject("data").getBoolean("isLowPerformanceDevice"));
    }

    @Test
    public void postJsEventPostsThePagesEventOnTheEventBus() throws Exception {
        // The test is registered only around the call, so events from elsewhere are not collected;
        // unregistering in finally releases this instance from the default bus even if the call
        // throws.
        EventBus.getDefault().register(this);
        try {
            // data is a JSON string nested inside the parameters, so it arrives in mData as the
            // raw text {"level":2} and not as an object.
            call("postJsEvent", "{\"type\":\"vipPaid\",\"data\":\"{\\\"level\\\":2}\"}");
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // Exactly one event shows that the bridge posted once for the one call.
        assertEquals(1, events.size());
        assertEquals("vipPaid", events.get(0).mType);
        assertEquals("{\"level\":2}", events.get(0).mData);
    }

    @Test
    public void loadUrlOnNewPageOpensTheUrlThroughTheToolModule() throws Exception {
        call("loadUrlOnNewPage", "{\"url\":\"https://m.example.com/faq\"}");

        // The new page is expected to be started from the current activity, carrying the requested
        // URL as its url extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/faq", started.getStringExtra("url"));
    }

    @Test
    public void getClipBoardReadsTheClipboardAndClearClipBoardEmptiesIt() throws Exception {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Seeds the primary clip with an empty label so that getClipBoard has text to read.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "invite code 42"));

        assertEquals("invite code 42", call("getClipBoard", "{}").getJSONObject("data").getString("text"));
        // The answer of clearClipBoard is ignored; only the emptied clipboard is checked.
        call("clearClipBoard", "{}");
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void showToastShowsTheText() throws Exception {
        call("showToast", "{\"type\":\"normal\",\"text\":\"Saved\"}");

        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, and its text sits in the toast_text TextView.
        assertEquals("Saved", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text. Returns null
     * when none matches, which makes a chained call in a test throw and fail the test.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The loop condition checks instanceof again on each pass, so a view that is not a group
        // skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showBottomSheetShowsTheOptionsAndAnswersTheChosenOne() throws Exception {
        // The call's answer is ignored because the sheet only answers after an option is picked.
        call("showBottomSheet", "{\"title\":\"Share to\",\"options\":[{\"text\":\"Copy link\",\"type\":0,\"value\":\"copy\"},"
                + "{\"text\":\"Report\",\"type\":1,\"value\":\"report\"}]}");

        View window = activity.getWindow().getDecorView();
        // isShown requires the title to be visible in the decor view, not merely attached to it.
        assertTrue(findText(window, "Share to").isShown());
        // Clicking Report and idling lets the sheet send its answer; answer then reads that last
        // callback, which carries the chosen option's value.
        findText(window, "Report").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("report", answer().getJSONObject("data").getString("value"));
    }

    @Test
    public void setClientLogWritesThePagesLogToTheEventLog() throws Exception {
        assertEquals(1, call("setClientLog", "{\"action\":\"PAY_CLICK\"}").getInt("result"));

        // Expects one message under the LogManager tag that names both the command and the page's
        // action.
        assertTrue(ShadowLog.getLogsForTag("LogManager").stream().anyMatch(l -> l.msg.contains("setClientLog") && l.msg.contains("PAY_CLICK")));
    }
}
