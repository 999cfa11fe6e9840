package camera.config;

import java.io.Serializable;

/**
 * Holds one CameraRecordConfig per page. Each stays null until assigned, and this class merges no
 * defaults.
 */
public class PageConfigs implements Serializable, Cloneable {
    public static final long serialVersionUID = 3549663558886254164L;

    @qj.c_2("photoPageConfig")
    public CameraRecordConfig mPhotoPageConfig;

    @qj.c_2("liveShowPageConfig")
    public CameraRecordConfig mLiveShowPageConfig;

    @qj.c_2("livePreviewPageConfig")
    public CameraRecordConfig mLivePreviewPageConfig;

    @qj.c_2("storyPageConfig")
    public CameraRecordConfig mStoryPageConfig;

    @qj.c_2("recordPageConfig")
    public CameraRecordConfig mRecordPageConfig;
}
