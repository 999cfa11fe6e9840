package com.velbeno.gifshow.valmedex.common.schemelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.kwai.framework.activitycontext.OpenActivities;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexRouterActivityTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void aSchemeLinkOpensItsPageAndTheRouterCloses() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ValmeDexRouterActivity.class)
                .setData(Uri.parse("kwai://home"));
        // The routing has already happened when setup() returns, since the started intent and the
        // finishing state are read immediately afterwards.
        ValmeDexRouterActivity router = Robolectric.buildActivity(ValmeDexRouterActivity.class, link).setup().get();

        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(ValmeDexHomeActivity.class.getName(), started.getComponent().getClassName());
        // The scheme is rewritten to valmedex while the host, home, is kept.
        assertEquals("valmedex://home", started.getDataString());
        assertTrue(router.isFinishing());
    }
}
