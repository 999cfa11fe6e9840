package scanparam;

import java.io.Serializable;

/**
 * What the page that opens the code scan hands it (the "KEY_SCAN_PARAM" extra): where the scan
 * was opened from, and whether a native page opened it, which has handled the parameters itself.
 */
public class ScanParam implements Serializable {
    public String mScanPageSource;
    public boolean mIsFromNative;

    public static class Builder {
        public ScanParam build() {
            return new ScanParam();
        }
    }
}
