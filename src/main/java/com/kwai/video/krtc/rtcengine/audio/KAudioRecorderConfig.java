package com.kwai.video.krtc.rtcengine.audio;

/** Recorder settings; the recorders take their rates and paths from the JSON config instead. */
public final class KAudioRecorderConfig {
    private KAudioRecorderConfig() {
    }

    /** The audio format asked of startRecording. */
    public static final class RecordAudioFormat {
    }
}
