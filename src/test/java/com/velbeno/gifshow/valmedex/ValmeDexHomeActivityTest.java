package com.velbeno.gifshow.valmedex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeActivityTest {

    @Test
    public void theHomeScreenStartsWithItsHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ValmeDexApplication);
        // the init engine (InitManagerImpl) is out of the build: a handler that runs no init
        // module stands in for it
        ServiceLocator.register(-2118755940, (g90.ActivityCreateHandler) (activity, state) -> { });

        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertTrue(activity.getMainPresenter().homeTabFragment.isAdded());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ValmeDexHomeTabFragment"));
    }
}
