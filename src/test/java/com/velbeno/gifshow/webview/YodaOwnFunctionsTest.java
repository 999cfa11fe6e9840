/*
 * Robolectric tests that open a Yoda page through startWebView and call, through its
 * __yodaBridge__ interface, functions that YodaInitializer registers directly on the container.
 * The @Before method opens a fresh page for each test. call() invokes a command with callback id
 * "cb", idles the main looper so the answer is evaluated, and parses the JSON argument out of the
 * last evaluated callback script.
 */
package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import app.context.AppContextHolder;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A Yoda page calls the container's own functions that YodaInitializer registers outside WebViewBridgeFunctions. */
@RunWith(RobolectricTestRunner.class)
public class YodaOwnFunctionsTest {

    /**
     * Set again by openPage before each test; call() reads page to reach its bridge and its
     * evaluated scripts.
     */
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    private JSONObject call(String nameSpace, String command, String params) throws Exception {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke(nameSpace, command, params, "cb");
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The offset 29 is the length of the mark __yodaBridgeCallback__("cb", , and dropping the
        // last character removes the closing parenthesis, so only the JSON argument is left.
        return new JSONObject(script.substring(script.indexOf("__yodaBridgeCallback__(\"cb\", ") + 29, script.length() - 1));
    }

    @Test
    public void aFunctionThatFailsAnswersThePage() throws Exception {
        // checkAppInstalled reads its params as an object; a call without one fails as a client error
        assertEquals(125002, call("tool", "checkAppInstalled", "notjson").getInt("result"));
    }

    @Test
    public void getAppListListsTheInstalledAppsWhenTheAppMaySeeThem() throws Exception {
        // Grants QUERY_ALL_PACKAGES to the app context, which is the case in which getAppList may
        // list other packages.
        shadowOf(AppContextHolder.getAppContext()).grantPermissions("android.permission.QUERY_ALL_PACKAGES");
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.notes";
        other.versionName = "3.1";
        // Installs a second package with version "3.1" through the shadow package manager, so the
        // list has a known entry besides the app itself.
        shadowOf(activity.getPackageManager()).installPackage(other);

        JSONObject answer = call("platform", "getAppList", "{}");

        assertEquals(1, answer.getInt("result"));
        JSONArray apps = answer.getJSONArray("appList");
        String versionName = null;
        // The list may hold other packages too, so the entry is searched for by name; if it is
        // missing, versionName stays null and the assertion below fails.
        for (int i = 0; i < apps.length(); i++) {
            if ("com.example.notes".equals(apps.getJSONObject(i).getString("packageName"))) {
                versionName = apps.getJSONObject(i).getString("versionName");
            }
        }
        assertEquals("3.1", versionName);
    }
}
