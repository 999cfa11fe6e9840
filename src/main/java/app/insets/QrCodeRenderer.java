package app.insets;

/** Owner of the share poster's QR step (link and side in pixels to a bitmap); SharePosterPopup runs the step and keys its hot-patch check by this class. */
public final class QrCodeRenderer {
    private QrCodeRenderer() {
    }
}
