/*
 * Forwards captured audio and video frames into a native media source created from the given
 * native listener handle. The enabled flag gates forwarding, and dispose destroys the native
 * source and marks the observer disposed so later frames are dropped. Every entry point is
 * synchronized on the instance, so no frame can be forwarded while stop, start or dispose is
 * running.
 */
package com.kwai.camerasdk.videoCapture;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;

import media.frame.FrameListener;

public class DaenerysFrameObserver implements FrameListener {

    public final long sourceHandle;
    public volatile boolean enabled;
    public volatile boolean disposed;
    public final Object lock;

    /**
     * The native source is created during construction and its handle is final, so each observer
     * owns exactly one source for its whole life.
     */
    public DaenerysFrameObserver(long listener) {
        enabled = true;
        lock = new Object();
        sourceHandle = nativeCreateMediaSource(listener);
        disposed = false;
    }

    @Override
    public synchronized void stop() {
        enabled = false;
    }

    @Override
    public synchronized void start() {
        enabled = true;
    }

    /**
     * The handle is destroyed before disposed is set, but the frame methods share this monitor, so
     * none of them can see the destroyed handle with disposed still false.
     */
    @Override
    public synchronized void dispose() {
        nativeDestroyMediaSource(sourceHandle);
        disposed = true;
    }

    public final native long nativeCreateMediaSource(long listener);

    public final native void nativeDestroyMediaSource(long sourceHandle);

    /**
     * A frame is passed on only while the observer is enabled and not disposed; otherwise it is
     * silently dropped.
     */
    @Override
    public synchronized void onAudioFrame(AudioFrame audioFrame) {
        if (!disposed && enabled) {
            nativeOnAudioFrameCaptured(sourceHandle, audioFrame);
        }
    }

    @Override
    public synchronized void onVideoFrame(VideoFrame videoFrame) {
        if (!disposed && enabled) {
            nativeOnVideoFrameCaptured(sourceHandle, videoFrame);
        }
    }


    public final native void nativeOnAudioFrameCaptured(long sourceHandle, AudioFrame audioFrame);

    public final native void nativeOnVideoFrameCaptured(long sourceHandle, VideoFrame videoFrame);
}
