/*
 * Decides whether this device supports live photos. A system property can force the answer: 1
 * means supported and 2 means not supported. Any other value, including the default 0 when the
 * property is unset, falls back to looking up the upper-cased product model in a fixed set of
 * model codes. Both properties are read once, at class load.
 */
package com.vivo.external_livephoto;

import androidx.annotation.Keep;

import com.vivo.external_livephoto.utils.SystemProperties;

import java.util.HashSet;
import java.util.Set;

@Keep
public class DeviceSupport {

    public static final String TAG = "DeviceSupport";
    /**
     * The static block below fills this set before the property fields are initialized. Lookups
     * are exact and case-sensitive against these literals.
     */
    public static final Set<String> SUPPORT_SET = new HashSet<>();

    static {
        SUPPORT_SET.add("PD2203");
        SUPPORT_SET.add("PD2190");
        SUPPORT_SET.add("PD2207");
        SUPPORT_SET.add("PD2244");
        SUPPORT_SET.add("PD2239");
        SUPPORT_SET.add("PD2245");
        SUPPORT_SET.add("PD2282");
        SUPPORT_SET.add("PD2283");
        SUPPORT_SET.add("PD2285");
        SUPPORT_SET.add("PD2284");
        SUPPORT_SET.add("PD2323");
        SUPPORT_SET.add("PD2334");
        SUPPORT_SET.add("PD2344");
        SUPPORT_SET.add("PD2241");
        SUPPORT_SET.add("PD2242");
        SUPPORT_SET.add("PD2227");
        SUPPORT_SET.add("PD2309");
        SUPPORT_SET.add("PD2324");
        SUPPORT_SET.add("PD2324HA");
        SUPPORT_SET.add("PD2359");
        SUPPORT_SET.add("PD2366");
        SUPPORT_SET.add("PD2303");
        SUPPORT_SET.add("PD2337");
        SUPPORT_SET.add("PD2307");
        SUPPORT_SET.add("PD2329");
        SUPPORT_SET.add("PD2362");
        SUPPORT_SET.add("PD2364");
        SUPPORT_SET.add("PD2406");
        SUPPORT_SET.add("PD2405");
        SUPPORT_SET.add("PD2415");
        SUPPORT_SET.add("PD2419");
        SUPPORT_SET.add("PD2266");
        SUPPORT_SET.add("PD2338");
        SUPPORT_SET.add("PD2339");
        SUPPORT_SET.add("PD2339FA");
        SUPPORT_SET.add("PD2403");
    }

    public static final int SUPPORT =
            SystemProperties.getInt("ro.vivo.camera.livephoto.support", 0);
    public static final String PRODUCT =
            SystemProperties.get("ro.product.model.bbk", "").toUpperCase();

    /**
     * true 本机支持LivePhoto返回true
     */
    public static boolean deviceSupportLivePhoto() {
        boolean result;
        // 1支持 2不支持
        if (SUPPORT == 1) {
            result = true;
        } else if (SUPPORT == 2) {
            result = false;
        } else {
            // Reached for property values 0, 3 or any other value besides 1 and 2. For example,
            // SUPPORT 0 with a PRODUCT of "PD2324HA" returns true.
            result = SUPPORT_SET.contains(PRODUCT);
        }
        return result;
    }
}
