package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.context.AppContextHolder;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.util.Locale;

import language.LanguageManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A Yoda page calls the bridge center's system module (ValmeDexBridgeHandler) through its __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class SystemBridgeFunctionsTest {

    private YodaBaseWebView page;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    private JSONObject call(String command, String params) throws Exception {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke("system", command, params, "cb");
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    @Test
    public void getAppInfoAnswersTheVersionAndLanguages() throws Exception {
        String version = AppContextHolder.versionName;
        AppContextHolder.versionName = "12.3.40.1234";
        try {
            JSONObject info = call("getAppInfo", "{}").getJSONObject("data");

            assertEquals("12.3", info.getString("ver"));
            assertEquals("12.3.40.1234", info.getString("appVer"));
            assertEquals(new JSONArray(LanguageManager.getSupportedLanguages()).toString(), info.getJSONArray("supportLanguage").toString());
        } finally {
            AppContextHolder.versionName = version;
        }
    }

    @Test
    public void switchLanguageStoresTheChoice() throws Exception {
        call("switchLanguage", "{\"language\":\"ja\"}");

        assertEquals(Locale.JAPANESE, LanguageManager.resolveLocale(Locale.ENGLISH));
    }
}
