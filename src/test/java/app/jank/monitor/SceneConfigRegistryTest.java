/*
 * Registers a scene config with a sampling function that always draws 0.5, then checks that the
 * scene is reported as enabled.
 */
package app.jank.monitor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneConfigRegistryTest {

    @Test
    public void aFullySampledSceneIsEnabledWhateverItsStackSampleRate() {
        // Only the scene name is set; every other field keeps its default.
        SceneConfig config = new SceneConfig();
        config.setScene("home");
        // draws 0.5 as FpsMonitor's Random.nextDouble() < rate would
        SceneConfigRegistry.register(config, rate -> 0.5 < rate);

        assertTrue(SceneConfigRegistry.isEnabled("home"));
    }
}
