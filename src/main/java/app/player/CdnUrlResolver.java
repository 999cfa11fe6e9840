package app.player;

import app.download.callback.PairResultCallback;

import com.velbeno.gifshow.model.CDNUrl;

import g0.a_2;

public interface CdnUrlResolver {

    public void init();

    public boolean isBlocked(@a_2 String url);

    public String resolve(@a_2 String url, String cdn);

    public String buildUrl(@a_2 String url, String cdn);

    public String getPath(@a_2 String url);

    public String getCachedPath(@a_2 String url);

    public boolean isReady(String cdn);

    public boolean isCached(@a_2 String url);

    public String getFallbackUrl(@a_2 String url);

    public void prefetch(@a_2 String url, @a_2 PairResultCallback callback);

    public void preload(@a_2 String url, @a_2 PairResultCallback callback);

    /**
     * setUrls and addUrls take identical arguments; needRequestHttp is given per batch.
     */
    public void setUrls(@a_2 CDNUrl[] cdnUrls, boolean needRequestHttp);

    public void addUrls(@a_2 CDNUrl[] cdnUrls, boolean needRequestHttp);

}
