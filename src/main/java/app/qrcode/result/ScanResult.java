package app.qrcode.result;

/**
 * What the scan page sends on its "KEY_SHOW_MASK" signal: whether the mask is to be shown and the
 * text it shows (empty text only toasts and resumes scanning).
 */
public class ScanResult {
    public boolean valid;
    public String content;
}
