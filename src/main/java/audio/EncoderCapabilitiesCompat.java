/*
 * Exposes only the encoder quality range, returned straight from
 * MediaCodecInfo.EncoderCapabilities with no checks.
 */
package audio;

import android.media.MediaCodecInfo;
import android.util.Range;

// Helper class to access `MediaCodecInfo.EncoderCapabilities`.
public final class EncoderCapabilitiesCompat {

    @androidx.annotation.NonNull
    public static Range<Integer> getQualityRange(@androidx.annotation.NonNull MediaCodecInfo.EncoderCapabilities encoderCapabilities) {
        return encoderCapabilities.getQualityRange();
    }
}
