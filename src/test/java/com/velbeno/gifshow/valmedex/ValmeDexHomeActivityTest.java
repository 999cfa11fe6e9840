package com.velbeno.gifshow.valmedex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        // TEMPORARY (lead removes it once InitManagerImpl is registered by ValmeDexApplication)
        ServiceLocator.register(-2118755940, (g90.ActivityCreateHandler) (activity, state) -> { });

        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        assertTrue(activity.getMainPresenter().homeTabFragment.isAdded());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ValmeDexHomeTabFragment"));
    }
}
