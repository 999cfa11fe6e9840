/*
 * Robolectric tests for the container functions registered under the namespace "": each test opens
 * a Yoda page, calls a command through the page's __yodaBridge__ with callback id "cb", and checks
 * the JSON that the callback script carries, together with what the command did on the device.
 * invoke() only calls the command and idles the main looper; answer() parses the last evaluated
 * script; call() does both. Commands that wait on the user or on I/O are driven on by hand: a
 * dialog click, a permission result, an album result, or polling for an HTTP reply. Switch configs
 * are cleared after each test.
 */
package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumPlugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.kling.R;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A Yoda page calls the container's one-method functions (WebViewBridgeFunctions, which YodaInitializer
 * registers under the namespace "") through its __yodaBridge__.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeFunctionsTest {

    /**
     * Both fields are set again by openPage before every test, so no test sees the previous test's
     * page.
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

    @After
    public void clearSwitches() {
        // Keeping an empty set at HIGH priority drops the switch configs a test set, such as
        // getABTest's payEntryStyle, so they do not reach the next test.
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    private void invoke(String command, String params) {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke("", command, params, "cb");
        // Idling runs the work the command posted to the main looper; answers that come later need
        // their own idling, as in the dialog, permission, album and HTTP tests.
        ShadowLooper.idleMainLooper();
    }

    /** The answer the page's callback got last; null when none yet. */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        // start + 29 skips the mark __yodaBridgeCallback__("cb", , which is 29 characters long,
        // and the last character dropped is the closing parenthesis.
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    private JSONObject call(String command, String params) throws Exception {
        invoke(command, params);
        return answer();
    }

    @Test
    public void showDialogAnswersWhichButtonClosedIt() throws Exception {
        // invoke rather than call, because the dialog answers only after a button is clicked.
        invoke("showDialog", "{\"title\":\"Leave?\",\"content\":\"Unsaved\",\"positiveText\":\"Leave\",\"negativeText\":\"Stay\"}");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsaved", shadowOf(dialog).getMessage().toString());
        // Clicks the negative button, labelled "Stay"; the answer must then be result 1 with
        // button "negative".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        JSONObject answer = answer();
        assertEquals(1, answer.getInt("result"));
        assertEquals("negative", answer.getString("button"));
    }

    @Test
    public void openTransparentWebViewOpensTheUrlInANewPage() throws Exception {
        // The command must answer result 1 and start a KwaiYodaWebViewActivity from the calling
        // activity, with the URL under KEY_URL.
        assertEquals(1, call("openTransparentWebView", "{\"url\":\"https://m.example.com/pay\"}").getInt("result"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.com/pay", started.getStringExtra(KwaiWebViewActivity.KEY_URL));
    }

    @Test
    public void injectCookieStoresThePagesCookiesForTheUrl() throws Exception {
        // Cookies come as an array of "name=value" strings for the given URL; afterwards the
        // CookieManager's cookie string for that URL must contain sid=42.
        assertEquals(1, call("injectCookie", "{\"url\":\"https://m.example.com/\",\"cookies\":[\"sid=42\"]}").getInt("result"));

        assertTrue(CookieManager.getInstance().getCookie("https://m.example.com/").contains("sid=42"));
    }

    @Test
    public void requestLocationPermissionAnswersGrantedOnceTheUserAllowsIt() throws Exception {
        // No answer comes yet: the command asks for the permission and waits for the user's
        // choice.
        assertNull(call("requestLocationPermission", "{}"));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the user allows it in the system's dialog
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // Plays the user's choice by granting the requested permissions and passing the result
        // back with the same request code; grant results are matched to requestedPermissions by
        // index.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertTrue(answer().getBoolean("granted"));
    }

    /** Lets the main looper run until done holds (the album reads the media store off it), up to 60 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass moves the main looper on by 16 ms and then sleeps 20 ms of real time, so work
        // on other threads can post its results; the loop ends once done holds or after 60 s.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold once time is up.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void selectScreenshotAnswersThePicturePickedInTheAlbumAndAClosedAlbumTheCancel() throws Exception {
        DeviceMedia.install();
        // Adds one picture to the device media store and keeps the path that the pick round must
        // answer.
        String picture = DeviceMedia.addPicture("screenshot.jpg", Color.BLUE, 1_700_000_000L);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        // The first round closes the album without a pick and must answer the cancel; the second
        // picks the first cell and must answer that picture's path.
        for (boolean pick : new boolean[] {false, true}) {
            // Resets the album plugin's last open time before each round, so both rounds open the
            // album from the same state.
            AlbumPlugin.getInstance().lastOpenTime = 0L;
            invoke("selectScreenshot", "{}");
            // selectScreenshot starts the album for a result from the web activity; the album is
            // built from that recorded intent.
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(AlbumGifshowActivity.class.getName(), opened.intent.getComponent().getClassName());
            ActivityController<AlbumGifshowActivity> albumPage = Robolectric.buildActivity(AlbumGifshowActivity.class, opened.intent).setup();
            AlbumGifshowActivity album = albumPage.get();
            if (pick) {
                RecyclerView cells = album.findViewById(R.id.album_view_list);
                // The cells fill only after the media store has been read off the main looper, so
                // the test waits for the first view holder before clicking it.
                waitFor(() -> cells.getAdapter() != null && cells.findViewHolderForAdapterPosition(0) != null);
                cells.findViewHolderForAdapterPosition(0).itemView.performClick();
                waitFor(() -> album.findViewById(R.id.next_step).isEnabled());
                album.findViewById(R.id.next_step).performClick();
            } else {
                album.onBackPressed();
            }
            assertTrue(album.isFinishing());
            // Hands the album's result code and intent back to the web activity as the return from
            // the album.
            shadowOf(activity).receiveResult(opened.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
            albumPage.pause().stop().destroy();
            ShadowLooper.idleMainLooper();

            JSONObject answer = answer();
            assertEquals(pick ? 1 : 0, answer.getInt("result"));
            // A pick answers result 1 with the picture's path; a back press answers result 0 with
            // the message "user canceled".
            assertEquals(pick ? picture : "user canceled", pick ? answer.getString("path") : answer.getString("message"));
        }
    }

    @Test
    public void getLocationAndSyncLocationAnswerTheLastKnownLocation() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        // Enables GPS and sets its last known fix to latitude 48.85, longitude 2.35; the
        // permission is granted above.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Both commands must answer the same last known fix, to within 1e-9.
        for (String command : new String[] {"getLocation", "syncLocation"}) {
            JSONObject answer = call(command, "{}");
            assertEquals(command, 48.85, answer.getDouble("latitude"), 1e-9);
            assertEquals(command, 2.35, answer.getDouble("longitude"), 1e-9);
        }
    }

    @Test
    public void startVibrateVibratesForTheDuration() throws Exception {
        // A duration of 300 must leave the vibrator running for 300 ms.
        assertEquals(1, call("startVibrate", "{\"duration\":300}").getInt("result"));

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void httpRequestMakesThePagesRequestAndAnswersTheResponse() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the request URL then
        // uses the port that was given.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            // The reply echoes method, X-Token header and body as "METHOD token body"; for the
            // call below that is "POST t1 ping", so it shows the lowercase "post" was sent as POST
            // with the header and body.
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // 201 rather than 200, so the answer's status must be the one the server sent.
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
            // The reply arrives asynchronously, so the answer is polled up to 250 times at 20 ms,
            // about 5 s, idling the looper each time.
            for (int i = 0; i < 250 && answer == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                answer = answer();
            }

            assertEquals(1, answer.getInt("result"));
            assertEquals(201, answer.getInt("status"));
            assertEquals("POST t1 ping", answer.getString("data"));
        } finally {
            // Stops the server at once, with no delay, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void getABTestAnswersTheSwitchValue() throws Exception {
        // Sets payEntryStyle to "b" at HIGH priority; clearSwitches removes it after the test.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"payEntryStyle\":\"b\"}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);

        assertEquals("b", call("getABTest", "{\"key\":\"payEntryStyle\"}").getString("value"));
    }
}
