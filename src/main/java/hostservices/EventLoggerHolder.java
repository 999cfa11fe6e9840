/*
 * Global slots for the host's EventLogger and UrlRouter, both null until something assigns them.
 * openUrl turns a BundleConfig's params map into an ampersand-joined string and hands it to the
 * router; with no router installed it does nothing.
 */
package hostservices;

import bundleconfig.BundleConfig;
import bundleconfig.EntryFormatter;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EventLoggerHolder {
    public static final int DEFAULT_VALUE = 8;
    @NotNull
    public static final EventLoggerHolder INSTANCE = new EventLoggerHolder();
    @Nullable
    public static EventLogger eventLogger;
    @Nullable
    public static UrlRouter router;

    @Nullable
    public final EventLogger getEventLogger() {
        return eventLogger;
    }

    public final void openUrl(@NotNull BundleConfig launchOptions) {
        Intrinsics.checkNotNullParameter(launchOptions, "launchOptions");
        String url = "";
        if (!launchOptions.params.isEmpty()) {
            UrlRouter activeRouter = router;
            if (activeRouter != null) {
                // Each entry is rendered by EntryFormatter and the results are joined with "&",
                // with no prefix, suffix or length limit, so two entries render as first&second.
                url = CollectionsKt.joinToString(launchOptions.params.entrySet(), "&", "", "", -1, "...", EntryFormatter.INSTANCE);
            }
            UrlRouter targetRouter = router;
            if (targetRouter == null) {
                return;
            }
            targetRouter.open(url);
            return;
        }
        // Empty params skip the join, so the router is opened with an empty string.
        UrlRouter fallbackRouter = router;
        if (fallbackRouter == null) {
            return;
        }
        fallbackRouter.open(url);
    }
}
