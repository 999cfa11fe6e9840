package socprops;

import android.os.Build;
import android.text.TextUtils;

import com.velbeno.utility.RomUtils;

/**
 * The SoC system properties: one property by name, and a SoC name taken from them when the device
 * reports none.
 */
public final class SocProps {

    private static final String[] NAME_PROPERTIES = {
            "ro.soc.model", "ro.board.platform", "ro.hardware", "ro.chipname", "ro.mediatek.platform"};

    private SocProps() {
    }

    /** The system property, or "" when it is not set. */
    public static String getProperty(String name) {
        return RomUtils.getSystemProperty(name);
    }

    /**
     * The platform's SoC model (Android 12 and later), else the first SoC property set, in the
     * order of NAME_PROPERTIES; "" when none is.
     */
    public static String getFallbackSocName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !TextUtils.isEmpty(Build.SOC_MODEL)
                && !Build.UNKNOWN.equals(Build.SOC_MODEL)) {
            return Build.SOC_MODEL;
        }
        for (String name : NAME_PROPERTIES) {
            String value = getProperty(name);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
