package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A Yoda page calls the container's one-method functions (WebViewBridgeFunctions, which YodaInitializer
 * registers under the namespace "") through its __yodaBridge__.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeFunctionsTest {

    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @After
    public void clearSwitches() {
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    private void invoke(String command, String params) {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke("", command, params, "cb");
        ShadowLooper.idleMainLooper();
    }

    /** The answer the page's callback got last; null when none yet. */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    private JSONObject call(String command, String params) throws Exception {
        invoke(command, params);
        return answer();
    }

    @Test
    public void showDialogAnswersWhichButtonClosedIt() throws Exception {
        invoke("showDialog", "{\"title\":\"Leave?\",\"content\":\"Unsaved\",\"positiveText\":\"Leave\",\"negativeText\":\"Stay\"}");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsaved", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        JSONObject answer = answer();
        assertEquals(1, answer.getInt("result"));
        assertEquals("negative", answer.getString("button"));
    }

    @Test
    public void openTransparentWebViewOpensTheUrlInANewPage() throws Exception {
        assertEquals(1, call("openTransparentWebView", "{\"url\":\"https://m.example.com/pay\"}").getInt("result"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/pay", started.getStringExtra(KwaiWebViewActivity.KEY_URL));
    }

    @Test
    public void injectCookieStoresThePagesCookiesForTheUrl() throws Exception {
        assertEquals(1, call("injectCookie", "{\"url\":\"https://m.example.com/\",\"cookies\":[\"sid=42\"]}").getInt("result"));

        assertTrue(CookieManager.getInstance().getCookie("https://m.example.com/").contains("sid=42"));
    }

    @Test
    public void requestLocationPermissionAsksForItWhenNotGranted() throws Exception {
        assertFalse(call("requestLocationPermission", "{}").getBoolean("granted"));

        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void getLocationAndSyncLocationAnswerTheLastKnownLocation() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        for (String command : new String[] {"getLocation", "syncLocation"}) {
            JSONObject answer = call(command, "{}");
            assertEquals(command, 48.85, answer.getDouble("latitude"), 1e-9);
            assertEquals(command, 2.35, answer.getDouble("longitude"), 1e-9);
        }
    }

    @Test
    public void startVibrateVibratesForTheDuration() throws Exception {
        assertEquals(1, call("startVibrate", "{\"duration\":300}").getInt("result"));

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void httpRequestMakesThePagesRequestAndAnswersTheResponse() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            invoke("httpRequest", "{\"url\":\"http://localhost:" + server.getAddress().getPort()
                    + "/echo\",\"method\":\"post\",\"headers\":{\"X-Token\":\"t1\"},\"body\":\"ping\"}");
            JSONObject answer = null;
            for (int i = 0; i < 250 && answer == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                answer = answer();
            }

            assertEquals(1, answer.getInt("result"));
            assertEquals(201, answer.getInt("status"));
            assertEquals("POST t1 ping", answer.getString("data"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void getABTestAnswersTheSwitchValue() throws Exception {
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"payEntryStyle\":\"b\"}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);

        assertEquals("b", call("getABTest", "{\"key\":\"payEntryStyle\"}").getString("value"));
    }
}
