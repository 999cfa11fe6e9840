/*
 * Checks that the activity context and the middleware lifecycle stream follow a real activity's
 * lifecycle. Every activity a case opened is destroyed afterwards, so the next case starts with
 * none in the foreground.
 */
package com.velbeno.gifshow.valmedex;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.middleware.azeroth.Velvara2;

import event.EventType;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexApplicationTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theStartsInitModulesFollowTheResumedActivityInTheForeground() {
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        assertSame(activity, ActivityContext.getInstance().getCurrentActivity());
        assertTrue(ActivityContext.getInstance().isAppOnForeground());
    }

    @Test
    public void theMiddlewareHearsTheAppLeaveAndReturnToTheForeground() {
        ActivityController<ValmeDexHomeActivity> home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup();
        // Subscribes only after setup, so the recorded values come from the pause-stop and
        // start-resume below, mapped to their type names.
        TestObserver<String> changes = Velvara2.getLifecycle().map(EventType::getType).test();

        home.pause().stop();
        home.start().resume();

        changes.assertValues("ON_STOP", "ON_START");
    }
}
