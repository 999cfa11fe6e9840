/*
 * Mutable holder for one live photo: the still image path, the video path and the photo's
 * presentation timestamp.
 */
package com.vivo.external_livephoto;

public class LivePhoto {
    /**
     * 动态照片时间戳
     */
    public long photoTimeStamp = 0;
    public String imagePath;
    public String videoPath;

    public String getImagePath() {
        return imagePath;
    }

    public long getPhotoTimeStamp() {
        return photoTimeStamp;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public String toString() {
        return "LivePhoto{" +
                "imagePath='" + imagePath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", photoTimeStamp=" + photoTimeStamp +
                '}';
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * MotionPhotoUtils.exportVideo sets this from the parsed metadata's presentation timestamp, in
     * microseconds. Otherwise it stays 0 unless set here.
     */
    public void setPhotoTimeStamp(long photoTimeStamp) {
        this.photoTimeStamp = photoTimeStamp;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
