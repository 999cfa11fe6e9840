/*
 * Callbacks for encoded frames, errors and log lines; each one defaults to doing nothing.
 */
package com.kwai.video.krtc.rtcengine.audio.mediacodec;

import com.kwai.video.krtc.rtcengine.audio.frame.AudioFrame2;

public interface CodecListener {
    default void onFrame(AudioFrame2 frame){}
    default void onError(int errorCode , String msg){}
    default void onLog(String log){}
}
