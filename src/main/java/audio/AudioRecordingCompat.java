/*
 * Reads the client session id from a recording configuration and a timestamp from an AudioRecord.
 */
package audio;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

public final class AudioRecordingCompat {

    public static int getClientSessionId(@androidx.annotation.NonNull AudioRecordingConfiguration configuration) {
        return configuration.getClientAudioSessionId();
    }

    /**
     * Fills the caller's timestamp object in place and returns the status code from AudioRecord.
     */
    public static int getTimestamp(@androidx.annotation.NonNull AudioRecord audioRecord,
            @androidx.annotation.NonNull AudioTimestamp timestamp, int timebase) {
        return audioRecord.getTimestamp(timestamp, timebase);
    }
}
