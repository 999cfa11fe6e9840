package audio;

import android.media.MediaCodecInfo;
import android.util.Range;

// Helper class to access `MediaCodecInfo.EncoderCapabilities`.
public final class EncoderCapabilitiesCompat {

    @g0.a_2
    public static Range<Integer> getQualityRange(@g0.a_2 MediaCodecInfo.EncoderCapabilities encoderCapabilities) {
        // Returns the encoder's supported quality range directly from the platform object.
        return encoderCapabilities.getQualityRange();
    }
}
