package qrscan;

/**
 * Helper a scan fragment may hold for its page (QRBaseFragment#helper); nothing is asked of it yet.
 */
public class ScanPageHelper {
}
