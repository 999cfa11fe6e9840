/*
 * Boots the home activity under Robolectric and checks four things: the test application is in
 * place, the activity reaches RESUMED, its home tab fragment is attached, and that fragment is
 * also findable by tag. It also checks that the startup modules were cached during launch.
 */
package com.velbeno.gifshow.valmedex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.activitycontext.OpenActivities;
import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.startup.modules.OrderedInitModules;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeActivityTest {

    @After
    public void destroyOpenActivities() {
        // Runs after each test so that activities built here do not carry over into the next test.
        OpenActivities.destroyAll();
    }

    @Test
    public void theHomeScreenStartsWithItsHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ValmeDexApplication);

        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertTrue(activity.getMainPresenter().homeTabFragment.isAdded());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ValmeDexHomeTabFragment"));
        // the init engine's ordered init modules, built at the start
        assertNotNull(OrderedInitModules.cachedModules);
    }
}
