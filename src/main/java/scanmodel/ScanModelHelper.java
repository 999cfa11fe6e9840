package scanmodel;

/**
 * The scan page's model helper, which the album entry (app.qrcode.scan.AlbumButtonPresenter)
 * holds; nothing calls a member of it.
 */
public final class ScanModelHelper {
}
