package hostservices;

import bundleconfig.BundleConfig;
import bundleconfig.EntryFormatter;

import ci2.e0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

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

    /**
     * Nothing happens while router is null. Non-empty params reach the router joined with "&",
     * each entry formatted by EntryFormatter. Empty params send an empty string.
     */
    public final void openUrl(@NotNull BundleConfig launchOptions) {
        l0_2.p(launchOptions, "launchOptions");
        String url = "";
        if (!launchOptions.params.isEmpty()) {
            UrlRouter activeRouter = router;
            if (activeRouter != null) {
                url = e0_2.j3(launchOptions.params.entrySet(), "&", null, null, 0, null, EntryFormatter.INSTANCE, 30, null);
            }
            UrlRouter targetRouter = router;
            if (targetRouter == null) {
                return;
            }
            targetRouter.open(url);
            return;
        }
        UrlRouter fallbackRouter = router;
        if (fallbackRouter == null) {
            return;
        }
        fallbackRouter.open(url);
    }
}
