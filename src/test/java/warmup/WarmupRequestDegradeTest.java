/*
 * Checks that the warm-up list request is held back at the timings the stored key config names for
 * its path. The saved mRequestDegradeConfig lists only COLD_START for the warm-up list path, so a
 * WarmupRequestTask run at COLD_START leaves the round unstarted. A run at ON_FOREGROUND then
 * starts it with source "startup". The cold-start run comes first, so its null source shows that
 * nothing had started the round before.
 */
package warmup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.warmup.WarmupInitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.diffinfo.KeyConfigStore;
import service.ServiceLocator;
import warmuptask.WarmupTask;

@RunWith(RobolectricTestRunner.class)
public class WarmupRequestDegradeTest {

    @Test
    public void theWarmupListIsHeldBackAtTheTimingTheKeyConfigDegradesIt() {
        // the key config of the last launch, as the key config processor stores it
        assertTrue(KeyConfigStore.INSTANCE.saveConfig(JsonParser.parseString(
                "{\"mRequestDegradeConfig\":{\"/rest/zt/appsupport/resource/warmup/list\":[\"COLD_START\"]}}")
                .getAsJsonObject()));
        // the warm-up round the app's start registers
        WarmupTask round = (WarmupTask) ServiceLocator.get(-1480684455);
        WarmupInitModule module = new WarmupInitModule();

        // The timing is set on the module's own task before each run; the request task reads it
        // from there.
        module.warmupTask.setTiming(RequestTiming.COLD_START);
        new WarmupRequestTask(module.warmupTask).run();
        assertNull(round.getSource());

        // ON_FOREGROUND is not in the config's list, so this run is not held back.
        module.warmupTask.setTiming(RequestTiming.ON_FOREGROUND);
        new WarmupRequestTask(module.warmupTask).run();
        assertEquals("startup", round.getSource());
    }
}
