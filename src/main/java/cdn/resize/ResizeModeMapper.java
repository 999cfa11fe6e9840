/*
 * Maps each CDN resize mode to the Kimg resize mode of the same name, and tells which modes count
 * as cropping. Both methods are static and keep no state.
 */
package cdn.resize;

import com.velbeno.image.cdn.CdnResizeMode;
import com.velbeno.image.cdn.KimgResizeMode;

public class ResizeModeMapper {

    /**
     * Returns true only for FILL, PAD and FIXED. NONE, LFIT, MFIT and null give false.
     */
    public static boolean isCroppingMode(CdnResizeMode mode) {
        return mode == CdnResizeMode.FILL
                || mode == CdnResizeMode.PAD
                || mode == CdnResizeMode.FIXED;
    }

    public static KimgResizeMode toKimgMode(CdnResizeMode mode) {
        switch (mode) {
            case NONE:
                return KimgResizeMode.NONE;

            case LFIT:
                return KimgResizeMode.LFIT;

            case MFIT:
                return KimgResizeMode.MFIT;

            case FILL:
                return KimgResizeMode.FILL;

            case PAD:
                return KimgResizeMode.PAD;

            case FIXED:
                return KimgResizeMode.FIXED;

            // Any other constant falls back to NONE. A null mode throws NullPointerException at
            // the switch instead.
            default:
                return KimgResizeMode.NONE;
        }
    }
}
