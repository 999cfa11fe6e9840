package audio;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

// Helper class to access MediaCodecInfo.AudioCapabilities methods and AudioRecord.Builder#setContext.
public final class AudioCapabilitiesCompat {

    /**
     * The codec may accept several separate input channel-count ranges, so one range per array
     * entry.
     */
    @g0.a_2
    public static Range<Integer>[] getInputChannelCountRanges(
            @g0.a_2 MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    public static int getMinInputChannelCount(
            @g0.a_2 MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    /**
     * Sets the context that the builder uses when it creates the record.
     */
    public static void setContext(@g0.a_2 AudioRecord.Builder builder, @g0.a_2 Context context) {
        builder.setContext(context);
    }
}
