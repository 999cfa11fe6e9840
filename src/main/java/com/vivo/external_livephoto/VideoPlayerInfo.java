/*
 * Holds where a motion photo's video sits: an open FileInputStream plus an offset and a size, as
 * returned by VivoLivePhoto.getVideoPlayerInfo. The fields are public, so callers may set them
 * directly or through the setters, and nothing checks that offset and size fit the stream. The
 * object only keeps the stream and never closes it.
 */
package com.vivo.external_livephoto;

import java.io.FileInputStream;

/**
 * motionPhoto视频播放信息封装类
 */
public class VideoPlayerInfo {
    /**
     * 视频文件输入流
     */
    public FileInputStream inputStream;
    /**
     * 视频文件打开后偏移量
     */
    public long offset;
    /**
     * 视频文件大小
     */
    public long size;

    /**
     * 获取视频文件的输入流
     *
     * @return 视频文件的输入流
     */
    public FileInputStream getInputStream() {
        return inputStream;
    }

    /**
     * 获取视频文件的打开偏移量
     *
     * @return 视频文件偏移量
     */
    public long getOffset() {
        return offset;
    }

    /**
     * 获取视频文件的大小
     *
     * @return 视频文件大小
     */
    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        // The stream prints through its own toString, so this shows which stream object is held,
        // not the video data.
        return "VideoPlayerInfo{" +
                "inputStream=" + inputStream +
                ", offset=" + offset +
                ", size=" + size +
                '}';
    }

    /**
     * 设置视频文件的输入流
     *
     * @param inputStream 视频文件的输入流
     */
    public void setInputStream(FileInputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * 设置视频文件的打开偏移量
     *
     * @param offset 视频文件偏移量
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * 设置视频文件的大小
     *
     * @param size 视频文件大小
     */
    public void setSize(long size) {
        this.size = size;
    }
}
