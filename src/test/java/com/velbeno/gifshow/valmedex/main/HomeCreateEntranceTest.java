/*
 * Drives the home screen's create entrance for a signed-in store user. The test taps the entrance,
 * collects every tv_text view in the window as a card title, then clicks the first card's parent.
 * It follows the started intent, taken from the home activity or else from the app context, into
 * the create page, and checks that page's task type and prompt. Every activity controller opened
 * through open is kept and torn down after the test, followed by any other open activities, the
 * choreographer pause and the CreateRun.
 */
package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.create.CreateRun;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The home bottom bar's create entrance as a signed-in user taps it: the panel lists the bundled
 * entrances, and an entrance card opens the create page at its task.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCreateEntranceTest {
    /**
     * Started before each test and stopped after it; it also provides the backend whose store
     * supplies the user.
     */
    private CreateRun run;
    /**
     * Controllers are added at the front, so teardown destroys pages newest first.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        run = CreateRun.start();
        // the home feed's FPS collector asks for a frame every frame; paused, frames run as time passes
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() throws Exception {
        // the pages' windows go with them, so no later test lays them out
        for (ActivityController<?> page : pages) {
            // Steps each page through the lifecycle in order before destroying it.
            page.pause().stop().destroy();
        }
        // Destroys activities that were not opened through open.
        OpenActivities.destroyAll();
        ShadowChoreographer.setPaused(false);
        run.stop();
    }

    @Test
    public void theCreateEntranceListsTheEntrancesAndACardOpensTheCreatePageAtItsTask() throws Exception {
        run.signIn(run.backend.store.addUser("Mia Chen"));
        ValmeDexHomeActivity home = open(Robolectric.buildActivity(ValmeDexHomeActivity.class));
        home.findViewById(R.id.valmedex_click_area_select_entrance).performClick();
        // The condition is never met, so this settles for its full count.
        CreateRun.settle(5, () -> false);

        List<TextView> cards = new ArrayList<>();
        collect(home.getWindow().getDecorView(), cards);
        List<String> titles = new ArrayList<>();
        for (TextView card : cards) {
            // Every collected title must be on screen, not just in the view tree.
            assertTrue(card.isShown());
            titles.add(card.getText().toString());
        }
        // Exactly two cards, in this order.
        assertEquals(Arrays.asList("Image", "Video"), titles);

        ((View) cards.get(0).getParent()).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The start may go through the app context rather than the home activity, so both are
        // checked.
        if (next == null) {
            next = shadowOf(AppContextHolder.getAppContext()).getNextStartedActivity();
        }
        assertNotNull(next);
        ValmeDexCreateRnActivity page = open(Robolectric.buildActivity(ValmeDexCreateRnActivity.class, next));
        CreateRun.settle(20, () -> false);
        // The first card opens the create page with this task type.
        assertEquals("omni_image", page.getLaunchModel().getLaunchOptions().getString("task_type"));
        TextView prompt = page.findViewById(R.id.valmedex_preview_title);
        assertTrue(prompt.isShown());
        assertEquals("Describe what you want to create", prompt.getText().toString());
    }

    /**
     * Records the controller before setting it up, so teardown covers it even if setup throws.
     */
    private <T extends android.app.Activity> T open(ActivityController<T> page) {
        pages.add(0, page);
        return page.setup().get();
    }

    private static void collect(View view, List<TextView> cards) {
        // The walk is depth-first, so cards are collected in view-tree order.
        if (view.getId() == R.id.tv_text && view instanceof TextView) {
            cards.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }
}
