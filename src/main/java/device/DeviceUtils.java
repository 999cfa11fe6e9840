package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.context.AppContextHolder;

/**
 * Device facts: its locale, whether it is a tablet-sized screen, its ids and SIM state.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getLanguage() {
        return getLocale().getLanguage();
    }

    public static boolean isEnglish() {
        return "en".equals(getLanguage());
    }

    /** The locale as a language tag, e.g. "en-US". */
    public static String getLanguageCode() {
        return getLocale().toLanguageTag();
    }

    public static String getCurKwaiLanguage() {
        return getLanguageCode();
    }

    /** A screen at least 600dp on its shorter side. */
    public static boolean isPad() {
        Context context = AppContextHolder.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A device with a hinge angle sensor, that is a foldable. */
    public static boolean isFoldable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    /** A tablet-sized screen gets the taller card. */
    public static boolean useTallCard() {
        return isPad();
    }

    public static boolean isSpecialDevice() {
        return isPad();
    }

    public static boolean isLargeScreen() {
        return isPad();
    }

    public static String getDeviceId() {
        return AppContextHolder.DEVICE_ID;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Whether two phone numbers can be the same number: equal length, and equal at every place
     * where neither has a '*' mask.
     */
    public static boolean matchesWildcard(String phone, String pattern) {
        if (phone == null || pattern == null || phone.length() != pattern.length()) {
            return false;
        }
        for (int i = 0; i < phone.length(); i++) {
            char a = phone.charAt(i);
            char b = pattern.charAt(i);
            if (a != b && a != '*' && b != '*') {
                return false;
            }
        }
        return true;
    }
}
