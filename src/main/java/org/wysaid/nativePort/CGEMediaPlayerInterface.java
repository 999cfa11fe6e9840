/*
 * Declares the playback contract that the native port drives: lifecycle (init, play, pause,
 * resume, release), seeking and timing, video frame access, and completion, error, prepared and
 * seek callbacks. Each callback can be registered either as a Java object or as a long address.
 * Default methods let players without optional features still satisfy the contract.
 */
package org.wysaid.nativePort;

import android.view.Surface;

import java.nio.ByteBuffer;

public interface CGEMediaPlayerInterface {

    void setVolume(float volumeLeft, float volumeRight);

    float getCurrentPosition();
    float getAssetDuration();
    float getDuration();
    void play();
    void pause();
    void resume();
    boolean init();
    void setPlayrate(float playrate);
    void seekTo(float position);
    void setLooping(boolean isLooping);
    boolean isLooping();

    void release();

    boolean isPlaying();

    /**
     * Plain holder for one decoded frame; all fields are public and set by the producing player.
     */
    class YUVBuffer {
        public ByteBuffer data;
        public int yuvFormat;
        public int width;
        public int height;
        public int stride;
        public int timeValue;
        public int timeScale;
    }

    void render();
    int getVideoFrame();
    int[] getVideoSize();

    /**
     * Each callback has two overloads: a Java listener object, or a long address handed over from
     * native code.
     */
    void setOnCompleteCallback(OnCompleteCallback callback);
    void setOnCompleteCallback(long callbackAddr);
    void setOnErrorCallback(OnErrorCallback callback);
    void setOnErrorCallback(long callbackAddr);
    void setOnPreparedCallback(OnPreparedCallback callback);
    void setOnPreparedCallback(long callbackAddr);

    interface OnCompleteCallback {
        void onComplete();
    }

    interface OnErrorCallback {
        void onError(int errorCode, String errorMsg);
    }

    interface OnPreparedCallback {
        void onPrepared();
    }

    /**
     * Returns null unless a player overrides it, so callers must handle null.
     */
    default CGEMediaPlayerInterface.YUVBuffer getYUVBuffer(){
        return null;
    }

    /**
     * By default only seeks to zero; overriding players may also discard buffered data.
     */
    default void seekTo0AndFlush() {
        seekTo(0.0f);
    }

    default void setSurface(Surface surface) {
    }

    default void updateVideoContent() {
    }

    default void setFaceMagicId(String faceMagicId) {
    }

    /**
     * Defaults to true, so players that do not track frame arrival count as ready at once.
     */
    default boolean hasFirstVideoFrameArrived() {
        return true;
    }

    /**
     * Seek-complete registration does nothing unless a player overrides it.
     */
    default void setOnSeekCompleteCallback(OnSeekCompleteCallback callback) {}
    default void setOnSeekCompleteCallback(long callbackAddr) {}
    default void setMuted(boolean isMute) {
    }

    interface OnSeekCompleteCallback {
        void onSeekComplete(final float position);
    }
}
