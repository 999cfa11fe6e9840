/*
 * Static pass-throughs that register and unregister recording-state callbacks on an AudioRecord
 * and read the configuration they report, including whether the client is silenced.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.concurrent.Executor;

public final class AudioRecordingCallbacks {

    public static boolean isClientSilenced(
            @androidx.annotation.NonNull AudioRecordingConfiguration configuration) {
        return configuration.isClientSilenced();
    }

    public static void registerCallback(@androidx.annotation.NonNull AudioRecord audioRecord,
            @androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull AudioManager.AudioRecordingCallback callback) {
        // Callbacks run on the given executor; keep the same callback object so it can be passed
        // to unregisterCallback later.
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterCallback(@androidx.annotation.NonNull AudioRecord audioRecord,
            @androidx.annotation.NonNull AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }

    /**
     * Unlike the other methods here, its result carries no non-null annotation, so check it before
     * passing it to isClientSilenced.
     */
    public static AudioRecordingConfiguration getActiveRecordingConfiguration(
            @androidx.annotation.NonNull AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }
}
