/*
 * Static helpers that classify the device by its Build brand, manufacturer and model, and apply
 * one vendor-only camera2 request setting. FeatureSupportHolder relies on isOppo to pick its
 * delegate. applySamsungMeteringMode builds its request key through SamsungKeyFactory and swallows
 * that factory's failures.
 */
package camera.compat;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import com.kwai.camerasdk.log.Log;

public class DeviceVendor {
    /**
     * Read once at class initialization. The vendor checks compare against these copies, not
     * against Build directly.
     */
    public static String manufacturer = Build.MANUFACTURER;
    public static String model = Build.MODEL;
    public static String brand = Build.BRAND;
    /**
     * Null means not yet computed. isVivo fills it on the first call and later calls reuse it,
     * while the other vendor checks recompute on every call.
     */
    public static Boolean cachedVivo = null;
    public static Boolean cachedHuawei = null;
    public static Boolean cachedSamsung = null;
    public static Boolean cachedOppo = null;
    public static Boolean cachedCompatFlag;
    public static Boolean cachedSupportFlag;
    public static boolean featureEnabled = true;

    public static boolean isVivo() {
        if (cachedVivo == null) {
            String str = brand;
            // compareToIgnoreCase(...) == 0 is a case-insensitive equality test, so all three
            // strings must match their literals exactly apart from case. A model with any extra
            // suffix yields false.
            cachedVivo = Boolean.valueOf(str != null && manufacturer != null && model != null && str.compareToIgnoreCase("vivo") == 0 && manufacturer.compareToIgnoreCase("vivo") == 0 && model.compareToIgnoreCase("vivo X9") == 0);
        }
        return cachedVivo.booleanValue();
    }

    public static boolean isHuawei() {
        String str = brand;
        return (str != null && manufacturer != null && str.compareToIgnoreCase("huawei") == 0) || manufacturer.compareToIgnoreCase("huawei") == 0;
    }

    public static boolean isSamsung() {
        String str = brand;
        return (str != null && manufacturer != null && str.compareToIgnoreCase("Samsung") == 0) || manufacturer.compareToIgnoreCase("Samsung") == 0;
    }

    public static boolean isOppo() {
        String str = brand;
        return (str != null && manufacturer != null && str.compareToIgnoreCase("oppo") == 0) || manufacturer.compareToIgnoreCase("oppo") == 0;
    }

    public static void applySamsungMeteringMode(CaptureRequest.Builder builder) {
        if (builder == null) {
            return;
        }
        if (isSamsung()) {
            try {
                // createKey throws a RuntimeException when its reflective method was never found.
                // The catch below logs that instead of letting it propagate.
                CaptureRequest.Key<Integer> createKey = SamsungKeyFactory.createKey("samsung.android.control.meteringMode", int.class);
                // A null key comes from SamsungKeyFactory's own isSamsung check failing or from
                // its reflective call failing. The builder is then left unchanged.
                if (createKey == null) {
                    Log.w("CompatibleHelper", "create samsung meteringMode key failed");
                } else {
                    builder.get(createKey);
                    builder.set(createKey, 2);
                }
            } catch (RuntimeException e) {
                Log.e("CompatibleHelper", "METERING_MODE is not valid, error:" + e);
            }
        }
    }
}
