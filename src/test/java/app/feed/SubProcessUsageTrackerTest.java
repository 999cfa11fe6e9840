/*
 * Checks that reportUsage(true) builds a heartbeat stat package and passes it once to the
 * LogManager found through ServiceLocator. The test registers its own LogManager subclass under
 * the lookup key, which captures packages instead of sending them, after setting up
 * AppContextHolder with the test application.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class SubProcessUsageTrackerTest {

    @Test
    public void aSwitchToTheBackgroundHandsTheHeartbeatToTheEventLog() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        List<ClientStat.StatPackage> logged = new ArrayList<>();
        // Registered before reportUsage runs, so the capturing subclass is the one the tracker
        // gets from the locator.
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logStatPackage(ClientStat.StatPackage statPackage) {
                logged.add(statPackage);
            }
        });

        new SubProcessUsageTracker().reportUsage(true);

        assertEquals(1, logged.size());
        // The first heartbeat from a new tracker carries sequence 1, and the true argument shows
        // up as isSwitchBackground.
        assertEquals(1, logged.get(0).heartBeatEvent.seq);
        assertTrue(logged.get(0).heartBeatEvent.isSwitchBackground);
    }
}
