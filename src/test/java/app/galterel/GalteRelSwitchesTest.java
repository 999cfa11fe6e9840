/*
 * Checks GalteRelSwitches against the shared SwitchConfigManager: which request paths count as
 * core APIs, from a built-in default or from a switch list, and whether the service is enabled,
 * which also needs the config to be ready. Switches are set from JSON at high priority. Before and
 * after each test the switches and the static coreApis field are reset, because the manager is a
 * singleton that outlives each test.
 */
package app.galterel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalteRelSwitchesTest {

    private final SwitchConfigManager switches = SwitchConfigManager.getInstance();

    private void setSwitches(String json) {
        switches.updateConfig((JsonObject) JsonParser.parseString(json), ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
    }

    @Before
    public void clearSwitches() {
        // An empty retained set clears the high-priority switches, and coreApis is set back to
        // null so a list from an earlier test is not reused.
        switches.retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
        GalteRelSwitches.coreApis = null;
    }

    @After
    public void restoreSwitches() {
        // Sets ready back to true because the service test turns it off, and later tests on the
        // same singleton would otherwise see it not ready.
        switches.config.ready.set(true);
        clearSwitches();
    }

    @Test
    public void coreApisDefaultToTheClockPathsMatchedExactly() {
        // Default paths must match exactly, so a longer path with the same prefix is not core.
        assertTrue(GalteRelSwitches.isCoreRequestApi("/rest/n/clock/r"));
        assertTrue(GalteRelSwitches.isCoreRequestApi("/rest/nebula/clock/r"));
        assertFalse(GalteRelSwitches.isCoreRequestApi("/rest/n/clock/r/1"));
    }

    @Test
    public void coreApisComeFromTheSwitchWhenSet() {
        // Once set, the switch list replaces the default, so the clock path stops being core.
        setSwitches("{\"galteRelCoreApiList\":[\"/rest/a\"]}");

        assertTrue(GalteRelSwitches.isCoreRequestApi("/rest/a"));
        assertFalse(GalteRelSwitches.isCoreRequestApi("/rest/n/clock/r"));
    }

    @Test
    public void serviceIsOffUntilSwitchesAreReadyThenOnByDefault() {
        // While the config is not ready the service reads as disabled; once ready with no switch
        // it is enabled, and a false switch turns it off.
        switches.config.ready.set(false);
        assertFalse(GalteRelSwitches.isServiceEnabled());

        switches.config.ready.set(true);
        assertTrue(GalteRelSwitches.isServiceEnabled());
        setSwitches("{\"enableGalteRelService\":false}");
        assertFalse(GalteRelSwitches.isServiceEnabled());
    }
}
