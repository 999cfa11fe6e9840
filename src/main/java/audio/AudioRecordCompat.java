/*
 * Wraps AudioRecord.Builder in static calls: newBuilder creates a builder, the set methods change
 * it in place, and build turns it into an AudioRecord.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

// Helper methods around AudioRecord.Builder
public final class AudioRecordCompat {
    @androidx.annotation.NonNull
    public static AudioRecord.Builder newBuilder() {
        return new AudioRecord.Builder();
    }

    @androidx.annotation.NonNull
    public static AudioRecord build(@androidx.annotation.NonNull AudioRecord.Builder builder) {
        // Call this after the setters, because the builder is built with whatever settings it
        // holds at this point.
        return builder.build();
    }

    public static void setFormat(@androidx.annotation.NonNull AudioRecord.Builder builder,
            @androidx.annotation.NonNull AudioFormat format) {
        builder.setAudioFormat(format);
    }

    public static void setSource(@androidx.annotation.NonNull AudioRecord.Builder builder, int source) {
        builder.setAudioSource(source);
    }

    /**
     * The size is given in bytes, not in frames or samples.
     */
    public static void setBufferSize(@androidx.annotation.NonNull AudioRecord.Builder builder, int bufferSizeInBytes) {
        builder.setBufferSizeInBytes(bufferSizeInBytes);
    }
}
