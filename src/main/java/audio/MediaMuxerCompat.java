package audio;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class MediaMuxerCompat {

    @g0.a_2
    public static MediaMuxer createMuxer(
            @g0.a_2 FileDescriptor fileDescriptor, int format)
            throws IOException {
        // Opening a muxer on the descriptor may throw IOException, which passes to the caller.
        return new MediaMuxer(fileDescriptor, format);
    }
}
