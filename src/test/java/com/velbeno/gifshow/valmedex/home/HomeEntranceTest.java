package com.velbeno.gifshow.valmedex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.create.CreateRun;

import krn.memory.KrnLaunchModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The home tab's entrance header at the start (HomeEntranceLegacy) as a signed-in user taps one of
 * its buttons: the create page opens at that button's task.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntranceTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theImageToVideoEntranceOpensTheCreatePageAtItsTask() throws Exception {
        CreateRun run = CreateRun.start();
        // the home feed's FPS collector asks for a frame every frame; paused, frames run as time passes
        ShadowChoreographer.setPaused(true);
        ActivityController<ValmeDexHomeActivity> page = Robolectric.buildActivity(ValmeDexHomeActivity.class);
        try {
            run.signIn(run.backend.store.addUser("Mia Chen"));
            ValmeDexHomeActivity home = page.setup().get();
            CreateRun.settle(5, () -> false);

            home.findViewById(R.id.valmedex_home_entrance_img_2_video).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(AppContextHolder.getAppContext()).getNextStartedActivity();
            }
            assertNotNull(next);
            // the React Native create page, whose launch model names the task
            assertEquals(KwaiRnActivity.class.getName(), next.getComponent().getClassName());
            KrnLaunchModel model = next.getParcelableExtra("rn_launch_model");
            // the launcher's bundle and component, as a link names them
            assertEquals("ValmeDexCreate/main", model.getPageName());
            assertEquals(ValmeDexCreatePageTaskType.ImageToVideo.getValue(), model.getLaunchOptions().getString("task_type"));
        } finally {
            page.pause().stop().destroy();
            ShadowChoreographer.setPaused(false);
            run.stop();
        }
    }
}
