/*
 * Creates a MediaMuxer over an already open file descriptor; any IOException from the constructor
 * reaches the caller unchanged.
 */
package audio;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class MediaMuxerCompat {

    @androidx.annotation.NonNull
    public static MediaMuxer createMuxer(
            @androidx.annotation.NonNull FileDescriptor fileDescriptor, int format)
            throws IOException {
        return new MediaMuxer(fileDescriptor, format);
    }
}
