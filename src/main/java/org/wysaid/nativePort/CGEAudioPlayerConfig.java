/*
 * Mutable settings for one audio source, passed to the player's play and prepare: the file path,
 * the second to start from, looping, and whether preparing keeps decoded audio in memory. Fields
 * are public and also reachable through getters and setters, so both ways read and write the same
 * values.
 */
package org.wysaid.nativePort;

public final class CGEAudioPlayerConfig {

    // 音源绝对路径
    public String audioPath;

    // 起播时间点
    public float startSecond;

    // 是否循环
    public boolean isLoop;

    // 预下载时是否解码保存到内存
    public boolean isPreparedAlwaysCache;

    @Override
    public String toString()
    {
        // e.g. path "/a.mp3", 1.5, true, false gives CGEAudioPlayerConfig{audioPath='/a.mp3',
        // startSecond=1.5, isLoop=true, isPreparedAlwaysCache=false}; a null path prints as
        // 'null'.
        return "CGEAudioPlayerConfig{" +
                "audioPath='" + audioPath + '\'' +
                ", startSecond=" + startSecond +
                ", isLoop=" + isLoop +
                ", isPreparedAlwaysCache=" + isPreparedAlwaysCache + "}";
    }

    public String getAudioPath()
    {
        return audioPath;
    }

    public float getStartSecond()
    {
        return startSecond;
    }

    public boolean isLoop()
    {
        return isLoop;
    }

    public boolean isPreparedAlwaysCache()
    {
        return isPreparedAlwaysCache;
    }

    public void setAudioPath(String audioPath)
    {
        this.audioPath = audioPath;
    }

    public void setLoop(boolean loop)
    {
        isLoop = loop;
    }

    public void setPreparedAlwaysCache(boolean preparedAlwaysCache)
    {
        isPreparedAlwaysCache = preparedAlwaysCache;
    }

    public void setStartSecond(float startSecond)
    {
        this.startSecond = startSecond;
    }

    /**
     * The only constructor, so callers supply all four values up front; later changes go through
     * the setters or the fields.
     */
    public CGEAudioPlayerConfig(String audioPath, float startSecond, boolean loop, boolean preparedAlwaysCache)
    {
        this.audioPath = audioPath;
        this.startSecond = startSecond;
        this.isLoop = loop;
        this.isPreparedAlwaysCache = preparedAlwaysCache;
    }
}
