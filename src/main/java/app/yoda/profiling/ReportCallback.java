/*
 * Callback contract for reporting one page load outcome: the URL, page hash, injection and cache
 * needs, foreground and visibility state, estimated load time, reload flag, a non-null error
 * reason, and whether onError was used.
 */
package app.yoda.profiling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ReportCallback {

    void report(
            @Nullable String pageUrl,
            int pageHashCode,
            boolean needJsInject,
            boolean needWebViewCache,
            boolean processIsNotInBackground,
            boolean pageIsVisible,
            long estimatedLoadTime,
            boolean isReload,
            @NotNull String errorReason,
            boolean useOnError
    );
}
