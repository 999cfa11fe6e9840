/*
 * Holds process-wide settings filled in by the init task; -1 marks the screen size and click
 * offset as not yet set.
 */
package uei;

import com.google.gson.Gson;

public class UeiGlobals {
    public static boolean debugLog;
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static float clickOffsetMax = -1.0f;
    public static boolean initialized;
    public static Gson gson;
}
