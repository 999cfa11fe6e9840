// Stands in for the config of the maker's native KDiff patcher (bsdiff and v2 incremental patches
// of offline packages), which no registry serves. The host app would hand one to the web-view
// SDK; none is set here, so callers find no config and fall back to a full package download.
package kdiff;

public interface KDiffConfig {

    boolean isKDiffEnabled();

    /** When the patcher may first be used (ms), or null. */
    Long getStartTime();

    /** When the patcher stops being used (ms), or null. */
    Long getEndTime();

    /** Until when the patcher stays off after an error (ms), or null. */
    Long getErrorEndTime();

    String getErrorMsg();

    /** Patches oldPath with patchPath into outPath; 1 means success. */
    Integer applyPatch(String type, String oldPath, String patchPath, String outPath);
}
