/*
 * Exercises the klingai bridge namespace from an RN create page. Setup runs the bridge
 * initializer, routes a krn create link through the router activity into the RN activity, and
 * attaches a web view page to it. call sends a klingai command and returns the page's last
 * evaluated script, and answerOf feeds a result to the RN activity for a started intent and
 * returns the resulting answer. Most tests go in the same order: call, read the intent the RN page
 * started, check its target and extras, then answer it. The audio clip tests also build the
 * started page and check its crop times, playback, handle drags, source sheet and album limits.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge2.BridgeInitializer;
import app.edit.state.OperationInfo;
import app.edit.state.ReferenceImageList;
import app.edit.state.WorkDraft;
import app.exception.HapticFeedback;
import app.webview.function.BridgeCenterFunction;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorPageFeedFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.audio.ValmeDexAiAudioEditPage;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaEditPage;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPage;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import app.album.AlbumPlugin;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.videoclip.VideoClipInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import plugin.PluginManager;

/** The create page's calls to the klingai module, as an RN page makes them. */
@RunWith(RobolectricTestRunner.class)
public class KlingaiCreateFunctionsTest {
    /**
     * Both fields are rebuilt before every test, so no test sees another test's RN page or web
     * view.
     */
    private KwaiRnActivity rnPage;
    private YodaBaseWebView page;

    @Before
    public void openTheCreatePage() {
        ((BridgeInitializer) PluginManager.get(-288137239)).getInitializer().onInit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://krn?bundleId=create&componentName=Main"));
        KrnRouterActivity router = Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get();
        rnPage = Robolectric.buildActivity(KwaiRnActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        page = new YodaBaseWebView(rnPage);
    }

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    /**
     * Always targets the klingai namespace with callback "cb1", and drains the main looper before
     * reading, because answers are posted there.
     */
    private String call(String command, String params) {
        new BridgeCenterFunction().handle(page, "klingai", command, params, "cb1");
        ShadowLooper.idleMainLooper();
        return shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
    }

    /**
     * The result is delivered for the exact intent that was started, which lets the RN page match
     * it to the waiting callback.
     */
    private String answerOf(Intent started, int resultCode, Intent data) {
        shadowOf(rnPage).receiveResult(started, resultCode, data);
        ShadowLooper.idleMainLooper();
        return shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
    }

    /**
     * Pages in this namespace open through the single-page activity, which chooses the page from
     * the component_page class extra.
     */
    private static void assertOpens(Intent started, Class<?> pageClass) {
        assertEquals(ValmeDexSinglePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pageClass, started.getSerializableExtra("component_page"));
    }

    @Test
    public void selectReferenceImageAreaOpensTheAreaEditorAndAnswersTheChosenArea() {
        call("selectReferenceImageArea", "{\"imgList\":[{\"name\":\"cat\",\"url\":\"https://cdn.example.com/cat.png\"}],\"selectedIndex\":0}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertOpens(started, ValmeDexImageReferenceAreaEditPage.class);
        ReferenceImageList sent = (ReferenceImageList) started.getSerializableExtra("params");
        assertEquals("https://cdn.example.com/cat.png", sent.referImageList.get(0).url);
        // The sent list is changed and then returned as the result, so the answer can contain
        // cat-area only if it is built from the result extra.
        sent.referImageList.get(0).name = "cat-area";
        String answer = answerOf(started, Activity.RESULT_OK, new Intent().putExtra("result_data", sent));
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("cat-area"));
    }

    @Test
    public void getKLSwitchDataAnswersTheStoredSwitchesOnly() {
        ValmeDexSwitchManager.INSTANCE.putValue("kl_omni_open", true);
        ValmeDexSwitchManager.INSTANCE.putValue("kl_omni_style", "wide");
        String answer = call("getKLSwitchData", "{\"keys\":[{\"key\":\"kl_omni_open\"},{\"key\":\"kl_omni_style\"},{\"key\":\"kl_absent\"}]}");
        // kl_absent has no stored value, so it must be left out of the answer rather than sent as
        // null.
        assertTrue(answer, answer.contains("{\"key\":\"kl_omni_open\",\"value\":true}")
                && answer.contains("{\"key\":\"kl_omni_style\",\"value\":\"wide\"}") && !answer.contains("kl_absent"));
    }

    @Test
    public void getKLSwitchDataSyncReturnsTheSwitchValue() {
        ValmeDexSwitchManager.INSTANCE.putValue("kl_max_refs", 4);
        String answer = call("getKLSwitchDataSync", "{\"keys\":[{\"key\":\"kl_max_refs\"}]}");
        // The stored integer 4 must stay a JSON number in the answer, not become a string.
        assertTrue(answer, answer.contains("{\"key\":\"kl_max_refs\",\"value\":4}"));
    }

    @Test
    public void jumpToOmniWorkDetailOpensTheWorkAndAnswersTheOperation() {
        call("jumpToOmniWorkDetail", "{\"workId\":\"w42\"}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        // Work details open in a fragment host rather than the single-page host, with the fragment
        // class in the fragment extra.
        assertEquals(ValmeDexSingleFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(DalriNorPageFeedFragment.class, started.getSerializableExtra("fragment"));
        assertEquals("w42", started.getStringExtra("work_id"));
        assertEquals("Omni", started.getStringExtra("type"));
        OperationInfo op = new OperationInfo();
        op.setOperationType("reEdit");
        String answer = answerOf(started, Activity.RESULT_OK, new Intent().putExtra("result_data", op));
        // The OperationInfo result is serialized into the answer, and its operation type must
        // survive as a JSON field.
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("\"operationType\":\"reEdit\""));
    }

    @Test
    public void multiModalVideoEditOpensTheMaskEditorAndAnswersItsDraft() {
        call("multiModalVideoEdit", "{\"url\":\"https://cdn.example.com/v.mp4\",\"workId\":\"w7\"}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertOpens(started, ValmeDexVideoAldaTroPage.class);
        assertEquals("w7", ((WorkDraft) started.getSerializableExtra("params")).workId);
        String answer = answerOf(started, Activity.RESULT_OK, new Intent().putExtra("result_data", "draft-9"));
        // A plain string result is passed back unchanged as data, with result 1.
        assertTrue(answer, answer.contains("\"cb1\", {\"result\":1,\"data\":\"draft-9\"}"));
    }

    @Test
    public void aiSoundVideoClipOpensTheAudioEditorAndAnswersTheCutClip() {
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"clipStart\":1000,\"clipEnd\":5000}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertOpens(started, ValmeDexAiAudioEditPage.class);
        VideoClipInfo sent = (VideoClipInfo) started.getSerializableExtra("params");
        assertEquals("https://cdn.example.com/s.mp4", sent.getUrl());
        // clipEnd is read back as a long, so 5000 in the params becomes 5000L.
        assertEquals(5000L, sent.getClipEnd());
        // the page itself starts: its crop strip's views take the code's ConstraintLayout params
        Robolectric.buildActivity(ValmeDexSinglePageActivity.class, started).setup();
        sent.setClipUrl("https://cdn.example.com/s-cut.mp4");
        String answer = answerOf(started, Activity.RESULT_OK, new Intent().putExtra("result_data", sent));
        assertTrue(answer, answer.contains("\"cb1\", {\"result\":1,\"data\":{") && answer.contains("s-cut.mp4"));
    }

    @Test
    public void aiSoundVideoClipShowsTheWholeClipAsTheRangeBeforeAnyDrag() {
        // With no clipStart or clipEnd the range covers the whole 9000 ms: the handles read 00:00
        // and 00:09, and the progress shows position over length.
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("00:00", ((TextView) audioPage.findViewById(R.id.valmedex_crop_left_time)).getText().toString());
        assertEquals("00:09", ((TextView) audioPage.findViewById(R.id.valmedex_crop_right_time)).getText().toString());
        assertEquals("00:00/00:09", ((TextView) audioPage.findViewById(R.id.valmedex_video_time_progress)).getText().toString());
    }

    /** The clip's length sets the crop's end, a range handed in too. */
    @Test
    public void aiSoundVideoClipRangeEndsWhereTheClipEnds() {
        // Here the left time follows clipStart (3000 ms reads 00:03), while the right time reads
        // 00:16 from the 16000 ms duration rather than from clipEnd's 9000.
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":16000,\"clipStart\":3000,\"clipEnd\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("00:03", ((TextView) audioPage.findViewById(R.id.valmedex_crop_left_time)).getText().toString());
        assertEquals("00:16", ((TextView) audioPage.findViewById(R.id.valmedex_crop_right_time)).getText().toString());
    }

    /**
     * A tap on the clip plays it: our port called play(), which starts a player only in the clip page's preview mode.
     * Its play time follows the playing clip (our player stand-in reported the position only at a seek, so it stood at 00:00).
     */
    @Test
    public void aiSoundVideoClipPlaysItsClipOnATap() {
        // Every source reports a 9000 ms length with no preparation delay, so the shadow player
        // prepares at once and can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9_000, 0));
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        PostMaskVideoView clip = audioPage.findViewById(R.id.valmedex_post_cover_video_view);
        clip.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clip.getPlayer().getMediaPlayer().isPlaying());
        // Advancing the looper 1.5 s moves playback forward; times show in whole seconds, so 1500
        // ms reads 00:01.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("00:01/00:09", ((TextView) audioPage.findViewById(R.id.valmedex_video_time_progress)).getText().toString());
    }

    /** After a drag of the end handle the play line stands at the start, beside the start handle, whose drag moves the start (the line's touch area lay over the handle and took it). */
    @Test
    public void aiSoundVideoClipStartHandleTakesADragBesideThePlayLine() {
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The end handle first moves 40 px left (ten moves of -4), then the start handle moves 40
        // px right; a positive left margin on the range shows the start handle took that drag.
        drag(audioPage, R.id.valmedex_crop_right_handler, -4);
        drag(audioPage, R.id.valmedex_crop_left_handler, 4);
        assertTrue(((ViewGroup.MarginLayoutParams) audioPage.findViewById(R.id.valmedex_crop_range).getLayoutParams()).leftMargin > 0);
    }

    /** A start handle dragged before the clip played shows the play time from the range's start (it read "00:-2": the seek took the track's duration, still 0, as our ready callback left it). */
    @Test
    public void aiSoundVideoClipStartHandleDragBeforePlayShowsNoNegativeTime() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9_000, 0));
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        PostMaskVideoView clip = audioPage.findViewById(R.id.valmedex_post_cover_video_view);
        // Runs the page's ready handling directly, before any play.
        clip.getOnReadyCallback().invoke(); // the clip's cover loaded
        // Ten moves of 30 px carry the start handle 300 px right, which must put the start at
        // 00:05. The progress must then begin at 00:00, not a negative time, with 00:03 as its
        // total.
        drag(audioPage, R.id.valmedex_crop_left_handler, 30);
        assertEquals("00:05", ((TextView) audioPage.findViewById(R.id.valmedex_crop_left_time)).getText().toString());
        assertEquals("00:00/00:03", ((TextView) audioPage.findViewById(R.id.valmedex_video_time_progress)).getText().toString());
    }

    /** The title bar's action offers the page's sources as rows with their words (empty rows stood over four stray tag buttons). */
    @Test
    public void aiSoundVideoClipSourceSheetNamesItsRows() {
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // the title bar's Back chip stands as tall as its action (it drew smaller)
        View back = audioPage.findViewById(R.id.valmedex_title_btn_back);
        // The first child of the title action list is the action that opens the source sheet.
        View action = ((ViewGroup) audioPage.findViewById(R.id.valmedex_title_action_list)).getChildAt(0);
        // Back's height less its vertical padding must be at least the action's height, and the
        // action's height must be above zero so an unlaid-out view cannot pass.
        assertTrue(action.getHeight() > 0 && back.getHeight() - back.getPaddingTop() - back.getPaddingBottom() >= action.getHeight());
        action.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Local upload", ((TextView) audioPage.findViewById(R.id.upload_from_album)).getText().toString());
        // The tag button id must find nothing in the page, so the sheet shows no tag buttons.
        assertEquals(null, audioPage.findViewById(R.id.valmedex_list_tag_btn_all));
    }

    /** Its Local upload album (clips of 3 s to 3 min) dims a 2 s clip and refuses it with the page's tip (our album read no shortest length). */
    @Test
    public void aiSoundVideoClipLocalUploadRefusesAClipShorterThanThreeSeconds() throws Exception {
        grantMediaAccess();
        DeviceMedia.install();
        // One 2000 ms clip and one 8000 ms clip; the short clip is expected at grid position 0 and
        // the long one at position 1.
        DeviceMedia.addClip("short.mp4", 2_000L, 1_700_000_300L);
        DeviceMedia.addClip("long.mp4", 8_000L, 1_700_000_200L);
        call("aiSoundVideoClip", "{\"originVideoUrl\":\"https://cdn.example.com/s.mp4\",\"duration\":9000}");
        Activity audioPage = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, shadowOf(rnPage).getNextStartedActivity()).setup().get();
        ((ViewGroup) audioPage.findViewById(R.id.valmedex_title_action_list)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        audioPage.findViewById(R.id.upload_from_album).performClick();
        ShadowLooper.idleMainLooper();
        // The album activity is built from the intent the audio page started through its Local
        // upload row.
        Activity album = Robolectric.buildActivity(AlbumGifshowActivity.class, shadowOf(audioPage).getNextStartedActivity()).setup().get();
        RecyclerView grid = album.findViewById(R.id.album_view_list);
        // Polls until the second grid cell exists, for at most 60 s of real time, sleeping 20 ms
        // and advancing the looper 16 ms each round, because the grid fills over real time as well
        // as looper time. If it times out, the next line fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 60_000; grid.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        View shortClip = grid.findViewHolderForAdapterPosition(0).itemView;
        // The short clip's mask is visible and the long clip's is gone, so only the short clip is
        // dimmed.
        assertEquals(View.VISIBLE, shortClip.findViewById(R.id.unable_select_mask).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unable_select_mask).getVisibility());
        shortClip.performClick();
        ShadowLooper.idleMainLooper();
        // The tip is read from the toast_text view inside the latest toast's custom view.
        assertEquals("The audio must be at least 3 seconds long",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }

    /** A finger drags the view by ten moves of dx pixels. */
    private static void drag(Activity activity, int id, int dx) {
        // Touches start at the handle's centre in window coordinates and go to the decor view, so
        // they pass through normal dispatch to whichever view claims them. Moves are 16 ms apart,
        // x advances by dx each time, and the up lands at x + 10·dx; for example, dx of -4 ends 40
        // px left.
        View handle = activity.findViewById(id);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int move = 1; move <= 10; move++) {
            // Idles 16 ms before each move so that any work timed to frames runs between events.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.dispatchTouchEvent(MotionEvent.obtain(0, move * 16, MotionEvent.ACTION_MOVE, x + move * dx, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x + 10 * dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addImpactFeedbackVibrates() {
        HapticFeedback.lastVibrateTime = 0; // the feedback's throttle outlives a test and drops a vibration within 300 ms of the last
        call("addImpactFeedback", "{}");
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // 255 ms is the vibration length the impact feedback is expected to request.
        assertEquals(255L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void findRNCWebViewAndFocusTapsThePagesWebViewAtThePoint() {
        List<MotionEvent> touches = new ArrayList<>();
        // MotionEvent.obtain copies each event, because the framework may recycle the original
        // after dispatch.
        page.setOnTouchListener((v, e) -> touches.add(MotionEvent.obtain(e)));
        // The page must be in the RN page's view tree for the command to find it; 100 by 100 is
        // large enough to contain the point (30, 40).
        rnPage.addContentView(page, new ViewGroup.LayoutParams(100, 100));
        call("findRNCWebViewAndFocus", "{\"x\":30,\"y\":40}");
        assertEquals(2, touches.size());
        assertEquals(MotionEvent.ACTION_DOWN, touches.get(0).getAction());
        assertEquals(MotionEvent.ACTION_UP, touches.get(1).getAction());
        // The tap is a down followed by an up 100 ms later, both at the requested point in the
        // page's own coordinates.
        assertEquals(100L, touches.get(1).getEventTime() - touches.get(0).getEventTime());
        assertEquals(30f, touches.get(1).getX(), 0f);
        assertEquals(40f, touches.get(1).getY(), 0f);
    }

    private void grantMediaAccess() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        // Granting both media permissions lets the album open without a permission prompt.
        AlbumPlugin.getInstance().lastOpenTime = 0; // the album singleton outlives a test and drops opens within a second of the last
    }

    @Test
    public void selectAssetFromAlbumOpensTheAlbumWithTheTitle() {
        grantMediaAccess();
        // The limits and tip are sent empty, so the title is the only value the test depends on.
        call("selectAssetFromAlbum", "{\"imageFileLimit\":{},\"videoFileLimit\":{},\"limitData\":[],\"selectCountTip\":\"\",\"title\":\"Pick a face\"}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        // The expected class comes from AlbumPlugin itself, so the check follows whichever
        // activity the plugin names.
        assertEquals(AlbumPlugin.getInstance().getActivityClass().getName(), started.getComponent().getClassName());
        assertEquals("Pick a face", started.getStringExtra("album_main_title"));
    }

    @Test
    public void uploadAudioFromLocalVideoOpensTheVideoAlbumForTheCount() {
        grantMediaAccess();
        call("uploadAudioFromLocalVideo", "{\"count\":2,\"supportVideo\":true}");
        Intent started = shadowOf(rnPage).getNextStartedActivity();
        assertEquals(AlbumPlugin.getInstance().getActivityClass().getName(), started.getComponent().getClassName());
        // count is passed as album_max_select_count; the default of 0 makes a missing extra fail.
        assertEquals(2, started.getIntExtra("album_max_select_count", 0));
    }
}
