/*
 * Callback that receives either a loaded KeyConfigStore or a cancellation.
 */
package app.im;

import app.diffinfo.KeyConfigStore;

public interface FetchCallback {
    void onResult(KeyConfigStore keyConfigStore);

    void onCancel();
}
