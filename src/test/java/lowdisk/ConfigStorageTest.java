/*
 * Stores three entries in the low-disk loader's ConfigStorage (a config object, a boolean and
 * malformed JSON), marks the switch config not ready, and checks that initConfig falls back to the
 * stored values. The unreadable entry must leave its flag at false and be removed from the
 * preferences. The switch manager's ready flag is captured when the test instance is created and
 * put back after the test.
 */
package lowdisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStorageTest {

    private final boolean switchesReady = SwitchConfigManager.getInstance().config.ready.get();

    @After
    public void restoreSwitchState() {
        SwitchConfigManager.getInstance().config.ready.set(switchesReady);
    }

    @Test
    public void storedConfigIsReadBackWhileSwitchesAreNotReadyAndAnUnreadableOneIsDropped() {
        ConfigStorage storage = LowDiskConfigLoader.INSTANCE.getStorage();
        storage.writeConfig("PluginDiskClearConfig", new LowDiskConfig(true, List.of("plugin.a"), 3, true, 0, null));
        storage.writeConfig("EnableSplitApkClear", true);
        // Written through the raw preferences instead of writeConfig, so the stored text is
        // exactly the broken "{not json".
        storage.getPreferences().edit().putString("SplitPluginLoadConfig", "{not json").commit();
        SwitchConfigManager.getInstance().config.ready.set(false);

        // Run only after the ready flag is cleared, so the loader has to take the stored path
        // instead of reading live switches.
        LowDiskConfigLoader.INSTANCE.initConfig();

        assertEquals(new LowDiskConfig(true, List.of("plugin.a"), 3, true, 0, null), LowDiskConfigLoader.lowDiskConfig);
        assertTrue(LowDiskConfigLoader.splitApkClearEnabled);
        assertFalse(LowDiskConfigLoader.splitPluginLoadUseSo);
        assertFalse(storage.getPreferences().contains("SplitPluginLoadConfig"));
    }
}
