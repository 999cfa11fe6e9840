package com.velbeno.gifshow.valmedex.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.bramevio.ValmeDexPageJumper;
import app.insets.ClickDebouncer;

import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeFeedActivityTest {

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void feedOpenedFromALikedWorkKnowsWhereItCameFrom() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the jumper drops a tap within 800 ms of the last one: no tap yet, and well past boot
        ClickDebouncer.lastClickTime = 0L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, caller, "ValmeDexMyLikeFragment",
                ValmeDexHomeListViewModel.class, "MY_LIKE", null, false, "s1", 0, 128, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        // the feed's FPS collector posts a frame callback every frame while the page is resumed
        ShadowChoreographer.setPaused(true);
        ValmeDexHomeFeedActivity page = Robolectric.buildActivity(ValmeDexHomeFeedActivity.class, intent).setup().get();

        ValmeDexHomeFeedFragment fragment = (ValmeDexHomeFeedFragment) page.fragment;
        assertTrue(fragment.isAdded());
        assertEquals("MY_LIKE", fragment.fromType);
        assertTrue(page.getPageName().endsWith("_from_MY_LIKE"));
    }
}
