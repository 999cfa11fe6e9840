/*
 * Drives the system module of the page's JavaScript bridge under Robolectric. Each test sets
 * Android state through shadows (permissions, location providers, telephony, connectivity,
 * packages, storage, settings, configuration, switches). It then invokes system commands through
 * the page's __yodaBridge__ interface and checks the JSON sent to the cb callback, or the dialogs,
 * views, toasts and intents that follow. Some answers arrive after the call returns, so those
 * tests feed a location or poll the main looper with short sleeps before reading answer. This
 * class has no @After, so the static state a test changes is put back in finally blocks.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.download.DownloadManager;
import permission.PermissionFrequencyManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import app.context.AppContextHolder;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.util.Collections;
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

    /**
     * Both fields are set in openPage; call and answer read the page's system web view.
     */
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;

    @Before
    public void openPage() {
        // A plain host activity only starts the web view; the recorded intent is then used to
        // build the real page activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Assumes the first fragment holds the web view that the bridge is bound to.
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    /**
     * Invokes a system command with callback id cb and idles the main looper. Returns answer(),
     * which is null while no callback script has been evaluated.
     */
    private JSONObject call(String command, String params) throws Exception {
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke("system", command, params, "cb");
        ShadowLooper.idleMainLooper();
        return answer();
    }

    /** The answer the page's callback got last (null when none). */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        // 29 is the length of the __yodaBridgeCallback__("cb", prefix; the substring stops one
        // character short of the end to drop the closing parenthesis.
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    @Test
    public void getAppInfoAnswersTheVersionAndLanguages() throws Exception {
        // versionName is static and shared by every test, so the old value is saved here and
        // restored in finally.
        String version = AppContextHolder.versionName;
        AppContextHolder.versionName = "12.3.40.1234";
        try {
            JSONObject info = call("getAppInfo", "{}").getJSONObject("data");

            // The test expects ver to keep only the first two dot-separated parts, so 12.3.40.1234
            // gives 12.3, while appVer keeps the full string.
            assertEquals("12.3", info.getString("ver"));
            assertEquals("12.3.40.1234", info.getString("appVer"));
            // Both are compared as serialized JSON arrays, so the order and content of the
            // supported languages must match exactly.
            assertEquals(new JSONArray(LanguageManager.getSupportedLanguages()).toString(), info.getJSONArray("supportLanguage").toString());
        } finally {
            AppContextHolder.versionName = version;
        }
    }

    @Test
    public void switchLanguageStoresTheChoice() throws Exception {
        call("switchLanguage", "{\"language\":\"ja\"}");

        // The stored choice is checked through resolveLocale: once ja is stored, an English
        // default is expected to resolve to Japanese.
        assertEquals("ja", LanguageManager.resolveLocale(Locale.ENGLISH).getLanguage());
        // then the app restarts (AppRestartTask, once the pending tasks ran off the main thread): its own launcher page, a new cleared task
        Intent restart = null;
        // Polls up to 200 times with a 10 ms sleep each, about two seconds in all. The sleep gives
        // background work time to post, and idling runs what it posted. The loop ends as soon as
        // the application records a started activity.
        for (int i = 0; i < 200 && restart == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            restart = shadowOf(app()).getNextStartedActivity();
        }
        // If no restart came within the limit, restart is null and this line throws, failing the
        // test.
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(), restart.getComponent());
    }

    /** The application the program started with (it keeps the first one for the process). */
    private static Application app() {
        return (Application) AppContextHolder.sContext;
    }

    /**
     * When granted is true, grants fine location to both the current Robolectric application and
     * app(), since app() may be an earlier application kept for the process. In both cases it
     * enables the GPS and network providers on app()'s location manager and returns its shadow for
     * simulateLocation.
     */
    private ShadowLocationManager locating(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        ShadowLocationManager manager = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    /**
     * Builds a network-provider location at the given coordinates, stamped with the current
     * wall-clock time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locationPermissionNeedsTheGrantAndGps() throws Exception {
        // No permission has been granted before locating(true), so hasPermission must be false
        // here.
        assertFalse(call("getSystemLocationPermission", "{}").getJSONObject("data").getBoolean("hasPermission"));
        locating(true);

        assertTrue(call("getSystemLocationPermission", "{}").getJSONObject("data").getBoolean("hasPermission"));
        // Once the permission is granted, getLocationPermission for the feed biz is expected to
        // agree with the system check.
        assertTrue(call("getLocationPermission", "{\"biz\":\"feed\"}").getJSONObject("data").getBoolean("hasPermission"));
    }

    @Test
    public void aRecentLocationAskCoolsDown() throws Exception {
        // The first check proves feed is not in cool-down before isIntervalPassed is called for
        // location and feed with true.
        assertFalse(call("isUserLocationInCoolDownTime", "{\"biz\":\"feed\"}").getJSONObject("data").getBoolean("inCoolDownTime"));
        PermissionFrequencyManager.getInstance().isIntervalPassed("location", true, "feed");

        assertTrue(call("isUserLocationInCoolDownTime", "{\"biz\":\"feed\"}").getJSONObject("data").getBoolean("inCoolDownTime"));
        // No permission is granted in this test, yet the test expects hasPermission to be true
        // while feed is in cool-down.
        assertTrue(call("getUserLocationPermission", "{\"biz\":\"feed\"}").getJSONObject("data").getBoolean("hasPermission"));
    }

    @Test
    public void currentLocationAnswersTheFixAndTheCityInfoKeepsIt() throws Exception {
        ShadowLocationManager manager = locating(true);
        // The call only starts locating, so its immediate answer is not read.
        call("requestCurrentLocation", "{\"biz\":\"feed\",\"noReGeoCode\":true}");
        // Delivering the fix and idling lets the bridge post its callback, which answer then
        // reads.
        manager.simulateLocation(fix(22.54, 114.06));
        ShadowLooper.idleMainLooper();

        assertEquals(22.54, answer().getJSONObject("data").getDouble("latitude"), 1e-6);
        // getLocationCityInfo is a separate call; its coordinates coming from the fix above show
        // that the location was kept after the first request finished.
        JSONObject cached = call("getLocationCityInfo", "{\"biz\":\"feed\"}").getJSONObject("data");
        assertEquals(114.06, cached.getDouble("longitude"), 1e-6);
        assertTrue(cached.getLong("locationTime") > 0);
    }

    @Test
    public void locationWithATitleAsksBeforeLocating() throws Exception {
        // locating(false) grants nothing, and the request carries a title, so the test expects a
        // dialog titled with it before any locating.
        locating(false);
        call("requestLocation", "{\"biz\":\"feed\",\"title\":\"Nearby works\",\"content\":\"Allow location\"}");

        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("Nearby works"));
    }

    @Test
    public void externalEntityLocationIsRoundedToTwoDecimals() throws Exception {
        ShadowLocationManager manager = locating(true);
        call("requestGCJ02LocationForExternalEntity", "{\"identifier\":\"shop\",\"scene\":\"map\"}");
        // The fix has four decimals so the rounding in the answer can be seen.
        manager.simulateLocation(fix(22.5432, 114.0579));
        ShadowLooper.idleMainLooper();

        JSONObject location = answer().getJSONObject("data");
        assertEquals(0, location.getInt("statusCode"));
        // With a 1e-9 tolerance the answer must be rounded, not merely close: 22.5432 is expected
        // as 22.54 and 114.0579 as 114.06.
        assertEquals(22.54, location.getDouble("latitude"), 1e-9);
        assertEquals(114.06, location.getDouble("longitude"), 1e-9);
    }

    @Test
    public void simOperatorInfoNamesBothCarriers() throws Exception {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
        // The network and SIM operator codes differ so that each answer field is checked against
        // its own source.
        telephony.setNetworkOperator("46001");
        telephony.setSimOperator("46000");

        JSONObject info = call("getSimOperatorInfo", "{}").getJSONObject("data");
        assertEquals("CUCC", info.getString("networkOperatorType"));
        assertEquals("CMCC", info.getString("simOperatorType"));
    }

    @Test
    public void deviceInfoAnswersTheModel() throws Exception {
        JSONObject info = call("getDeviceInfo", "{}").getJSONObject("data");

        // The answer is compared with the static model and sys values held by AppContextHolder.
        assertEquals(AppContextHolder.model, info.getString("mod"));
        assertEquals(AppContextHolder.sys, info.getString("sys"));
    }

    @Test
    public void installedAppVersionAnswersTheVersionName() throws Exception {
        // A minimal PackageInfo with a matching ApplicationInfo is enough for the shadow package
        // manager to list the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.reader";
        info.versionName = "3.2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        assertEquals("3.2.1", call("installedAppVersion", "{\"identifier\":\"com.example.reader\"}").getJSONObject("data").getString("versionName"));
    }

    @Test
    public void openPushPermissionOpensTheAppSettings() throws Exception {
        call("openPushPermission", "{}");

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The details-settings intent carries a package: URI, whose scheme-specific part is the
        // package name.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void openSettingNotificationOpensTheNotificationSettings() throws Exception {
        // Besides starting the intent, this command is expected to answer result 1.
        assertEquals(1, call("openSettingNotification", "{}").getInt("result"));

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // Notification settings take the package in the EXTRA_APP_PACKAGE extra rather than in the
        // intent data.
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void shareInvitationCodeShowsTheSharePanel() throws Exception {
        call("shareInvitationCode", "{\"code\":\"AB12CD\"}");

        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The panel counts as shown when any fragment is a DialogFragment that has created its
            // dialog; |= keeps the flag true once it is found.
            shown |= fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null;
        }
        assertTrue(shown);
    }

    @Test
    public void downloadStartsATask() throws Exception {
        // The permission goes to both applications for the same reason as in locating, and mounted
        // storage lets the download start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = "https://cdn.example.com/files/guide.pdf";
        call("download", "{\"url\":\"" + url + "\",\"action\":\"start\"}");

        // A task id found by URL proves a task was created; cancelling it keeps the
        // DownloadManager singleton from carrying a running task into other tests.
        Integer taskId = DownloadManager.getInstance().getTaskId(url);
        assertNotNull(taskId);
        DownloadManager.getInstance().cancel(taskId);
    }

    @Test
    public void downloadWithoutStorageAnswersFailureAndStartsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removed storage is the only difference from downloadStartsATask, which isolates the
        // storage state as the cause of the failure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        String url = "https://cdn.example.com/files/manual.pdf";
        JSONObject answer = call("download", "{\"url\":\"" + url + "\",\"action\":\"start\"}");

        // String.valueOf(answer) is the failure message, so a null or unexpected answer is
        // printed; the answer only needs to contain fail somewhere.
        assertTrue(String.valueOf(answer), answer != null && answer.toString().contains("fail"));
        assertNull(DownloadManager.getInstance().getTaskId(url));
    }

    @Test
    public void downloadWithoutThePermissionAsksForItOverThePage() throws Exception {
        // The permission is denied on app() only, and the current Robolectric application is left
        // as it is.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject answer = call("download", "{\"url\":\"https://cdn.example.com/files/map.pdf\",\"action\":\"start\"}");

        // While the permission request is shown over the page, no callback has been sent yet, so
        // answer is null.
        assertNull(String.valueOf(answer), answer);
        // shows only counts visible text views, so the continue button must be on screen, not just
        // in the hierarchy.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.permission_button_continue)));
    }

    @Test
    public void networkTypeAnswersWifi() throws Exception {
        // Sets a connected Wi-Fi NetworkInfo on the current application's connectivity service;
        // the test expects the net field to be WIFI.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        assertEquals("WIFI", call("getNetworkType", "{}").getJSONObject("data").getString("net"));
    }

    @Test
    public void invitationCodeAlertShowsTheOwnCodeNotice() throws Exception {
        call("showInvitationCodeAlert", "{\"type\":2}");

        // The expected text is read from resources, so it matches whatever locale the test runs
        // in.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.valmedex_own_code)));
    }

    @Test
    public void deleteAccountOpensTheLoginPage() throws Exception {
        call("deleteAccount", "{}");

        Intent login = shadowOf(activity).getNextStartedActivity();
        // Only checks, ignoring case, that the started component's class name contains login.
        assertTrue(login.getComponent().getClassName().toLowerCase(Locale.US).contains("login"));
    }

    @Test
    public void successToastShowsTheSuccessIcon() throws Exception {
        call("showSuccessToast", "{\"msg\":\"Saved\"}");

        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Saved", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        // The icon is identified by the drawable resource it was created from, not by its pixels.
        assertEquals(R.drawable.success_toast, shadowOf(((ImageView) toast.findViewById(R.id.toast_icon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Searches depth-first and returns true only for a TextView that is shown and has exactly this
     * text. The !found condition stops scanning children after the first match.
     */
    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void getIsGpsOpenFollowsTheGpsProvider() throws Exception {
        ShadowLocationManager manager = locating(false);
        // locating(false) enables both providers, so GPS is switched off explicitly for the first
        // check and on again for the second.
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(call("getIsGPSOpen", "{}").getJSONObject("data").getBoolean("isGPSOpen"));

        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(call("getIsGPSOpen", "{}").getJSONObject("data").getBoolean("isGPSOpen"));
    }

    @Test
    public void isBottomNavigationBarShownWithTheDefaultCheckFollowsTheStoredSetting() throws Exception {
        // Writes navigationbar_is_min on app()'s content resolver; with needDefCheck true the test
        // expects 0 to answer shown and 1 to answer hidden.
        Settings.Global.putInt(app().getContentResolver(), "navigationbar_is_min", 0);
        assertTrue(call("isBottomNavigationBarShown", "{\"needDefCheck\":true}").getJSONObject("data").getBoolean("shown"));
        Settings.Global.putInt(app().getContentResolver(), "navigationbar_is_min", 1);
        assertFalse(call("isBottomNavigationBarShown", "{\"needDefCheck\":true}").getJSONObject("data").getBoolean("shown"));
    }

    @Test
    public void deviceIsLandscapeFollowsTheOrientation() throws Exception {
        // This Configuration object is shared and changed in place, so its orientation is reset to
        // portrait in finally.
        Configuration configuration = AppContextHolder.getApplication().getResources().getConfiguration();
        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        assertFalse(call("deviceIsLandscape", "{}").getJSONObject("data").getBoolean("isLandscape"));
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        try {
            assertTrue(call("deviceIsLandscape", "{}").getJSONObject("data").getBoolean("isLandscape"));
        } finally {
            configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        }
    }

    @Test
    public void locationWithoutCustomDialogLocatesStraightAway() throws Exception {
        ShadowLocationManager manager = locating(true);
        call("requestLocationWithoutCustomDialog", "{\"biz\":\"feed\"}");
        manager.simulateLocation(fix(30.27, 120.15));
        // Polls up to 100 times at 20 ms, about two seconds, until a callback appears; a null
        // located after the loop fails the test.
        JSONObject located = null;
        for (int i = 0; i < 100 && located == null; i++) {
            Thread.sleep(20); // the names are looked up off the main thread
            ShadowLooper.idleMainLooper();
            located = answer();
        }

        assertEquals(120.15, located.getJSONObject("data").getDouble("longitude"), 1e-6);
    }

    @Test
    public void collapseKeyboardHidesTheKeyboard() throws Exception {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is shown first, so the assertion proves collapseKeyboard hid it, not that
        // it was never visible.
        keyboard.showSoftInput(activity.getWindow().getDecorView(), 0);

        call("collapseKeyboard", "{}");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void downloadProgressOfAUrlWithNoTaskAnswersPaused() throws Exception {
        // A URL with no download task is expected to report the stage pause and not an error.
        assertEquals("pause", call("downloadProgress", "{\"url\":\"https://cdn.example.com/files/none.zip\"}").getJSONObject("data").getString("stage"));
    }

    @Test
    public void aCrossDomainInvitationCodeWithCrossDomainOffAnswersMinusOne() throws Exception {
        // disableCrossDomain is pushed as a HIGH priority switch and removed in finally, since
        // this class has no @After.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString("{\"disableCrossDomain\":true}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        try {
            JSONObject token = call("verifyInvitationCode", "{\"code\":\"7B12CD\"}").getJSONObject("data");
            // With this switch on, the test expects status -1 and an empty inviterToken for the
            // code.
            assertEquals(-1, token.getInt("status"));
            assertEquals("", token.getString("inviterToken"));
        } finally {
            SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
        }
    }
}
