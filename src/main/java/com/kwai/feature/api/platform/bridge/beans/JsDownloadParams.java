package com.kwai.feature.api.platform.bridge.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a web page asks the download bridge for: the file, what to do with its download and how.
 */
public class JsDownloadParams implements Serializable {

    public enum DownloadAction {
        @SerializedName("start") START,
        @SerializedName("pause") PAUSE,
        @SerializedName("resume") RESUME,
        @SerializedName("stop") STOP
    }

    /** Images and videos go to the gallery; other files (no type) to downloads. */
    public enum DownloadFileType {
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO
    }

    @SerializedName("url")
    public String mUrl;
    @SerializedName("action")
    public DownloadAction mAction;
    @SerializedName("fileType")
    public DownloadFileType mFileType;
    @SerializedName("photoId")
    public String mPhotoId;
    /** "game" for a game package. */
    @SerializedName("extraInfo")
    public String mExtraInfo;
    @SerializedName("notificationHidden")
    public boolean mNotificationHidden;
    @SerializedName("notForceReDownload")
    public boolean notForceReDownload;
    @SerializedName("customExtension")
    public String mCustomExtension;

    /** Sent back to the page as the download goes on. */
    public static class DownloadProgressResult implements Serializable {
        @SerializedName("result")
        public int mResult;
        @SerializedName("error_msg")
        public String mMsg;
        @SerializedName("percent")
        public int mPercent;
        /** "pause" while the download stands paused. */
        @SerializedName("stage")
        public String mStage;
    }
}
