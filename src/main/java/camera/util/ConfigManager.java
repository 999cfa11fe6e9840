package camera.util;

import com.kwai.camerasdk.models.Page;

import java.util.List;

import camera.config.CameraRecordConfig;
import camera.config.CameraServerConfig;
import camera.config.PageConfigs;

/**
 * The camera's record configs: the ones the server sent, looked up by page, and the merge rules
 * of the config classes: a field left unset (-1, or false) takes the other config's value.
 */
public final class ConfigManager {
    /** How a newly built camera config compares with the one it replaces. */
    public static final int CONFIG_SAME = 0;
    public static final int CONFIG_BOTH_DEFAULT = 1;
    public static final int CONFIG_ORIGIN_DEFAULT = 2;
    public static final int CONFIG_NEW_DEFAULT = 3;
    public static final int CONFIG_CHANGED = 4;

    /** The camera configs the server sent; null until they arrive. */
    public static volatile CameraServerConfig serverConfig;

    private ConfigManager() {
    }

    public static int mergeInt(int value, int defaultValue) {
        return value == -1 ? defaultValue : value;
    }

    public static boolean mergeBoolean(boolean value, boolean defaultValue) {
        return value || defaultValue;
    }

    /**
     * The record config of a page: the server's entry for that page, its unset fields taken from
     * the server's common config and then from the defaults. Null while the server has sent none.
     */
    public static CameraRecordConfig getConfig(Page page) {
        CameraServerConfig server = serverConfig;
        if (server == null || server.mConfig == null) {
            return null;
        }
        List<CameraRecordConfig> params = server.mConfig.serverParam;
        if (params == null || params.isEmpty() || params.get(0) == null) {
            return null;
        }
        CameraRecordConfig common = params.get(0);
        CameraRecordConfig merged = new CameraRecordConfig();
        merged.mergeDefaultConfig(pageConfig(common.mPages, page));
        merged.mergeDefaultConfig(common);
        merged.mergeDefaultConfig(CameraRecordConfig.getDefaultConfig());
        return merged;
    }

    private static CameraRecordConfig pageConfig(PageConfigs pages, Page page) {
        if (pages == null || page == null) {
            return null;
        }
        switch (page) {
            case kRecordPage:
                return pages.mRecordPageConfig;
            case kPhotoPage:
                return pages.mPhotoPageConfig;
            case kStoryPage:
                return pages.mStoryPageConfig;
            case kLivePreviewPage:
                return pages.mLivePreviewPageConfig;
            case kLivePushPage:
                return pages.mLiveShowPageConfig;
            default:
                return null;
        }
    }
}
