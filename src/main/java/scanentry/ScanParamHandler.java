package scanentry;

import java.io.Serializable;

import qrlog.QrLog;
import scanparam.ScanParam;

/**
 * Takes the parameters the code scan was opened with by a page other than a native one (a web or
 * React Native page, or a link): it records where the scan came from, for the scan's logs.
 */
public final class ScanParamHandler {

    private ScanParamHandler() {
    }

    /** param is the "KEY_SCAN_PARAM" extra: a ScanParam, something else, or null. */
    public static void handle(Serializable param) {
        String source = param instanceof ScanParam ? ((ScanParam) param).mScanPageSource : null;
        QrLog.info(QrLog.TAG, "scan opened from " + (source == null ? "an unnamed page" : source));
    }
}
