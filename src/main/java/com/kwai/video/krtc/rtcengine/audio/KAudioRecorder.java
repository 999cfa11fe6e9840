package com.kwai.video.krtc.rtcengine.audio;

/** An audio recorder of the RTC engine: KAudioAryaRecorder (AudioRecord and encoder) or KMediaRecorder. */
public interface KAudioRecorder {
    void parseConfig(String jsonConfig);

    boolean startRecording(KAudioRecorderConfig.RecordAudioFormat audioFormat, KAudioRecordObserver observer);

    boolean stopRecording();

    boolean isRecording();

    void release();
}
