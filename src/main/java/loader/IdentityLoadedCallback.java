/*
 * Success consumer for an identity query, as OmniReferenceLoader.loadIdentity subscribes it:
 * passes the response's data to the refresh callback's onIdentityLoaded.
 */
package loader;

import airesponse.DataResponse;
import edit.ReferenceRefreshCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands a loaded identity element to the edit model.
 */
public final class IdentityLoadedCallback implements Consumer<DataResponse> {
    public final ReferenceRefreshCallback refreshCallback;

    public IdentityLoadedCallback(ReferenceRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void accept(DataResponse response) {
        // A null response, or one with no data, is dropped without a call.
        if (response != null && response.getData() != null) {
            this.refreshCallback.onIdentityLoaded(response.getData());
        }
    }
}
