package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Yoda pages call the bridge center's tool module (BridgeCommonApi) through their __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class ToolBridgeFunctionsTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static KwaiYodaWebViewActivity open(Activity from, String url) {
        KwaiYodaWebViewActivity.startWebView(from, url);
        return Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The page's call as its JS makes it, and the answer its callback got last (null when none). */
    private static JSONObject call(KwaiYodaWebViewActivity activity, String command, String params) throws Exception {
        YodaBaseWebView page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        ((YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__")).invoke("tool", command, params, "cb");
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    @Test
    public void aPageGoesBackToThePageOfAPageCode() throws Exception {
        KwaiYodaWebViewActivity list = open(host, "https://m.example.com/orders");
        JSONObject set = call(list, "setTopPageCode", "{\"pageCode\":\"orders\"}");
        assertTrue(set.getJSONObject("data").getBoolean("success"));
        KwaiYodaWebViewActivity detail = open(list, "https://m.example.com/orders/1");
        KwaiYodaWebViewActivity pay = open(detail, "https://m.example.com/pay");

        JSONObject unknown = call(pay, "navigateBackByPageCode", "{\"pageCode\":\"cart\"}").getJSONObject("data");
        assertFalse(unknown.getBoolean("success"));
        assertEquals(404, unknown.getInt("code"));

        JSONObject back = call(pay, "navigateBackByPageCode", "{\"pageCode\":\"orders\",\"animated\":false}").getJSONObject("data");
        assertTrue(back.getBoolean("success"));
        assertTrue(pay.isFinishing() && detail.isFinishing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void navigateBackReturnsToTheMarkedPage() throws Exception {
        KwaiYodaWebViewActivity start = open(host, "https://m.example.com/start");
        call(start, "markTopPageAsTarget", "{}");
        KwaiYodaWebViewActivity form = open(start, "https://m.example.com/form");

        call(form, "navigateBack", "{}");

        assertTrue(form.isFinishing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void canIUseKnowsTheRegisteredFunctions() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        assertTrue(call(page, "canIUse", "{\"namespace\":\"tool\",\"name\":\"getHost\"}").getJSONObject("data").getBoolean("canUse"));
        assertFalse(call(page, "canIUse", "{\"namespace\":\"tool\",\"name\":\"noSuchFunction\"}").getJSONObject("data").getBoolean("canUse"));
    }

    @Test
    public void commonParamsKeepTheTokensFromPages() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        assertEquals(125007, call(page, "getParamWithKey", "{\"key\":\"token\"}").getJSONObject("data").getInt("result"));
        JSONObject params = call(page, "getAllCommonParams", "{}").getJSONObject("data");
        assertTrue(params.toString(), params.getJSONObject("params").has("appver"));
    }

    @Test
    public void aPageSetsTheLogsCurrentUrlPackage() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        call(page, "setClientLogCurrentUrl", "{\"currentUrlPackage\":{\"page\":7,\"category\":2,\"params\":\"tab=1\"}}");

        JSONObject current = call(page, "getClientLogInfo", "{}").getJSONObject("data").getJSONObject("currentUrlPackage");
        assertEquals(7, current.getInt("page"));
        assertEquals("tab=1", current.getString("params"));
    }
}
