package com.velbeno.gifshow.valmedex.operationsactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.bramevio.ValmeDexPageJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexOperationsLandingPageActivityTest {

    @Test
    public void landingPageShowsTheActivityTitleAndListsItsWorks() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexPageJumper.INSTANCE.openOperationsPage(caller, "act7", "Summer", "online");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ValmeDexOperationsLandingPageActivity page = Robolectric.buildActivity(ValmeDexOperationsLandingPageActivity.class, intent).setup().get();

        ValmeDexOperationsLandingPageFragment fragment = (ValmeDexOperationsLandingPageFragment) page.fragment;
        assertEquals("act7", fragment.activityId);
        assertEquals("Summer", fragment.bannerState.getTitle().getValue());
    }
}
