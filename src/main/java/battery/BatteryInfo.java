package battery;

import android.content.Context;

/**
 * The last battery state read from the sticky battery broadcast: level, temperature (tenths of a
 * degree) and whether it is charging. Readers and writers hold the class lock.
 */
public final class BatteryInfo {
    public static Context context;
    public static int level;
    public static int temperature;
    public static boolean isCharging;

    private BatteryInfo() {
    }
}
