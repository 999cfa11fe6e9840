/*
 * Groups five CameraRecordConfig references under their JSON keys, with no defaults or merging of
 * its own. Each reference starts as null and stays null when Gson finds no matching key.
 */
package camera.config;

import java.io.Serializable;

public class PageConfigs implements Serializable, Cloneable {
    public static final long serialVersionUID = 3549663558886254164L;

    @com.google.gson.annotations.SerializedName("photoPageConfig")
    public CameraRecordConfig mPhotoPageConfig;

    @com.google.gson.annotations.SerializedName("liveShowPageConfig")
    public CameraRecordConfig mLiveShowPageConfig;

    @com.google.gson.annotations.SerializedName("livePreviewPageConfig")
    public CameraRecordConfig mLivePreviewPageConfig;

    @com.google.gson.annotations.SerializedName("storyPageConfig")
    public CameraRecordConfig mStoryPageConfig;

    @com.google.gson.annotations.SerializedName("recordPageConfig")
    public CameraRecordConfig mRecordPageConfig;
}
