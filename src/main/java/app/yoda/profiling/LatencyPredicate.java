/*
 * RxJava predicate tested on Long ticks that passes once the web view's page has been loading
 * longer than a configured latency. It reads the did_start_load_time entry from the web view's
 * session time recorder and compares the elapsed time against the yoda_profiling_record_latency
 * setting in seconds. When no start time is recorded, the tick is filtered out.
 */
package app.yoda.profiling;

import android.os.SystemClock;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaProfiler;

import config.ConfigStore;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import appconfig.AppConfigHolder;

public final class LatencyPredicate
implements io.reactivex.functions.Predicate {
    public final YodaProfiler profiler;
    public final WeakReference webViewRef;
    public final YodaBaseWebView webView;

    public LatencyPredicate(YodaProfiler yodaProfiler, WeakReference weakReference, YodaBaseWebView yodaBaseWebView) {
        this.profiler = yodaProfiler;
        this.webViewRef = weakReference;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final boolean test(Object object) {
        YodaProfiler yodaProfiler = this.profiler;
        WeakReference weakReference = this.webViewRef;
        YodaBaseWebView yodaBaseWebView = this.webView;
        Long tick = (Long)object;
        Objects.requireNonNull(yodaProfiler);
        // The view is fetched through the weak reference on every tick, so its time map is read
        // fresh each time.
        YodaBaseWebView referencedView = (YodaBaseWebView)weakReference.get();
        Long startLoadTime = null;
        if (yodaBaseWebView != null) {
            startLoadTime = (Long)referencedView.getSessionLogger().getTimeRecorder().getTimeMap().get("did_start_load_time");
        }
        if (startLoadTime != null) {
            long elapsed = SystemClock.elapsedRealtime() - startLoadTime;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ConfigStore configStore = AppConfigHolder.INSTANCE.getConfigStore();
            // With no config store the limit is 5 seconds, the same as the default passed to
            // getLong; with 5 the threshold is 5000 ms, so an elapsed 4800 fails and 5200 passes.
            long latencySeconds = configStore != null ? configStore.getLong(null, "yoda_profiling_record_latency", 5L) : 5L;
            // Passes only once the page has been loading longer than the configured latency
            if (elapsed > timeUnit.toMillis(latencySeconds)) {
                return true;
            }
        }
        // Reached both when no start time exists and when the limit has not yet been exceeded.
        return false;
    }
}
