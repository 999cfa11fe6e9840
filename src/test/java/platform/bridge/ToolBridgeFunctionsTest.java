/*
 * Drives the tool module of the page's JavaScript bridge across chains of web view activities.
 * open starts a new page from a given activity, so repeated calls build a back stack whose pages
 * the navigation commands then finish or keep. call looks up the page of the activity it is given
 * each time, so one test can talk to several pages. Some tests first set switches, startup cache
 * entries, a replacement service or shortcut listeners, and restore them afterwards. High-priority
 * switches are cleared after every test.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoChangeListener;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.context.AppContextHolder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.velbeno.gifshow.log.LogManager;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.kwai.kling.R;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import service.ServiceLocator;
import startupcache.DeleteConfirmListener;

/** Yoda pages call the bridge center's tool module (BridgeCommonApi) through their __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class ToolBridgeFunctionsTest {

    /**
     * A plain activity built with each test instance; it only starts the first page of each chain.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void clearSwitches() {
        // Drops every high-priority switch pushed with updateConfig, such as maxUploads or
        // startupCacheQuery, so it cannot reach the next test.
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    /**
     * Starts a page for url from from, then builds and sets up the web view activity from the
     * intent Robolectric recorded. Passing the previous page as from puts the new page on top of
     * it.
     */
    private static KwaiYodaWebViewActivity open(Activity from, String url) {
        KwaiYodaWebViewActivity.startWebView(from, url);
        return Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The page's call as its JS makes it, and the answer its callback got last (null when none). */
    private static JSONObject call(KwaiYodaWebViewActivity activity, String command, String params) throws Exception {
        // The page is looked up from the activity's first fragment on every call, so any open page
        // can be driven.
        YodaBaseWebView page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        ((YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__")).invoke("tool", command, params, "cb");
        // Idling runs the bridge's posted reply before the callback script is read.
        ShadowLooper.idleMainLooper();
        return answer(activity);
    }

    /**
     * Skips the 29-character __yodaBridgeCallback__("cb", prefix and drops the trailing
     * parenthesis. Returns null when the last evaluated script is not that callback.
     */
    private static JSONObject answer(KwaiYodaWebViewActivity activity) throws Exception {
        YodaBaseWebView page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    @Test
    public void aPageGoesBackToThePageOfAPageCode() throws Exception {
        KwaiYodaWebViewActivity list = open(host, "https://m.example.com/orders");
        // Tags the orders page with a page code before more pages are opened on top of it.
        JSONObject set = call(list, "setTopPageCode", "{\"pageCode\":\"orders\"}");
        assertTrue(set.getJSONObject("data").getBoolean("success"));
        KwaiYodaWebViewActivity detail = open(list, "https://m.example.com/orders/1");
        KwaiYodaWebViewActivity pay = open(detail, "https://m.example.com/pay");

        // An unknown page code is expected to answer success false with code 404 and to finish
        // nothing.
        JSONObject unknown = call(pay, "navigateBackByPageCode", "{\"pageCode\":\"cart\"}").getJSONObject("data");
        assertFalse(unknown.getBoolean("success"));
        assertEquals(404, unknown.getInt("code"));

        // Going back to orders is expected to finish every page above it, pay and detail, while
        // list stays open.
        JSONObject back = call(pay, "navigateBackByPageCode", "{\"pageCode\":\"orders\",\"animated\":false}").getJSONObject("data");
        assertTrue(back.getBoolean("success"));
        assertTrue(pay.isFinishing() && detail.isFinishing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void navigateBackReturnsToTheMarkedPage() throws Exception {
        KwaiYodaWebViewActivity start = open(host, "https://m.example.com/start");
        // Marks start as the target before the form is opened on top of it.
        call(start, "markTopPageAsTarget", "{}");
        KwaiYodaWebViewActivity form = open(start, "https://m.example.com/form");

        // navigateBack from form is expected to finish form and stop at the marked page.
        call(form, "navigateBack", "{}");

        assertTrue(form.isFinishing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void aNewPageShowsTheLeftButtonThePageAskedFor() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");
        // leftTopBtnType back travels in the new page's intent, which is then opened like any
        // other page.
        call(page, "loadUrlOnNewPage", "{\"url\":\"https://m.example.com/pay\",\"leftTopBtnType\":\"back\"}");

        KwaiYodaWebViewActivity next = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        KwaiActionBar bar = next.findViewById(R.id.title_root);
        // The left button is expected to show the label Back.
        assertEquals("Back", ((TextView) bar.getLeftButton()).getText().toString());
        // No child of the bar may show the raw value back; each child is cast to TextView, so the
        // bar must hold only text views.
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertNotEquals("back", ((TextView) bar.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void canIUseKnowsTheRegisteredFunctions() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // canIUse is expected to answer true for a registered tool function and false for an
        // unknown name.
        assertTrue(call(page, "canIUse", "{\"namespace\":\"tool\",\"name\":\"getHost\"}").getJSONObject("data").getBoolean("canUse"));
        assertFalse(call(page, "canIUse", "{\"namespace\":\"tool\",\"name\":\"noSuchFunction\"}").getJSONObject("data").getBoolean("canUse"));
    }

    @Test
    public void hostOfABusinessIsTheAppsApiHost() throws Exception {
        JSONObject host = call(open(this.host, "https://m.example.com/app"), "getHost", "{\"businessName\":\"pay\"}").getJSONObject("data");
        // The test expects the pay business to resolve to this host with the https scheme.
        assertEquals("api.service.example", host.getString("host"));
        assertEquals("https", host.getString("scheme"));
    }

    @Test
    public void cityInfoByCodeAnswersTheShownNames() throws Exception {
        JSONObject city = call(open(host, "https://m.example.com/app"), "getCityInfoByCode", "{\"cityCode\":\"440300\"}").getJSONObject("data");
        assertEquals("Guangdong", city.getString("provinceName"));
        assertEquals("Shenzhen", city.getString("cityName"));
    }

    @Test
    public void commonParamsKeepTheTokensFromPages() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // The test expects result 125007 for the token key.
        assertEquals(125007, call(page, "getParamWithKey", "{\"key\":\"token\"}").getJSONObject("data").getInt("result"));
        JSONObject params = call(page, "getAllCommonParams", "{}").getJSONObject("data");
        // The common parameters must still carry appver; their text is the failure message.
        assertTrue(params.toString(), params.getJSONObject("params").has("appver"));
    }

    @Test
    public void aPageSetsTheLogsCurrentUrlPackage() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // A package set by one call is read back by a later call on the same page, which shows
        // that it was stored.
        call(page, "setClientLogCurrentUrl", "{\"currentUrlPackage\":{\"page\":7,\"category\":2,\"params\":\"tab=1\"}}");

        JSONObject current = call(page, "getClientLogInfo", "{}").getJSONObject("data").getJSONObject("currentUrlPackage");
        assertEquals(7, current.getInt("page"));
        assertEquals("tab=1", current.getString("params"));
    }

    @Test
    public void aPageGoesBackToThePageOfAUri() throws Exception {
        KwaiYodaWebViewActivity list = open(host, "https://m.example.com/shop");
        KwaiYodaWebViewActivity item = open(list, "https://m.example.com/shop/9");
        KwaiYodaWebViewActivity cart = open(item, "https://m.example.com/cart");

        // An unmatched URI is expected to answer code 404 and to finish nothing.
        assertEquals(404, call(cart, "navigateBackByUri", "{\"uri\":\"https://m.example.com/none\"}").getJSONObject("data").getInt("code"));
        assertTrue(call(cart, "navigateBackByUri", "{\"uri\":\"https://m.example.com/shop\"}").getJSONObject("data").getBoolean("success"));
        // Going back to the shop URI finishes cart and item and keeps list, as going back by page
        // code does.
        assertTrue(cart.isFinishing() && item.isFinishing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void setTopPageUriMarksThePageNavigateBackReturnsTo() throws Exception {
        KwaiYodaWebViewActivity home = open(host, "https://m.example.com/home");
        KwaiYodaWebViewActivity form = open(home, "https://m.example.com/apply");

        // setTopPageUri called from form marks home by its URI, so navigateBack from form stops
        // there.
        assertTrue(call(form, "setTopPageUri", "{\"uri\":\"https://m.example.com/home\"}").getJSONObject("data").getBoolean("success"));
        call(form, "navigateBack", "{}");

        assertTrue(form.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void getABTestInfoReadsTheSwitchOfTheType() throws Exception {
        // maxUploads is set to 4 as a HIGH priority switch before the page opens.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"maxUploads\":4}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // Asked as int the switch answers 4; asked as float, the test expects result 100 in place
        // of a value.
        assertEquals(4, call(page, "getABTestInfo", "{\"key\":\"maxUploads\",\"type\":\"int\"}").getJSONObject("data").getInt("value"));
        assertEquals(100, call(page, "getABTestInfo", "{\"key\":\"maxUploads\",\"type\":\"float\"}").getInt("result"));
    }

    @Test
    public void getStartUpDataReadsTheStartupCacheWithItsSwitchOn() throws Exception {
        // Stores the home entry in the startup cache preferences; commit writes synchronously, so
        // the first call already sees it.
        DeleteConfirmListener.getInstance().preferences.edit().putString("home", "{\"tab\":{\"style\":\"grid\"}}").commit();
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");
        // The switchKey home.tab.style names the stored home entry and then the path tab, style
        // inside its JSON, which leads to grid.
        String query = "{\"requestList\":[{\"switchKey\":\"home.tab.style\"}]}";

        // With startupCacheQuery off, the entry is expected to come back with a null value even
        // though it is stored.
        assertTrue(call(page, "getStartUpData", query).getJSONObject("data").getJSONArray("resultData").getJSONObject(0).isNull("value"));
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"startupCacheQuery\":true}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        assertEquals("grid", call(page, "getStartUpData", query).getJSONObject("data").getJSONArray("resultData").getJSONObject(0).getString("value"));
    }

    @Test
    public void getKswitchDataReadsTheSwitchesOfTheRequestList() throws Exception {
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"darkBanner\":{\"color\":\"teal\"}}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // Results are expected in request order: darkBanner first, then the key with no switch.
        JSONArray result = call(page, "getKswitchData", "{\"requestList\":[{\"switchKey\":\"darkBanner\"},{\"switchKey\":\"absent\"}]}")
                .getJSONObject("data").getJSONArray("resultData");
        // The first entry carries darkBanner's JSON object; the second has a null value for the
        // missing key.
        assertEquals("teal", result.getJSONObject(0).getJSONObject("value").getString("color"));
        assertTrue(result.getJSONObject(1).isNull("value"));
    }

    @Test
    public void addMetricLogsTheMetric() throws Exception {
        // Saves the service registered under this id so that finally can put it back.
        LogManager logs = (LogManager) ServiceLocator.get(1261527171);
        List<String> logged = new ArrayList<>();
        // The replacement LogManager records each logCustomEvent call as key and value joined by a
        // space.
        ServiceLocator.register(1261527171, new LogManager(host) {
            @Override
            public void logCustomEvent(String key, String value) {
                logged.add(key + " " + value);
            }
        });
        try {
            call(open(host, "https://m.example.com/app"), "addMetric", "{\"name\":\"upload_cost\",\"value\":320}");
        } finally {
            // Restoring in finally keeps the recording subclass out of later tests even if the
            // call throws.
            ServiceLocator.register(1261527171, logs);
        }

        assertEquals(1, logged.size());
        // Exactly one event is logged; its key is the metric name and its value text contains 320.
        assertTrue(logged.get(0), logged.get(0).startsWith("upload_cost ") && logged.get(0).contains("320"));
    }

    @Test
    public void getApiListListsTheRegisteredFunctions() throws Exception {
        JSONArray apis = call(open(host, "https://m.example.com/app"), "getApiList", "{}").getJSONObject("data").getJSONArray("apiList");

        // Either key order is accepted, because org.json does not keep a fixed order for the keys
        // of an object.
        assertTrue(apis.toString(), apis.toString().contains("{\"name\":\"getApiList\",\"namespace\":\"tool\"}")
                || apis.toString().contains("{\"namespace\":\"tool\",\"name\":\"getApiList\"}"));
    }

    @Test
    public void launchAppOpensTheSchemeAndAnswersAnUnknownAppWithAnError() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");

        // A scheme is expected to start a view intent with that URI as data and to answer launched
        // true.
        assertTrue(call(page, "launchApp", "{\"scheme\":\"reader://book/7\"}").getJSONObject("data").getBoolean("launched"));
        assertEquals(Uri.parse("reader://book/7"), shadowOf(page).getNextStartedActivity().getData());
        // An identifier of a package that is not installed is expected to answer result 125003.
        assertEquals(125003, call(page, "launchApp", "{\"identifier\":\"com.example.absent\"}").getInt("result"));
    }

    @Test
    public void startAppSystemSettingsOpensTheAppsSettings() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");
        call(page, "startAppSystemSettings", "{}");

        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details-settings intent names the package as the scheme-specific part of its
        // package: URI.
        assertEquals(page.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void addShortcutPinsTheShortcutOnceRefusesItAgainAndUpdatesItWhenAsked() throws Exception {
        KwaiYodaWebViewActivity page = open(host, "https://m.example.com/app");
        String shortcut = "{\"shortcutId\":\"reader\",\"name\":\"Reader\",\"uri\":\"valmedex://home\"}";
        call(page, "addShortcut", shortcut);
        JSONObject added = null;
        // The first add answers only after its work completes, so the answer is polled up to 100
        // times at 20 ms; a null added fails the test.
        for (int i = 0; i < 100 && added == null; i++) {
            Thread.sleep(20); // the icon loads off the main thread
            ShadowLooper.idleMainLooper();
            added = answer(page);
        }

        assertTrue(added.toString(), added.getJSONObject("data").getBoolean("success"));
        List<ShortcutInfo> pinned = AppContextHolder.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // The newest pinned shortcut is expected to carry the id reader.
        assertEquals("reader", pinned.get(pinned.size() - 1).getId());
        // Adding the same shortcut again without updateIfExist is expected to answer result 1001
        // and not pin it twice.
        assertEquals(1001, call(page, "addShortcut", shortcut).getInt("result"));

        // asked to update it, the page's call updates the pinned shortcut (it adds no dynamic one)
        List<String> heard = new ArrayList<>();
        // setShortcutInfoChangeListeners is not public, so reflection reaches it to install a
        // listener that records added and updated events with their short labels.
        Method listeners = ShortcutManagerCompat.class.getDeclaredMethod("setShortcutInfoChangeListeners", List.class);
        listeners.setAccessible(true);
        listeners.invoke(null, Collections.singletonList(new ShortcutInfoChangeListener() {
            @Override
            public void onShortcutAdded(List<ShortcutInfoCompat> shortcuts) {
                heard.add("added " + shortcuts.get(0).getShortLabel());
            }

            @Override
            public void onShortcutUpdated(List<ShortcutInfoCompat> shortcuts) {
                heard.add("updated " + shortcuts.get(0).getShortLabel());
            }
        }));
        try {
            // Replacing the closing brace adds updateIfExist true, which works because the
            // shortcut JSON contains exactly one brace; the label becomes Reader 2.
            call(page, "addShortcut", shortcut.replace("\"Reader\"", "\"Reader 2\"").replace("}", ",\"updateIfExist\":true}"));
            // Waits until the listener hears anything, for at most about two seconds.
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // (Object) null passes one null argument rather than a null argument array, resetting
            // the listeners so later tests do not call into this one.
            listeners.invoke(null, (Object) null);
        }
        // Only an update with the new label is expected, with no added event.
        assertEquals(Collections.singletonList("updated Reader 2"), heard);
    }
}
