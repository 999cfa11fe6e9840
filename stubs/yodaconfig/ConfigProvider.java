// Stands in for the web container's config of the native KDiff patcher (bsdiff and v2 incremental
// patches of offline packages), which no registry serves. The patcher is off here: it applies no
// patch, so the offline package code downloads the full package instead.
package yodaconfig;

import kdiff.KDiffConfig;

public class ConfigProvider implements KDiffConfig {

    @Override
    public boolean isKDiffEnabled() {
        return false;
    }

    @Override
    public Long getStartTime() {
        return null;
    }

    @Override
    public Long getEndTime() {
        return null;
    }

    @Override
    public Long getErrorEndTime() {
        return null;
    }

    @Override
    public String getErrorMsg() {
        return "KDiff patcher not available";
    }

    @Override
    public Integer applyPatch(String type, String oldPath, String patchPath, String outPath) {
        return null;
    }
}
