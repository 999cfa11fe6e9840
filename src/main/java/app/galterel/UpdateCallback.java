/*
 * Callback that receives a fetched update entry together with a fromType string.
 */
package app.galterel;

public interface UpdateCallback {
    void onUpdateReceived(GalteRelData result, String fromType);
}
