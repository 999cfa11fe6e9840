/*
 * Checks that ReportListener.reportEvent, given a screen, an action and a destroy flag, reaches
 * reportEventWithSource with the same Activity and action. Only reportEventWithSource is
 * overridden, so reportEvent runs its own body, which the test expects to forward the call.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportListenerTest {

    @Test
    public void anEventReportedFromAScreenReachesTheListenerWithThatScreen() {
        // The activity is built but never created; the listener only needs the instance, and
        // assertSame checks identity.
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        List<Activity> sources = new ArrayList<>();
        List<String> actions = new ArrayList<>();
        ReportListener listener = new ReportListener() {
            @Override
            public void reportEventWithSource(Object event, Activity activity, String action, boolean isDestroy) {
                sources.add(activity);
                actions.add(action);
            }
        };

        listener.reportEvent(screen, "share", false);

        // Exactly one forwarded call is expected for one reportEvent.
        assertEquals(1, sources.size());
        assertSame(screen, sources.get(0));
        assertEquals("share", actions.get(0));
    }
}
