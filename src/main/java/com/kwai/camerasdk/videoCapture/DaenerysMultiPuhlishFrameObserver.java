/*
 * Forwards audio and video frames into a native media source, like the single-lock observer, but
 * guards it with a read-write lock. Frame callbacks take the read lock, so audio and video frames
 * can reach native code at the same time. stop, start and dispose take the write lock, so they
 * wait for in-flight frames to finish and block new ones while they change state. After dispose
 * the native source is gone and every later frame is dropped.
 */
package com.kwai.camerasdk.videoCapture;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import media.frame.FrameListener;

public class DaenerysMultiPuhlishFrameObserver implements FrameListener {

    public final long sourceHandle;
    public volatile boolean enabled;
    public volatile boolean disposed;
    public final ReentrantReadWriteLock rwLock;

    public DaenerysMultiPuhlishFrameObserver(long listener) {
        enabled = true;
        this.rwLock = new ReentrantReadWriteLock();
        this.sourceHandle = nativeCreateMediaSource(listener);
        this.disposed = false;
    }

    /**
     * The write lock makes the flag change wait until any frame already inside native code has
     * returned.
     */
    @Override
    public void stop() {
        rwLock.writeLock().lock();
        enabled = false;
        rwLock.writeLock().unlock();
    }

    @Override
    public  void start() {
        rwLock.writeLock().lock();
        enabled = true;
        rwLock.writeLock().unlock();
    }

    /**
     * Taking the write lock first means no reader is still using the handle when the native source
     * is destroyed.
     */
    @Override
    public void dispose() {
        rwLock.writeLock().lock();
        nativeDestroyMediaSource(sourceHandle);
        disposed = true;
        rwLock.writeLock().unlock();
    }

    public final native long nativeCreateMediaSource(long listener);

    public final native void nativeDestroyMediaSource(long sourceHandle);

    /**
     * Shared read lock: several frames may forward at once, but never while a write-locked stop,
     * start or dispose is running.
     */
    @Override
    public void onAudioFrame(AudioFrame audioFrame) {
        rwLock.readLock().lock();
        if (!disposed && enabled) {
            nativeOnAudioFrameCaptured(sourceHandle, audioFrame);
        }
        rwLock.readLock().unlock();
    }

    @Override
    public void onVideoFrame(VideoFrame videoFrame) {
        rwLock.readLock().lock();
        if (!disposed && enabled) {
            nativeOnVideoFrameCaptured(sourceHandle, videoFrame);
        }
        rwLock.readLock().unlock();
    }


    public final native void nativeOnAudioFrameCaptured(long sourceHandle, AudioFrame audioFrame);

    public final native void nativeOnVideoFrameCaptured(long sourceHandle, VideoFrame videoFrame);
}
