/*
 * Interface for resolving URLs against CDN hosts: init sets it up, and setUrls and addUrls supply
 * CDNUrl arrays with a flag for HTTP requests. Per-URL queries report blocked, cached or ready
 * state, build or resolve a URL for a cdn, and prefetch or preload with a PairResultCallback.
 */
package app.player;

import app.download.callback.PairResultCallback;

import com.velbeno.gifshow.model.CDNUrl;

import androidx.annotation.NonNull;

public interface CdnUrlResolver {

    public void init();

    public boolean isBlocked(@NonNull String url);

    public String resolve(@NonNull String url, String cdn);

    public String buildUrl(@NonNull String url, String cdn);

    public String getPath(@NonNull String url);

    public String getCachedPath(@NonNull String url);

    public boolean isReady(String cdn);

    public boolean isCached(@NonNull String url);

    public String getFallbackUrl(@NonNull String url);

    public void prefetch(@NonNull String url, @NonNull PairResultCallback callback);

    public void preload(@NonNull String url, @NonNull PairResultCallback callback);

    public void setUrls(@NonNull CDNUrl[] cdnUrls, boolean needRequestHttp);

    public void addUrls(@NonNull CDNUrl[] cdnUrls, boolean needRequestHttp);

}
