// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The elderly page's spoken guide; no voice
// files ship here, so the sound pool has nothing loaded and starting it plays nothing.
package faceverify;

import android.media.AudioAttributes;
import android.media.SoundPool;

public final class ShareOperationController {
    public static SoundPool soundPool;

    private ShareOperationController() {
    }

    public static void start() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
        }
    }

    public static void stop() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
