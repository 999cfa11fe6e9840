package deviceinfo;

import android.content.Context;
import android.os.Build;

/** The device's name as pages show it: maker and model from Build, e.g. "Google Pixel 7". */
public final class DeviceNameUtils {
    private DeviceNameUtils() {
    }

    public static String getDeviceName(Context context) {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (maker.isEmpty() || model.toLowerCase().startsWith(maker.toLowerCase())) {
            return model;
        }
        return maker + " " + model;
    }
}
