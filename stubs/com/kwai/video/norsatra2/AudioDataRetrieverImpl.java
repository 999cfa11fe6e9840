// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

/**
 * The engine's audio retriever. Without the engine nothing is decoded: start() reports an error
 * to the listener. The format it names is the engine's output format (44.1 kHz stereo); the
 * duration is unknown (0).
 */
public class AudioDataRetrieverImpl implements AudioDataRetriever {

    private static final int OUTPUT_SAMPLE_RATE = 44100;
    private static final int OUTPUT_CHANNELS = 2;

    private final String path;
    private EventListener listener;
    private double position;

    /** The last two arguments are engine settings that this stand-in does not use. */
    public AudioDataRetrieverImpl(String path, int engineMode, boolean engineOption) {
        this.path = path;
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(int mode) {
        EventListener current = listener;
        if (current != null) {
            current.onError(new AudioDataRetrieverException("the video editor engine is not available: " + path));
        }
    }

    @Override
    public void seek(double second) {
        position = Math.max(0, second);
    }

    @Override
    public double getDuration() {
        return 0;
    }

    @Override
    public int getSampleRate() {
        return OUTPUT_SAMPLE_RATE;
    }

    @Override
    public int getChannels() {
        return OUTPUT_CHANNELS;
    }

    @Override
    public void cleanUp() {
        listener = null;
    }
}
