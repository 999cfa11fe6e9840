/*
 * Opens KlRecordStepPage in the single-page activity with CaptureVideoParams holding a title and
 * timed steps. The first test sends StartRecord straight to the record component. The step bar
 * must then hold the step times in milliseconds, the start button must be gone, and the last
 * step's tip must show. The second test checks, before recording, that the title and start button
 * have height and sit inside the window's height.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.model7.CaptureVideoParams;
import app.model7.StepTimeItem;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.view.MultiProgressBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The identity record page: once the camera starts recording, the step bar takes the steps' times and walks through their tips. */
@RunWith(RobolectricTestRunner.class)
public class KlRecordStepViewModelTest {

    @Test
    public void recordingStartWalksTheStepsInTurn() {
        // The app context is set before the activity is built, and each test sets it again.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        CaptureVideoParams params = new CaptureVideoParams();
        params.introductionTitle = "Turn your head";
        // Step times are strings of seconds, possibly fractional.
        params.steps = Arrays.asList(step("1.5", "Look left"), step("2", "Look right"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class);
        intent.putExtra("component_page", KlRecordStepPage.class);
        intent.putExtra("params", params);
        ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
        FenmeRexFragment fragment = (FenmeRexFragment) activity.fragment;
        // The page's view model is reached through the hosting fragment's page; the cast needs
        // that model to be a KlRecordStepViewModel.
        KlRecordStepViewModel model = (KlRecordStepViewModel) fragment.getPage().pageViewModel();
        TextView title = activity.findViewById(R.id.tv_step_msg);
        MultiProgressBar bar = activity.findViewById(R.id.mpb_progress);

        // the camera reports that recording started (no camera here)
        model.getRecordComponent().dispatchIntent(RecordCameraComponent.RecordAction.StartRecord.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // Seconds become milliseconds: "1.5" gives 1500 and "2" gives 2000.
        assertEquals(Arrays.asList(1500L, 2000L), bar.times);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_start_record).getVisibility());
        // the bar runs each step's time in turn (at once here) and shows that step's tip
        assertEquals("Look right", title.getText().toString());
    }

    @Test
    public void beforeRecordingTheTitleAndStartButtonShowOnScreen() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        CaptureVideoParams params = new CaptureVideoParams();
        params.introductionTitle = "Film your fox mascot";
        params.steps = Arrays.asList(step("2", "Smile"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValmeDexSinglePageActivity.class);
        intent.putExtra("component_page", KlRecordStepPage.class);
        intent.putExtra("params", params);
        ValmeDexSinglePageActivity activity = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The decor height after idling is the limit each view's bottom edge must not pass.
        int screenHeight = activity.getWindow().getDecorView().getHeight();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("Film your fox mascot", title.getText().toString());
        for (int id : new int[] {R.id.tv_title, R.id.tv_start_record}) {
            View view = activity.findViewById(id);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // A view passes if it has height and its top plus its height is at most the screen
            // height.
            assertTrue(view.getHeight() > 0 && location[1] + view.getHeight() <= screenHeight);
        }
    }

    private static StepTimeItem step(String time, String tip) {
        // Builds one step from a time in seconds and the tip shown while that step runs.
        StepTimeItem item = new StepTimeItem();
        item.time = time;
        item.tip = tip;
        return item;
    }
}
