/*
 * Checks that opening the home activity with a launcher intent is recorded as a cold start and
 * reported once, and that opening it again in the same process counts as a warm start. The test
 * registers a LogManager subclass that keeps every "launch" custom event, builds the activity
 * under Robolectric, and reads the tracker back from ServiceLocator. Creating players drives the
 * report, so the count is checked only after two createPlayer calls. After each test, any
 * activities OpenActivities still holds are destroyed.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.player.core.PlayerFactory;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.AppLaunchTracker;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTrackingTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void theHomePageOpenedFromTheLauncherIsTheColdStartReportedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> reportedLaunches = new ArrayList<>();
        // Registered before the activity is built so that any launch event sent during startup is
        // caught; only events keyed "launch" are kept, each as its raw value string.
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logCustomEvent(String key, String value) {
                if ("launch".equals(key)) {
                    reportedLaunches.add(value);
                }
            }
        });
        // ACTION_MAIN with CATEGORY_LAUNCHER is the pair a launcher sends, and the tracker is
        // expected to map it to launch source 1.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, ValmeDexHomeActivity.class);

        Robolectric.buildActivity(ValmeDexHomeActivity.class, intent).setup();

        // The service under this key must be an AppLaunchTracker, or the cast fails before any
        // assertion runs.
        AppLaunchTracker tracker = (AppLaunchTracker) ServiceLocator.get(-1343064608);
        assertTrue(tracker.isColdStart());
        assertEquals(1, tracker.getLaunchSource()); // the launcher
        // LaunchState is checked as well as the tracker, so both records of the cold start must
        // agree.
        assertTrue(LaunchState.coldStart);

        // each player made flushes the tracker's metrics; the launch goes out with the first
        PlayerFactory.createPlayer(new WayneBuildData());
        PlayerFactory.createPlayer(new WayneBuildData());
        assertEquals(1, reportedLaunches.size());
        // The value is matched as text, so the report must write the flag exactly as "cold":true,
        // with no space.
        assertTrue(reportedLaunches.get(0).contains("\"cold\":true"));

        // the home page opened again in the same process is a warm start
        Robolectric.buildActivity(ValmeDexHomeActivity.class, intent).setup();
        // This is the same tracker instance read earlier, so the second setup has to flip its
        // state rather than create a new tracker.
        assertFalse(tracker.isColdStart());
        assertTrue(LaunchState.warmStart);
    }
}
