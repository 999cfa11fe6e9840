/*
 * Drives the UI module of a web page's JavaScript bridge under Robolectric. Before each test,
 * openPage starts the web view activity and keeps its web view. Each test then calls a command
 * through the same bridge object the page's JS would use, and idles the main looper so the posted
 * work runs. It then searches the view tree for the UI that was shown, and parses the callback
 * script the bridge evaluated back into the page. After each test, OpenActivities.destroyAll runs
 * so that no window is left over for the next test.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import app.router3.KrouterDispatcher;
import route.RouteRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A Yoda page calls the bridge center's UI module (PopupBridgeImpl) through its __yodaBridge__. */
@RunWith(RobolectricTestRunner.class)
public class UiBridgeFunctionsTest {

    /**
     * Both fields are set again by openPage before each test; call and answer read the page
     * through them.
     */
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;

    @Before
    public void openPage() {
        // Robolectric records the start intent instead of launching the activity, so the next line
        // takes it with getNextStartedActivity and builds the real activity from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Assumes the first fragment the manager lists is the web view fragment; the cast throws
        // otherwise.
        page = (YodaBaseWebView) ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    @After
    public void closePages() {
        OpenActivities.destroyAll();
    }

    /** The page's call as its JS makes it. */
    private void call(String command, String params) {
        // Fetches the object registered on the underlying system web view under the bridge's JS
        // name, the same one the page reaches.
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        // Module "ui" with callback id "cb"; answer searches the evaluated script for this same
        // id.
        js.invoke("ui", command, params, "cb");
        // Runs what the bridge posted to the main thread, so the UI is shown or the callback
        // evaluated before the test checks it.
        ShadowLooper.idleMainLooper();
    }

    /** The answer the page's callback got last (null when none). */
    private JSONObject answer() throws Exception {
        // Only the last evaluated script is read, so an answer is found only if nothing else was
        // evaluated after it.
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script == null ? -1 : script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        // The prefix searched for is 29 characters long: 22 for the callback name and 7 for ("cb",
        // with its space. Skipping them and dropping the last character leaves the JSON argument,
        // which assumes the script ends with the call's closing parenthesis.
        return start < 0 ? null : new JSONObject(script.substring(start + 29, script.length() - 1));
    }

    /**
     * Searches from the window's decor view; a null result lets tests check that a dialog's view
     * has gone.
     */
    private TextView findText(String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly;
     * contentEquals compares the CharSequence itself, so styled text matches too.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The ViewGroup check in the loop condition makes a leaf view skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Submit sits right of the picker's title in its title bar. */
    private void submitPickerTitled(String title) {
        // Takes the title's parent as the bar; index 2 requires at least three children, with
        // submit third.
        ViewGroup bar = (ViewGroup) findText(title).getParent();
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectCityShowsTheDefaultCityAndAnswersItOnSubmit() throws Exception {
        call("selectCity", "{\"defaultCityCode\":\"440300\",\"title\":\"Your city\"}");

        assertTrue(findText("Your city").isShown());
        // Submitting without changing the selection answers the default code, and the picker
        // closes, so its title is no longer found.
        submitPickerTitled("Your city");
        JSONObject city = answer().getJSONObject("data").getJSONObject("city");
        assertEquals("440300", city.getString("cityCode"));
        assertEquals("Guangdong", city.getString("provinceName"));
        assertEquals("Shenzhen", city.getString("cityName"));
        assertNull(findText("Your city"));
    }

    @Test
    public void aDialogOfThreeButtonsListsEachAsARowAndAnswersTheTappedOne() throws Exception {
        call("showDialog", "{\"title\":\"Keep it?\",\"positiveButton\":{\"text\":\"Yes\"},"
                + "\"neutralButton\":{\"text\":\"Maybe\"},\"negativeButton\":{\"text\":\"No\"}}");

        // The click goes to the label's parent row rather than the TextView itself.
        assertTrue(findText("No").isShown());
        ((View) findText("Maybe").getParent()).performClick();
        // Idles so the callback script is evaluated before answer reads it.
        ShadowLooper.idleMainLooper();
        // The neutral button is the one tapped, and 2 is the buttonType expected for it.
        assertEquals(2, answer().getJSONObject("data").getInt("buttonType"));
    }

    @Test
    public void aCityPickerForcedOnTopOfAKrnSheetLiesInTheSheetsWindow() {
        // Opens a bottom sheet through the router, then idles so the sheet is showing before the
        // picker is requested.
        KrouterDispatcher.route(RouteRequest.fromUri(activity, "kwai://kds/react/bottom_sheet?bundleId=B&componentName=S&height=0.5"), null);
        ShadowLooper.idleMainLooper();
        call("selectCity", "{\"title\":\"Deliver to\",\"forceDialogTop\":true}");

        // laid in the page's window, it lay under the sheet's, out of reach
        assertNull(findText("Deliver to"));
        // Searches the decor view of the most recently shown dialog's window instead of the page's
        // window.
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Deliver to").isShown());
    }

    @Test
    public void showPickerShowsTheColumnsAndAnswersTheChosenRows() throws Exception {
        // Two columns with "default" values l and b, so submitting unchanged should answer the
        // full rows Large and Blue, in column order.
        call("showPicker", "{\"param\":{\"column\":2,\"headerText\":\"Size and colour\","
                + "\"datas\":[[{\"value\":\"s\",\"text\":\"Small\"},{\"value\":\"l\",\"text\":\"Large\"}],"
                + "[{\"value\":\"r\",\"text\":\"Red\"},{\"value\":\"b\",\"text\":\"Blue\"}]],"
                + "\"default\":[{\"value\":\"l\"},{\"value\":\"b\"}]}}");

        assertTrue(findText("Size and colour").isShown());
        submitPickerTitled("Size and colour");
        JSONObject answer = answer();
        // Result 1 marks the answer as a submit.
        assertEquals(1, answer.getInt("result"));
        assertEquals("[{\"value\":\"l\",\"text\":\"Large\"},{\"value\":\"b\",\"text\":\"Blue\"}]",
                answer.getJSONObject("data").getJSONArray("items").toString());
    }

    @Test
    public void showBottomAlertShowsTheAlertUntilItsButtonIsPressed() {
        call("showBottomAlert", "{\"titleText\":\"Storage almost full\",\"contentText\":\"Free some space\",\"positiveText\":\"Got it\"}");

        assertTrue(findText("Storage almost full").isShown());
        assertTrue(findText("Free some space").isShown());
        // The alert's only button is clicked; after idling, its title is expected to be gone from
        // the view tree.
        findText("Got it").performClick();
        ShadowLooper.idleMainLooper();
        assertNull(findText("Storage almost full"));
    }

    @Test
    public void updateBottomNavigationBarColorColoursTheNavigationBar() {
        // #fff is a three-digit light colour.
        call("updateBottomNavigationBarColor", "{\"color\":\"#fff\"}");

        // the app's windows are laid out edge to edge (its Android 15 target), where the bar keeps no colour
        // of its own and the page shows under it: a light colour asks for dark navigation icons
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0);
    }

    @Test
    public void setStatusBarStyleGivesAPageUnderTheStatusBarDarkBarText() throws Exception {
        // no translucent flag: the app's Android 15 target lays every window under the bar
        call("setStatusBarStyle", "{\"style\":0}");

        // Style 0 is expected to answer result 1 and set the light status bar flag, which draws
        // the status text dark.
        assertEquals(1, answer().getInt("result"));
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
