/*
 * Runs the video mask page inside ValmeDexSinglePageActivity against the backend that
 * CreateRun.start brings up, opening it with a WorkDraft as the params extra and the page class as
 * component_page. The first test signs in as the clip's owner, waits for the session, taps a
 * frame, runs tracking and uses the result, then checks what is handed back to the caller. The
 * second signs in as another user and checks the error layer and its Cancel button. The third
 * checks PostMaskTextureView's mask bitmap without opening any page. Each test that starts a
 * CreateRun stops it in finally, and teardown destroys all open activities so none carry into the
 * next test.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.edit.state.WorkDraft;
import app.edit.state.WorkDraftState;
import app.upload2.TitleBarViewModel;
import app.valmedex.videomask.MaskVideoComponentModel;
import app.valmedex.videomask.ValmeDexMaskVideoComponent;
import app.valmedex.videomask.VideoEditItemModel;
import app.valmedex.videomask.VideoEditItemUiData;

import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.widget.PostMaskTextureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import segmentation.MaskFrame;
import segmentation.MaskResultItem;
import segmentation.RleMask;

@RunWith(RobolectricTestRunner.class)
public class VideoMaskEditPageTest {

    @After
    public void destroyOpenActivities() {
        // Activities built by a test can remain open after it ends; this closes them all before
        // the next test.
        OpenActivities.destroyAll();
    }

    @Test
    public void aMarkedAreaIsTrackedAndHandedBackToTheCaller() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            // Takes the first video work in the store's iteration order. If there is none, clip
            // stays null and the sign-in line throws.
            Store.Work clip = null;
            for (Store.Work work : run.backend.store.works.values()) {
                if (clip == null && "video".equals(work.contentType)) {
                    clip = work;
                }
            }
            // Signs in as the clip's owner; the second test signs in as a different user to reach
            // the error path.
            run.signIn(run.backend.store.users.get(clip.userId));
            // The page is opened as the create bridge's multiModalVideoEdit opens it.
            WorkDraft draft = new WorkDraft();
            draft.setUrl(clip.url);
            draft.setWorkId(String.valueOf(clip.id));
            draft.setCoverUrl(clip.cover);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexVideoAldaTroPage.class)
                    .putExtra("params", draft);
            ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            // The page's view model is reached through the activity's fragment.
            ValmeDexVideoAldaTroPageViewModel model =
                    (ValmeDexVideoAldaTroPageViewModel) ((FenmeRexFragment) activity.fragment).getPage().model();
            // the stand-in opens a session on the clip: five seconds at 30 frames a second
            CreateRun.waitFor(() -> model.maskComponent.getDurationMs() > 0);
            // 5000 ms is five seconds, which at 30 frames a second is 150 frames, so frame 30
            // below lies inside the clip.
            assertEquals(5000L, model.maskComponent.getDurationMs());
            // Opening the session has already stored a non-empty inference state, which the result
            // at the end must match.
            assertFalse(model.inferenceState.isEmpty());
            // the bar over the clip leaves its loading state, and shows no error
            CreateRun.settle(20, () -> false);
            // An empty subtitle means the bar shows neither its loading text nor an error.
            assertEquals("", ((TitleBarViewModel.TitleBarState) model.toolbarComponent.getUiData()).getSubtitle());
            // the tap guide covers the clip as sized to the screen (it stayed 0x0)
            android.view.View guide = (android.view.View) activity.findViewById(R.id.valmedex_video_mask_select_guide_text).getParent();
            // The guide's layout height must equal the video view's, and both must be above zero.
            assertEquals(activity.findViewById(R.id.valmedex_post_mask_video_view).getLayoutParams().height, guide.getLayoutParams().height);
            assertTrue(guide.getLayoutParams().height > 0);

            // a tap on frame 30 at the clip's middle, as the video's touch handler sends it
            model.maskComponent.dispatchIntent(new MaskVideoComponentModel.MaskAction.MaskAreaClickAction(30, 0.5f, 0.5f));
            ValmeDexMaskVideoComponent.VideoComponentUiData video =
                    (ValmeDexMaskVideoComponent.VideoComponentUiData) model.maskComponent.getUiData();
            CreateRun.waitFor(() -> !video.getFrames().isEmpty());
            MaskFrame frame = video.getFrames().get(0);
            assertEquals(30, frame.getFrameIndex());
            // The returned mask carries non-empty counts, so the frame holds a real area.
            assertFalse(frame.getResults().get(0).getMask().getCounts().isEmpty());
            // the frame's mark on the progress strip (which showed nothing: the strip stayed hidden): one second of five
            assertTrue(activity.findViewById(R.id.valmedex_progress_mark).isShown());
            // The mark's position is its frame time over the clip length: 30 / 30 = 1 s, and 1 / 5
            // = 0.2, compared within 0.001.
            assertEquals(0.2f, ((VideoEditItemUiData) model.pageComponent.getUiData()).getMarkList().get(0), 0.001f);

            // tracking: the stand-in answers the tracked clip
            assertTrue(((VideoEditItemUiData) model.pageComponent.getUiData()).getCanTracking());
            // ExitAction starts tracking here; its completion is seen once primaryUrl is set.
            model.pageComponent.dispatchIntent(VideoEditItemModel.EditAction.ExitAction.INSTANCE);
            CreateRun.waitFor(() -> video.primaryUrl != null);
            assertEquals(clip.url, video.primaryUrl);

            // Use hands the marked frames back
            model.pageComponent.dispatchIntent(new VideoEditItemModel.EditAction.OnVideoUsedAction(activity));
            CreateRun.waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The result comes back as a WorkDraftState serialised under result_data.
            WorkDraftState result = (WorkDraftState) shadowOf(activity).getResultIntent().getSerializableExtra("result_data");
            assertEquals(model.inferenceState, result.getInferenceState());
            // The saved data is text that must include the tapped frame's index, 30.
            assertTrue(result.getSaveData().contains("\"frameIndex\":30"));
        } finally {
            // Stopped in finally so the backend shuts down even when an assertion fails.
            run.stop();
        }
    }

    @Test
    public void anotherUsersClipShowsItsErrorOverThePageAndCancelClosesIt() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            Store.Work clip = null;
            for (Store.Work work : run.backend.store.works.values()) {
                if (clip == null && "video".equals(work.contentType)) {
                    clip = work;
                }
            }
            // Signs in as the first user whose id differs from the clip owner's.
            for (Store.User user : run.backend.store.users.values()) {
                if (user.id != clip.userId) {
                    run.signIn(user);
                    break;
                }
            }
            WorkDraft draft = new WorkDraft();
            draft.setUrl(clip.url);
            draft.setWorkId(String.valueOf(clip.id));
            draft.setCoverUrl(clip.cover);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexVideoAldaTroPage.class)
                    .putExtra("params", draft);
            ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
            TextView error = activity.findViewById(R.id.valmedex_error_tips);
            // Waits up to 100 rounds for the error text to become visible.
            CreateRun.settle(100, error::isShown);
            // the layer lies over the whole page (it stood on the clip's top edge, over its buttons,
            // the words in the page's dark grey), and its cancel carries a word
            View layer = (View) error.getParent();
            // The layer's height equals its parent's, so it covers the whole page.
            assertEquals(((View) layer.getParent()).getHeight(), layer.getHeight());
            TextView cancel = activity.findViewById(R.id.valmedex_button_back);
            assertEquals("Cancel", cancel.getText().toString());
            cancel.performClick();
            // performClick finishes the activity synchronously, so no looper idle is needed before
            // this check.
            assertTrue(activity.isFinishing());
        } finally {
            run.stop();
        }
    }

    /**
     * Native graphics mode makes Bitmap pixel reads reflect what was actually drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoMarkedAreasOfOneFrameBothShowOverTheClip() {
        // a 2x2 frame: the first area is its top left pixel, the second its bottom right one
        MaskFrame frame = new MaskFrame();
        // Both results use a 2x2 size and differ in object id, 1 and 2.
        frame.getResults().add(new MaskResultItem(1, new RleMask(new int[] {2, 2}, "013", null)));
        frame.getResults().add(new MaskResultItem(2, new RleMask(new int[] {2, 2}, "31", null)));
        // buildMaskBitmap returns a pair whose first element is the mask bitmap built from all of
        // the frame's results.
        Bitmap mask = new PostMaskTextureView(RuntimeEnvironment.getApplication()).buildMaskBitmap(frame).getFirst();
        // A quarter of the width and height lands in the top left cell of the 2x2 grid whatever
        // size the bitmap is scaled to, and three quarters lands in the bottom right cell.
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() / 4, mask.getHeight() / 4)) > 0);
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() * 3 / 4, mask.getHeight() * 3 / 4)) > 0);
    }
}
