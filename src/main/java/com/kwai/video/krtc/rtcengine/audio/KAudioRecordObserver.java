/*
 * Callbacks a KAudioRecorder is given in startRecording: encoded and pre-encode audio buffers,
 * errors, log lines, and the end of recording in three forms, durations in milliseconds.
 */
package com.kwai.video.krtc.rtcengine.audio;

import java.nio.ByteBuffer;

/** What a KAudioRecorder reports while and after it records. */
public interface KAudioRecordObserver {
    void onAudioEncoded(ByteBuffer buffer, int offset);

    void onAudioPreEncode(ByteBuffer buffer, int sampleRate, int channelCount);

    void onAudioRecordError(int errorCode);

    void onLogCallback(String message);

    void onAudioRecordFinished(long durationMs);

    void onAudioRecordFinishedWithQos(long durationMs, String qos);

    void onAudioRecordFinishedWithQosAndPath(long durationMs, String qos, String filePath, boolean success);
}
