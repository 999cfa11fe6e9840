package com.velbeno.gifshow.valmedex;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.activitycontext.ActivityContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexApplicationTest {

    @Test
    public void theStartsInitModulesFollowTheResumedActivityInTheForeground() {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        assertSame(activity, ActivityContext.getInstance().getCurrentActivity());
        assertTrue(ActivityContext.getInstance().isAppOnForeground());
    }
}
