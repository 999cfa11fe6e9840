/*
 * Drives the omni video create page end to end under Robolectric. A CreateRun starts the backend,
 * the device gets a 5000 ms clip, and the picked clip is attached to the page's task model. The
 * test then runs the page until the task's inputs settle and checks the single input against the
 * asset the backend stored. The controller and the run are torn down in a finally block, so a
 * failed assertion still stops the backend.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.valmedex.omni.OmniEditViewModel;
import backend.Store;

import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valmedex.create.skill.OmniInsertParams;
import valmedex.model.ValmeDexTaskInput;

/**
 * A clip picked as an input of the clip task: it is uploaded, then made ready for the task by the
 * stand-in (app/task/preprocess), and stays an input with its length (it was dropped when the
 * preprocess found no answer).
 */
@RunWith(RobolectricTestRunner.class)
public class OmniClipInputTest {

    @Test
    public void aPickedClipIsUploadedPreprocessedAndKeptAsAnInput() throws Exception {
        CreateRun run = CreateRun.start();
        ActivityController<ValmeDexCreateRnActivity> controller = null;
        try {
            // Signs in as whichever user the store yields first; the uploaded asset is later
            // expected to carry this user's id.
            Store.User creator = run.signIn(run.backend.store.users.values().iterator().next());
            DeviceMedia.install();
            // The clip is 5000 ms long, which is why the input's duration is expected as 5.0
            // within 0.01.
            String clip = DeviceMedia.addClip("harbour.mp4", 5000, 1_700_000_300L);
            controller = CreateRun.openCreatePage("omni_video");
            OmniEditViewModel omni = ((ValmeDexOmniPageViewModel) controller.get().getOmniFragment().getPage().model()).getTaskModel();

            OmniPickAssetData picked = new OmniPickAssetData(clip, OmniPickAssetData.Type.Video);
            picked.setUrl(clip);
            picked.setLocalAsset(true);
            omni.attachAsset(picked, new OmniInsertParams(0, 0));
            // The wait also ends when the inputs are null or empty, so a dropped input fails at
            // the size check below instead of being waited on.
            CreateRun.settle(300, () -> omni.taskInfo.getInputs() == null || omni.taskInfo.getInputs().isEmpty()
                    || omni.taskInfo.getInputs().get(0).getHaveProcess());

            assertEquals(1, omni.taskInfo.getInputs().size());
            ValmeDexTaskInput input = omni.taskInfo.getInputs().get(0);
            assertTrue(input.getHaveProcess());
            assertEquals(5.0, input.getDuration(), 0.01);
            // Finds the uploaded asset by matching its url to the input's url; get() throws if no
            // stored asset has that url.
            Store.Asset uploaded = run.backend.store.assets.values().stream()
                    .filter(asset -> asset.url.equals(input.getUrl())).findFirst().get();
            assertEquals(creator.id, uploaded.userId);
            assertEquals("video", uploaded.type);
        } finally {
            // The controller stays null if the page never opened, so only an opened page is
            // paused, stopped and destroyed.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            run.stop();
        }
    }
}
