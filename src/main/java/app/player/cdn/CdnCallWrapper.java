/*
 * Adapts a fetcher of CDNUrl arrays to a raw CancellableFetcher whose callers get URL strings:
 * fetch wraps the caller's callback in a CdnRetryCallback, so each result passes through the
 * owning CdnListDataSource's extractUrls. Both methods do nothing when no fetcher was supplied.
 */
package app.player.cdn;

import com.velbeno.gifshow.model.CDNUrl;

import app.player.source.CancellableFetcher;
import app.player.source.FetchCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CdnCallWrapper implements CancellableFetcher {

    /**
     * May be null; both methods check before use.
     */
    public final CancellableFetcher<CDNUrl[]> fetcher;

    public final CdnListDataSource source;

    public CdnCallWrapper(CancellableFetcher<CDNUrl[]> cancellableFetcher, CdnListDataSource source) {
        this.fetcher = cancellableFetcher;
        this.source = source;
    }

    @Override // app.player.source.CancellableFetcher
    public void cancel() {
        CancellableFetcher<CDNUrl[]> cancellableFetcher = this.fetcher;
        if (cancellableFetcher != null) {
            cancellableFetcher.cancel();
        }
    }

    @Override // app.player.source.CancellableFetcher
    public void fetch(FetchCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        CancellableFetcher<CDNUrl[]> cancellableFetcher = this.fetcher;
        if (cancellableFetcher != null) {
            // With a null fetcher nothing is called back, neither success nor failure.
            cancellableFetcher.fetch(new CdnRetryCallback(callback, this.source));
        }
    }
}
