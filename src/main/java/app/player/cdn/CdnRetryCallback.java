/*
 * Callback adapter from CDNUrl arrays to URL-string lists: failures go straight to the wrapped
 * callback, and successes are deduplicated through the source's extractUrls before being
 * forwarded. CdnCallWrapper creates one for each fetch.
 */
package app.player.cdn;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import app.player.source.FetchCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CdnRetryCallback implements FetchCallback<CDNUrl[]> {

    public final FetchCallback<List<String>> callback;

    public final CdnListDataSource source;

    public CdnRetryCallback(FetchCallback<List<String>> callback, CdnListDataSource source) {
        this.callback = callback;
        this.source = source;
    }

    @Override // app.player.source.FetchCallback
    public void onFailed(Throwable e) {
        this.callback.onFailed(e);
    }

    @Override // app.player.source.FetchCallback
    public void onSucceed(CDNUrl[] newPlayInfo) {
        // A null array is rejected here, so extractUrls's null branch is never reached through
        // this path.
        Intrinsics.checkNotNullParameter(newPlayInfo, "newPlayInfo");
        this.callback.onSucceed(this.source.extractUrls(newPlayInfo));
    }
}
