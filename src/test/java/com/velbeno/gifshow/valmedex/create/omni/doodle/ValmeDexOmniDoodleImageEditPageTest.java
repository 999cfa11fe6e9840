/*
 * Tests the doodle image edit page hosted in ValmeDexSinglePageActivity, which receives the page
 * class and an ImageEditInfo as intent extras and exposes them through its view model. One case
 * confirms with nothing drawn and expects the activity to finish with RESULT_OK, no result_data
 * extra and no loading view. The other case draws a stroke over a picture served by the test
 * backend and confirms. It then expects two uploads by the signed-in user, whose urls come back in
 * result_data as distinct doodled and mask urls. After each test, tearDown destroys the activities
 * left open.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.edit.state.ImageEditInfo;
import backend.Store;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.CreateRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexOmniDoodleImageEditPageTest {

    @After
    public void tearDown() {
        // The first test opens its activity without a CreateRun or a finally block, so this is the
        // only place its activity is destroyed.
        OpenActivities.destroyAll();
    }

    @Test
    public void confirmingWithNothingDrawnClosesTheDoodlePageWithoutUploading() {
        // The page is opened as the create bridge's omniImageEditDoodle opens it.
        ImageEditInfo params = new ImageEditInfo();
        // The url only needs to reach the image component unchanged; this test starts no backend
        // to serve it.
        params.setOriginImageUrl("https://example.com/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                .putExtra("component_page", ValmeDexOmniDoodleImageEditPage.class)
                .putExtra("params", params);
        // setup() takes the activity through create, start and resume, so the page's views and
        // model exist before they are queried.
        ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
        ValmeDexOmniDoodleImageViewModel model =
                (ValmeDexOmniDoodleImageViewModel) ((FenmeRexFragment) activity.fragment).getPage().model();
        assertEquals("https://example.com/photo.png", model.getImageComponent().originImageUrl);
        // With no stroke drawn, the component holds no doodle file.
        assertNull(model.getImageComponent().doodleFileSource);
        // nothing drawn yet: undo and redo are off (they showed bright)
        assertFalse(activity.findViewById(R.id.valmedex_undo_icon).isEnabled());
        assertFalse(activity.findViewById(R.id.valmedex_redo_icon).isEnabled());
        assertTrue(CreateRun.liesBelowTheStatusBar(activity.findViewById(R.id.valmedex_refer_image_edit_confirm)));

        activity.findViewById(R.id.valmedex_refer_image_edit_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(model.loadingViewModel.isVisible());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries no result_data, so a caller reading it gets no edited image
        // back.
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("result_data"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStrokeDrawnOverThePictureIsUploadedWithItsMaskAndHandedToTheCaller() throws Exception {
        CreateRun run = CreateRun.start();
        try {
            Store.User creator = run.signIn(run.backend.store.users.values().iterator().next());
            ImageEditInfo params = new ImageEditInfo();
            // The picture is served from the backend's static path, so the page can load it before
            // the stroke is drawn over it.
            params.setOriginImageUrl(run.backend.baseUrl() + "static/harbour_600x800.png");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class)
                    .putExtra("component_page", ValmeDexOmniDoodleImageEditPage.class)
                    .putExtra("params", params);
            ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();

            // the picture loads from the stand-in under the finger, which draws a stroke over it
            CreateRun.strokeOver(activity.findViewById(R.id.doodle_image));

            // Use uploads the doodled picture and its mask, then hands both urls back
            activity.findViewById(R.id.valmedex_refer_image_edit_confirm).performClick();
            // Runs the page until the activity finishes; the next assertion reports a page that
            // never finished.
            CreateRun.settle(300, activity::isFinishing);
            assertTrue(activity.isFinishing());
            ImageEditInfo result = (ImageEditInfo) shadowOf(activity).getResultIntent().getSerializableExtra("result_data");
            assertEquals(params.getOriginImageUrl(), result.getOriginImageUrl());
            int uploaded = 0;
            for (Store.Upload upload : run.backend.store.uploads.values()) {
                // Counts only this user's uploads that carry bytes. Each one's file token,
                // followed by a dot, must begin one of the two returned urls.
                if (upload.userId == creator.id && upload.bytes != null) {
                    uploaded++;
                    String url = run.backend.baseUrl() + "upload/files/" + upload.fileToken + ".";
                    assertTrue(result.getDoodledImageUrl().startsWith(url) || result.getMaskImageUrl().startsWith(url));
                }
            }
            // Exactly two uploads, one for the doodled picture and one for the mask; the check
            // after this rules out both urls naming the same file.
            assertEquals(2, uploaded);
            assertFalse(result.getDoodledImageUrl().equals(result.getMaskImageUrl()));
        } finally {
            // Stops the backend even when an assertion fails.
            run.stop();
        }
    }
}
