package loader;

import airesponse.DataResponse;
import edit.ReferenceRefreshCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands a loaded asset element to the edit model. source is the page source the asset came from.
 */
public final class AssetLoadedConsumer implements Consumer<DataResponse> {
    public final String source;
    public final ReferenceRefreshCallback refreshCallback;

    public AssetLoadedConsumer(String source, ReferenceRefreshCallback refreshCallback) {
        this.source = source;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void accept(DataResponse response) {
        if (response != null && response.getData() != null) {
            this.refreshCallback.onIdentityLoaded(response.getData());
        }
    }
}
