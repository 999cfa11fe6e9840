/*
 * Checks CameraModeHelper.setZsMode on bare Camera.Parameters: it reads the allowed values from
 * "zsd-mode-values" and switches "zsd-mode". Per these tests it returns true when the value
 * changes and false when the value is already set or both values are not listed.
 */
package app.camera.zsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraModeHelperTest {

    @Test
    public void withoutVendorMethodsTheZsdModeParameterIsSwitched() {
        // Starts from empty parameters, so the only keys present are the two set here.
        Camera.Parameters parameters = Camera.getEmptyParameters();
        parameters.set("zsd-mode-values", "off,on");
        parameters.set("zsd-mode", "off");

        assertTrue(CameraModeHelper.setZsMode(parameters, true));
        assertEquals("on", parameters.get("zsd-mode"));
        // Asking again for the state already set returns false and leaves "on" in place.
        assertFalse("already on", CameraModeHelper.setZsMode(parameters, true));
        assertTrue(CameraModeHelper.setZsMode(parameters, false));
        assertEquals("off", parameters.get("zsd-mode"));
    }

    @Test
    public void zsdModeIsLeftAloneUnlessBothValuesAreListed() {
        Camera.Parameters parameters = Camera.getEmptyParameters();
        parameters.set("zsd-mode", "off");
        // With no "zsd-mode-values" key at all, the call returns false.
        assertFalse(CameraModeHelper.setZsMode(parameters, true));

        // A list holding only "on" is still rejected because both values must be listed, and the
        // current value stays "off".
        parameters.set("zsd-mode-values", "on");
        assertFalse(CameraModeHelper.setZsMode(parameters, true));
        assertEquals("off", parameters.get("zsd-mode"));
    }
}
