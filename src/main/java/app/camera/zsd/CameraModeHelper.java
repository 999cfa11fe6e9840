/*
 * Turns a camera's ZSD or ZSL mode on or off through Camera.Parameters. It tries hidden vendor
 * methods found by reflection, then falls back to the plain "zsd-mode" key. setZsMode picks the
 * order of attempts, and each trySet method first runs a probe that needs both "on" and "off"
 * listed as supported. Reflected Method objects are kept in static fields shared by all callers. A
 * lookup that fails leaves its field null, so the next call retries it. Any reflection failure
 * yields false instead of an exception.
 */
package app.camera.zsd;

import android.hardware.Camera;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class CameraModeHelper {

    // Vendor-specific Camera.Parameters methods, looked up by reflection and cached
    public static Method getSupportedZsdModeMethod;
    public static Method getSupportedZslModesMethod;

    public static Method setZsdModeMethod;
    public static Method setZslModeMethod;

    /**
     * Reads the comma-separated "zsd-mode-values" entry: "off,on" gives true, while "on" alone or
     * a missing key gives false. Entries are not trimmed, so "on, off" fails on " off".
     */
    public static boolean hasZsdModeValues(Camera.Parameters parameters) {

        String value = parameters.get("zsd-mode-values");

        if (value == null) {
            return false;
        }

        String[] values = value.split(",");

        if (values != null) {
            List<String> supportedModes = Arrays.asList(values);
            if (supportedModes != null && supportedModes.contains("on") && supportedModes.contains("off")) {
                return true;
            }
        }

        return false;
    }

    /**
     * A missing getSupportedZSDMode throws NoSuchMethodException, which is caught here and returns
     * false; a null list or a list lacking either value also returns false.
     */
    public static boolean hasSupportedZsdModes(Camera.Parameters parameters) {

        try {
            if (getSupportedZsdModeMethod == null) {
                getSupportedZsdModeMethod = Camera.Parameters.class.getDeclaredMethod("getSupportedZSDMode");
            }
            List<String> supportedModes = (List<String>) getSupportedZsdModeMethod.invoke(parameters);

            if (supportedModes != null && supportedModes.contains("on") && supportedModes.contains("off")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Same probe as for ZSD, but through getSupportedZSLModes; the getter is cached on the first
     * successful lookup, even if its list later fails the check.
     */
    public static boolean hasSupportedZslModes(Camera.Parameters parameters) {

        try {
            if (getSupportedZslModesMethod == null) {
                getSupportedZslModesMethod = Camera.Parameters.class.getDeclaredMethod("getSupportedZSLModes");
            }

            List<String> supportedModes = (List<String>) getSupportedZslModesMethod.invoke(parameters);
            if (supportedModes != null && supportedModes.contains("on") && supportedModes.contains("off")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Returns true once any path has applied the value. The raw-key path reports true only when it
     * actually flipped the stored "zsd-mode".
     */
    public static boolean setZsMode(Camera.Parameters parameters, boolean useZsMode) {

        String value = useZsMode ? "on" : "off";
        // A cached getter means its lookup succeeded before, even if its list lacked "on" and
        // "off". With the ZSL getter cached, ZSD is still tried when ZSL is not applied.
        if (getSupportedZslModesMethod != null) {
            return trySetZslMode(parameters, value) || trySetZsdMode(parameters, value);
        } else if (getSupportedZsdModeMethod != null) {
            return trySetZsdMode(parameters, value);
        } else if (trySetZslMode(parameters, value)) {
            return true;
        } else {
            return trySetZsdMode(parameters, value);
        }

    }

    /**
     * Invokes setZSLMode only after the ZSL probe passes; a missing setter or an invoke error
     * returns false.
     */
    public static boolean trySetZslMode(Camera.Parameters parameters, String value) {

        if (hasSupportedZslModes(parameters)) {
            try {
                if (setZslModeMethod == null) {
                    setZslModeMethod = Camera.Parameters.class.getDeclaredMethod("setZSLMode", String.class);
                }

                setZslModeMethod.invoke(parameters, value);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Prefers the reflected setZSDMode and writes the raw "zsd-mode" key only when that probe
     * fails but "zsd-mode-values" lists both states.
     */
    public static boolean trySetZsdMode(Camera.Parameters parameters, String value) {

        if (hasSupportedZsdModes(parameters)) {
            try {
                if (setZsdModeMethod == null) {
                    setZsdModeMethod = Camera.Parameters.class.getDeclaredMethod("setZSDMode", String.class);
                }

                setZsdModeMethod.invoke(parameters, value);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else if (hasZsdModeValues(parameters)) {

            // The raw key is written only to flip its current value: asking for "on" when it is
            // already "on", or when the key is absent, returns false.
            if ("on".equals(value) && "off".equals(parameters.get("zsd-mode"))) {
                parameters.set("zsd-mode", "on");
                return true;
            } else if ("off".equals(value) && "on".equals(parameters.get("zsd-mode"))) {
                parameters.set("zsd-mode", "off");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
