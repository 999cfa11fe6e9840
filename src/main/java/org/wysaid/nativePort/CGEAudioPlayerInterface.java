/*
 * Contract for an audio player pool keyed by file path: play, prepare, seek, pause, resume and
 * release act on one path, while pauseAll, resumeAll, releaseAll and destroy act on the whole
 * pool.
 */
package org.wysaid.nativePort;

public interface CGEAudioPlayerInterface {
    void setMute(boolean mute);

    /**
     * 设置秒值可调用seek
     * 需要解除缓存调接口release/releaseAll
     */
    boolean play(String audioPath , CGEAudioPlayerConfig config);

    void seekTo(String audioPath, float second);

    void release(String audioPath);

    void prepare(CGEAudioPlayerConfig config);

    boolean pause(String audioPath);

    boolean resume(String audioPath);

    boolean isPlaying(String audioPath);
    void pauseAll();

    void resumeAll();

    double getDuration(String audioPath);

    double getCurrentPosition(String audioPath);

    /**
     * 设置缓存池大小
     * @param size
     */
    void setMaxCacheCount(int size);

    /**
     * 停止所有播放
     */
    void releaseAll();

    /**
     * 销毁播放器池
     */
    void destroy();

    /**
     * 收集音频PCM信息
     */
    interface PcmCallbackListener {
        /**
         * Receives PCM bytes together with a time in seconds.
         */
        public void onPcmCallback(byte[] pcm, double timeInSeconds);
    }

    /**
     * CGEAudioPlayerFactory calls this on each player it creates while a listener is registered
     * there.
     */
    void setPcmCallbackListener(PcmCallbackListener l);
}
