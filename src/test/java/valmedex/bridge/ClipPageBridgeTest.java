/*
 * Drives the web page's JavaScript bridge under Robolectric. openPage starts the web view activity
 * from a plain host activity, takes the web view of its first fragment, and returns the object
 * registered on it as "__yodaBridge__". Each test calls invoke on that object the way page script
 * would. The answer comes back as JavaScript evaluated on the same web view, so the tests read the
 * last evaluated script. openPage sets the fields web and page, so it must run before a test reads
 * them.
 */
package valmedex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.TextView;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A web page asks the klingai module to cut its video: the clip page opens and answers the chosen range. */
@RunWith(RobolectricTestRunner.class)
public class ClipPageBridgeTest {

    private KwaiYodaWebViewActivity web;
    private YodaBaseWebView page;

    /**
     * Order matters here: the host must start the web view first, because the intent it records is
     * what builds the web activity. getFragments().get(0) expects the web fragment to be the only
     * or first fragment.
     */
    private YodaJavascriptBridge openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/clip");
        web = Robolectric.buildActivity(KwaiYodaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page = ((KwaiYodaWebViewFragment) web.getSupportFragmentManager().getFragments().get(0)).getWebView();
        return (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
    }

    /**
     * Runs after every test, also after a failing one, so activities opened by one test are not
     * carried into the next.
     */
    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theClipPageAnswersThePageWithTheRangeAndFrameItConfirms() throws Exception {
        YodaJavascriptBridge js = openPage();
        // The arguments are the module, the method, the JSON parameters and the callback id "cut".
        // The answer script is later found by that id.
        js.invoke("klingai", "cutVideoWithinDuration",
                "{\"originUrl\":\"https://m.example.com/v.mp4\",\"videoDuration\":12000,\"minClipDuration\":2000,"
                        + "\"maxClipDuration\":5000,\"cover\":{\"url\":\"https://m.example.com/c.png\"}}", "cut");
        // Lets the work posted by invoke run, so the clip activity has been started before its
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent clip = shadowOf(web).getNextStartedActivity();
        assertEquals(ValmeDexSinglePageActivity.class.getName(), clip.getComponent().getClassName());
        // The clip page is built from the very intent the web activity started, so it gets the
        // request's extras.
        Activity clipPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, clip).setup().get();
        ShadowLooper.idleMainLooper();
        // The expected tip follows from the request: maxClipDuration 5000 and minClipDuration 2000
        // show as 5s and 2s, and 5000 − 2000 = 3000 shows as 3s.
        assertEquals("Clip 3s (from 2s to 5s)",
                ((TextView) clipPage.findViewById(R.id.valmedex_video_range_tip)).getText().toString());

        clipPage.findViewById(R.id.valmedex_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clipPage.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself. The clip page's
        // code and intent are passed to the web activity here, and that is what makes it answer
        // the page.
        shadowOf(web).receiveResult(clip, shadowOf(clipPage).getResultCode(), shadowOf(clipPage).getResultIntent());
        ShadowLooper.idleMainLooper();

        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The script carries the callback id, the JSON answer and one closing character. Skipping
        // "\"cut\", " (7 characters) and dropping the last character leaves only the JSON. For
        // example, f("cut", {...}) yields {...}.
        JSONObject answer = new JSONObject(script.substring(script.indexOf("\"cut\", ") + 7, script.length() - 1));
        JSONObject range = answer.getJSONObject("data").getJSONObject("data");
        assertEquals(0, range.getLong("startTime"));
        // The confirmed range starts at 0 and is 3000 long, the same 3s the tip showed.
        assertEquals(3000, range.getLong("endTime"));
        assertEquals(0, range.getLong("frameTime"));
    }

    /**
     * Native graphics mode makes eraseColor and the PNG compression work on real pixels, so the
     * colour extraction has an actual image to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smartExtractColorAnswersTheColourOfAnOrangePicture() throws Exception {
        // A single-colour 8×8 picture is sent as a base64 data URL, so no network fetch is needed.
        // NO_WRAP keeps line breaks out of the JSON string.
        Bitmap orange = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        orange.eraseColor(0xFFDE9459);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        orange.compress(Bitmap.CompressFormat.PNG, 100, png);
        openPage().invoke("klingai", "smartExtractColorFromImage", "{\"url\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}", "color");
        // The extraction finishes asynchronously, so the test polls up to 600 × 50 ms = 30 s. Each
        // round idles the main looper so posted answers run. String.valueOf turns a still-null
        // script into "null" rather than throwing.
        for (int i = 0; i < 600 && !String.valueOf(shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript()).contains("color"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String answer = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        // The whole script is the failure message, so a failing run shows what came back.
        assertTrue(answer, answer.contains("\"data\":\"#D89058\"")); // Palette's default filter dropped the tone: #000000
    }
}
