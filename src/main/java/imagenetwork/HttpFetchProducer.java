/*
 * Base for network fetchers that timestamp each image request in its ImageHttpStatistics. The
 * submit time is set just before the subclass's doFetch runs, and the fetched time is set when the
 * fetch completes. The byte size is stored when extras are requested, and the statistics are then
 * returned as a map. Every SessionRequestInfo passed in must be an HttpFetchState, because each
 * method casts it.
 */
package imagenetwork;

import android.os.SystemClock;

import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.velbeno.image.network.ImageHttpStatistics;

import fetch.BaseFetcher;
import fetch.SessionRequestInfo;

import java.util.Map;

/**
 * Base network fetcher that records HTTP statistics for image requests.
 */
public abstract class HttpFetchProducer extends BaseFetcher {
    @Override
    public void onFetchSubmitted(SessionRequestInfo requestInfo, NetworkFetcher.Callback callback) {
        HttpFetchState fetchState = (HttpFetchState) requestInfo;
        // Stamped before doFetch starts, so the interval up to mMillisFetched covers the whole
        // subclass fetch.
        fetchState.stats.mMillisSubmit = SystemClock.elapsedRealtime();
        doFetch(fetchState, callback);
    }

    public abstract void doFetch(HttpFetchState fetchState, NetworkFetcher.Callback callback);

    @Override
    public Map getExtras(SessionRequestInfo requestInfo, int byteSize) {
        ImageHttpStatistics stats = ((HttpFetchState) requestInfo).stats;
        // The size is stored just before saveToMap, so the returned map includes it.
        stats.mByteSize = byteSize;
        return stats.saveToMap();
    }

    public void markFetched(HttpFetchState fetchState, int byteSize) {
        fetchState.stats.mMillisFetched = SystemClock.elapsedRealtime();
    }

    @Override
    public void onFetchCompleted(SessionRequestInfo requestInfo, int byteSize) {
        markFetched((HttpFetchState) requestInfo, byteSize);
    }
}
