package warmup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.warmup.WarmupInitModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.diffinfo.KeyConfigStore;
import app.player.SessionController;
import prefetch.warmup.WarmupConfig;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class WarmupRequestDegradeTest {

    @Test
    public void theWarmupListIsHeldBackAtTheTimingTheKeyConfigDegradesIt() {
        // the key config of the last launch, as the key config processor stores it
        assertTrue(KeyConfigStore.INSTANCE.saveConfig(JsonParser.parseString(
                "{\"mRequestDegradeConfig\":{\"/rest/zt/appsupport/resource/warmup/list\":[\"COLD_START\"]}}")
                .getAsJsonObject()));
        List<String> sources = new ArrayList<>();
        ServiceLocator.register(-1480684455, new SessionController() {
            @Override
            public WarmupConfig getState() {
                return null;
            }

            @Override
            public void setEnabled(boolean enabled) {
            }

            @Override
            public void reset() {
            }

            @Override
            public void setSource(String source) {
                sources.add(source);
            }
        });
        WarmupInitModule module = new WarmupInitModule();

        module.warmupTask.setTiming(RequestTiming.COLD_START);
        new WarmupRequestTask(module.warmupTask).run();
        assertTrue(sources.isEmpty());

        module.warmupTask.setTiming(RequestTiming.ON_FOREGROUND);
        new WarmupRequestTask(module.warmupTask).run();
        assertEquals(Collections.singletonList("startup"), sources);
    }
}
