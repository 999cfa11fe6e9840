package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;
import appconfig.OfflineOptions;

import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSlideSettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sabertrace.SaberTracer;
import uei.UeiGlobals;
import uei.UeiManager;

/** Start-up modules the settings area joined to the program's module lists. */
@RunWith(RobolectricTestRunner.class)
public class StartUpModulesTest {
    private final boolean testChannel = AppContextHolder.testChannelFlag;

    @After
    public void restore() {
        AppContextHolder.testChannelFlag = testChannel;
        OfflineOptions.saberEnabled = false;
        SaberTracer.init(null);
    }

    @Test
    public void thePerformanceMonitorsStartTheSaberTracerOnlyWithItsDebugOptionOnATestChannelBuild() {
        AppContextHolder.testChannelFlag = true;
        SaberTracer.init(null);
        new PerformanceMonitorInitModule().onInit();
        assertNull(SaberTracer.getConfig());

        OfflineOptions.saberEnabled = true;
        new PerformanceMonitorInitModule().onInit();
        assertNotNull(SaberTracer.getConfig());
        assertTrue(SaberTracer.getConfig().enabled);
    }

    @Test
    public void theStartSetsUpTheInteractionMonitorWhichFollowsThePageShown() {
        assertTrue(UeiGlobals.initialized);
        assertTrue(UeiManager.reporter.context == AppContextHolder.getApplication());
        UeiManager.currentPage = null;

        FragmentActivity home = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();

        // the last page the home page resumed (its drawer's settings page)
        assertEquals(ValmeDexSlideSettingFragment.class.getName(), UeiManager.currentPage);
        assertEquals(home.getApplication(), UeiManager.reporter.context);
    }

    @Test
    public void theStartRunsTheMemorySanitizerWhichReadsTheWatermarkPolicyAndStartsNoMonitorWhileItIsOff() throws Exception {
        // the Application's start ran the performance monitors; the leak monitor task runs on the init executor
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("PLATFORM.WatermarkMonitorPolicy").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(ShadowLog.getLogsForTag("PLATFORM.WatermarkMonitorPolicy").get(0).msg.contains("enableMonitor=false"));
    }
}
