package com.kwai.yoda.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.webview.yoda.utils.YodaApiHandler;

/**
 * The web container's server APIs, and the app's handler for them once it is enabled.
 */
public class YodaApi {
    public volatile boolean apiHandlerEnabled;
    @Nullable
    public volatile YodaApiHandler apiHandler;
    @Nullable
    private volatile OfflineApi offlineApi;

    public void setOfflineApi(@Nullable OfflineApi offlineApi) {
        this.offlineApi = offlineApi;
    }

    /**
     * The offline package API the host gave; a request made before that fails.
     */
    @NonNull
    public OfflineApi getOfflineApi() {
        OfflineApi api = offlineApi;
        if (api == null) {
            throw new IllegalStateException("No offline package API was set");
        }
        return api;
    }
}
