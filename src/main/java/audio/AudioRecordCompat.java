package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

// Helper methods around AudioRecord.Builder
public final class AudioRecordCompat {
    /**
     * These are static wrappers. Each one calls the matching AudioRecord.Builder method directly.
     */
    @g0.a_2
    public static AudioRecord.Builder newBuilder() {
        return new AudioRecord.Builder();
    }

    @g0.a_2
    public static AudioRecord build(@g0.a_2 AudioRecord.Builder builder) {
        return builder.build();
    }

    public static void setFormat(@g0.a_2 AudioRecord.Builder builder,
            @g0.a_2 AudioFormat format) {
        builder.setAudioFormat(format);
    }

    public static void setSource(@g0.a_2 AudioRecord.Builder builder, int source) {
        builder.setAudioSource(source);
    }

    /**
     * The size is given in bytes, not in frames.
     */
    public static void setBufferSize(@g0.a_2 AudioRecord.Builder builder, int bufferSizeInBytes) {
        builder.setBufferSizeInBytes(bufferSizeInBytes);
    }
}
