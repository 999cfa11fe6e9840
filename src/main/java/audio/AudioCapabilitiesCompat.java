/*
 * Forwards static calls to MediaCodecInfo.AudioCapabilities and AudioRecord.Builder, one
 * pass-through per method, with no state and no checks of its own.
 */
package audio;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

// Helper class to access MediaCodecInfo.AudioCapabilities methods and AudioRecord.Builder#setContext.
public final class AudioCapabilitiesCompat {

    @androidx.annotation.NonNull
    public static Range<Integer>[] getInputChannelCountRanges(
            @androidx.annotation.NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    public static int getMinInputChannelCount(
            @androidx.annotation.NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    /**
     * Changes only the given builder, so call it before that builder is built for the context to
     * take effect.
     */
    public static void setContext(@androidx.annotation.NonNull AudioRecord.Builder builder, @androidx.annotation.NonNull Context context) {
        builder.setContext(context);
    }
}
