// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

import java.nio.ByteBuffer;

/** Decodes a file's audio to 16-bit PCM, delivered in units through its listener. */
public interface AudioDataRetriever {

    void setEventListener(EventListener listener);

    /** Starts decoding; the argument is the engine's decode mode. */
    void start(int mode);

    void seek(double second);

    double getDuration();

    int getSampleRate();

    int getChannels();

    void cleanUp();

    interface EventListener {
        void onError(AudioDataRetrieverException e);

        void onProgress(AudioUnitInfo info, float percent);

        void onFinish();

        void onCancel();
    }

    /** One decoded unit: its PCM and its time in the file. */
    class AudioUnitInfo {
        private final ByteBuffer pcmData;
        private final double timestampSec;

        public AudioUnitInfo(ByteBuffer pcmData, double timestampSec) {
            this.pcmData = pcmData;
            this.timestampSec = timestampSec;
        }

        public ByteBuffer getPcmData() {
            return pcmData;
        }

        public double getTimestampSec() {
            return timestampSec;
        }
    }
}
