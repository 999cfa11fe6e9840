package scanparam;

import java.io.Serializable;
import java.util.List;

/**
 * What the page that opens the code scan hands it (the "KEY_SCAN_PARAM" extra): where the scan
 * was opened from, and whether a native page opened it, which has handled the parameters itself.
 */
public class ScanParam implements Serializable {
    public String mScanPageSource;
    public boolean mIsFromNative;
    /** Actions of the only resolvers that may handle the code; empty or null lets any handle it. */
    public List<String> mTargetHandlerActionList;

    public static class Builder {
        public ScanParam build() {
            return new ScanParam();
        }
    }
}
