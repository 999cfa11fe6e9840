/*
 * Callback with accept and reject outcomes, registered through UpgradeService.addListener.
 */
package app.upgrade;

public interface UpgradeCallback {
    void onAccept();

    void onReject();
}
