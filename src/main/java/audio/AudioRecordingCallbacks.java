package audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.concurrent.Executor;

public final class AudioRecordingCallbacks {

    public static boolean isClientSilenced(
            @g0.a_2 AudioRecordingConfiguration configuration) {
        return configuration.isClientSilenced();
    }

    /**
     * The callback runs on the given executor. To stop it, unregister the same callback instance.
     */
    public static void registerCallback(@g0.a_2 AudioRecord audioRecord,
            @g0.a_2 Executor executor, @g0.a_2 AudioManager.AudioRecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(@g0.a_2 AudioRecord audioRecord,
            @g0.a_2 AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }

    public static AudioRecordingConfiguration getActiveRecordingConfiguration(
            @g0.a_2 AudioRecord audioRecord) {
        // Returns null when the record is not currently recording.
        return audioRecord.getActiveRecordingConfiguration();
    }
}
