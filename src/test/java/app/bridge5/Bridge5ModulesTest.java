/*
 * Opens the web view activity under Robolectric and calls bridge modules as page script would,
 * through the __yodaBridge__ JavaScript interface, reading each answer from the last script the
 * web view evaluated. The Before method builds the page. call invokes a command and idles the main
 * looper so that posted work finishes, and answer parses the JSON argument of the callback script.
 * Dialog and picker tests find views by their text and click them before reading the answer.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.zip.CRC32;

/** A Yoda page calls the modules of the bridge package app.bridge5 through its __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class Bridge5ModulesTest {

    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;

    @Before
    public void openPage() {
        // The web view activity is started from a plain host activity; its start intent is taken
        // from the host's shadow to build it, and its first fragment holds the web view.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @After
    public void closePages() {
        OpenActivities.destroyAll();
    }

    private JSONObject call(String nameSpace, String command, String params) throws Exception {
        // The bridge object is the one registered on the system web view under __yodaBridge__;
        // "cb" is the callback id the answer script is matched by.
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        js.invoke(nameSpace, command, params, "cb");
        // Commands answer through posted work, so the looper must idle before the answer is read.
        ShadowLooper.idleMainLooper();
        return answer();
    }

    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The prefix up to and including the comma and space after "cb" is 29 characters, so the
        // substring starts at the JSON argument and drops the closing parenthesis; with no
        // matching script, the result is null.
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string; returns null if none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSystemModuleCopiesReadsAndChecksumsText() throws Exception {
        assertEquals(1, call("system", "copyToClipboard", "{\"text\":\"first line\\nsecond line\"}").getInt("result"));
        assertEquals("first line\nsecond line", call("system", "getClipboardText", "{}").getJSONObject("data").getString("text"));

        CRC32 crc = new CRC32();
        // The expected value is the standard CRC-32 of the text's UTF-8 bytes, compared as a long
        // because CRC32 gives an unsigned 32-bit value.
        crc.update("abc,def".getBytes("UTF-8"));
        assertEquals(crc.getValue(), call("system", "computeCrc32", "{\"text\":\"abc,def\"}").getJSONObject("data").getLong("crc32"));
    }

    @Test
    public void aBrightnessThatJsonCannotHoldAnswersAFailure() throws Exception {
        call("device", "setScreenBrightness", "{}"); // no number: the window's brightness becomes NaN

        // The stored NaN cannot go into a JSON number, so this read answers a failure code instead
        // of a value.
        assertEquals(125002, call("device", "getScreenBrightness", "{}").getInt("result"));
    }

    @Test
    public void theDeviceModuleRefusesAPermissionItDoesNotKnow() throws Exception {
        JSONObject answer = call("device", "checkPermission", "{\"permission\":\"teleport\"}");

        assertEquals(125007, answer.getInt("result"));
    }

    @Test
    public void theDeviceModuleChecksAPermissionWithTheAppsRequester() throws Exception {
        // Without the grant the check answers a code other than 1; granting camera on the
        // application's shadow makes the same call answer 1.
        assertEquals(125003, call("device", "checkPermission", "{\"permission\":\"camera\"}").getInt("result"));

        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        assertEquals(1, call("device", "checkPermission", "{\"permission\":\"camera\"}").getInt("result"));
    }

    @Test
    public void theDeviceModuleFindsTheVibratePermissionTheAppDeclares() throws Exception {
        // the system grants a permission of the normal level, as vibrate is, to an app whose manifest asks for it
        String[] asked = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // A grant is added only if the manifest asks for vibrate, so the test reflects the app's
        // own declaration.
        if (asked != null && Arrays.asList(asked).contains(Manifest.permission.VIBRATE)) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        }
        assertEquals(1, call("device", "checkPermission", "{\"permission\":\"vibrate\"}").getInt("result"));
    }

    @Test
    public void theDialogModuleAnswersTheChosenOptionOfItsActionSheet() throws Exception {
        call("dialog", "showActionSheet",
                "{\"title\":\"Sort\",\"options\":[{\"text\":\"Newest\",\"value\":\"new\"},{\"text\":\"Oldest\",\"value\":\"old\"}]}");

        // The action sheet's rows are found by their text; clicking one and idling the looper
        // delivers the answer.
        TextView oldest = findText(activity.getWindow().getDecorView(), "Oldest");
        assertNotNull(oldest);
        oldest.performClick();
        ShadowLooper.idleMainLooper();

        JSONObject answer = answer();
        assertEquals(1, answer.getInt("result"));
        assertEquals("old", answer.getJSONObject("data").getString("value"));
    }

    @Test
    public void theDatePickerAnswersTheChosenDayWithinItsRange() throws Exception {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2025, Calendar.DECEMBER, 31, 23, 59, 59);
        Calendar first = Calendar.getInstance();
        first.set(2024, Calendar.MARCH, 10, 12, 0, 0);
        call("datePicker", "showDatePicker", "{\"title\":\"Birthday\",\"startTimestamp\":" + start.getTimeInMillis()
                + ",\"endTimestamp\":" + end.getTimeInMillis() + ",\"defaultTimestamp\":" + first.getTimeInMillis() + "}");

        // Two parents up from the title's text view is the panel, and its second child holds the
        // wheels: child 0 is the year, with value 1 as the second year of the range, and child 2
        // is the day, where value 19 is the 20th.
        ViewGroup panel = (ViewGroup) findText(activity.getWindow().getDecorView(), "Birthday").getParent().getParent();
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1); // 2025
        ((NumberPicker) wheels.getChildAt(2)).setValue(19); // the 20th
        panel.findViewById(R.id.finish).performClick();
        ShadowLooper.idleMainLooper();

        Calendar chosen = Calendar.getInstance();
        // The month wheel is not touched, so the month stays at the default's; the year and day
        // follow the wheels.
        chosen.setTimeInMillis(answer().getJSONObject("data").getLong("timestamp"));
        assertEquals(2025, chosen.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, chosen.get(Calendar.MONTH));
        assertEquals(20, chosen.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aDarkTimePickerShowsLightWordsOnItsDarkPanel() throws Exception {
        call("datePicker", "showDatePicker", "{\"title\":\"Alarm\",\"style\":\"dark\",\"timeType\":2,\"defaultTimestamp\":1750000000000}");

        TextView title = findText(activity.getWindow().getDecorView(), "Alarm");
        ViewGroup wheels = (ViewGroup) ((ViewGroup) title.getParent().getParent()).getChildAt(1);
        // With style dark, the title and the wheel at child 3 both draw opaque white, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((NumberPicker) wheels.getChildAt(3)).getTextColor()); // the hour
    }

    @Test
    public void aDatePickerWithoutARangeLetsTheUserConfirmTheDay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MAY, 5, 12, 0, 0);
        call("datePicker", "showDatePicker", "{\"title\":\"Trip\",\"defaultTimestamp\":" + day.getTimeInMillis() + "}");

        View finish = ((View) findText(activity.getWindow().getDecorView(), "Trip").getParent().getParent()).findViewById(R.id.finish);
        // checkedPerformClick fails unless the view is shown and enabled, so the click itself
        // shows that a day can be confirmed without a range.
        shadowOf(finish).checkedPerformClick();
        ShadowLooper.idleMainLooper();

        // With no range given, the answer is the default day unchanged.
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(answer().getJSONObject("data").getLong("timestamp"));
        assertEquals(2024, chosen.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, chosen.get(Calendar.MONTH));
        assertEquals(5, chosen.get(Calendar.DAY_OF_MONTH));
    }
}
