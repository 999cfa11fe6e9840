/*
 * Routes album analytics to the app's logging. Custom events and stat packages go through
 * EventLogUtils, while click and show events go to a LogManager looked up from ServiceLocator. The
 * settings methods return fixed values: reporting and debug are on and both ratios are 1.0.
 * logStatus only checks its arguments.
 */
package album.wrapper.config;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import org.jetbrains.annotations.NotNull;

import album2.EventReporter;

import app.log.report.EventLogUtils;
import service.ServiceLocator;

import com.velbeno.gifshow.log.LogManager;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumStatReporter implements EventReporter {
    @Override
    public void logTrackEvent(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        EventLogUtils.logCustomEvent(key, value);
    }

    @Override
    public void reportClickEvent(@NotNull ClientEvent.ClickEvent clickEvent) {
        // The LogManager is looked up again for every event instead of being kept in a field, and
        // the cast throws if the lookup returns another type.
        Intrinsics.checkNotNullParameter(clickEvent, "clickEvent");
        ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
    }

    @Override
    public void reportShowEvent(@NotNull ClientEvent.ShowEvent showEvent) {
        Intrinsics.checkNotNullParameter(showEvent, "showEvent");
        ((LogManager) ServiceLocator.get(1261527171)).logShowEvent(showEvent);
    }

    @Override
    public void reportStatPackage(@NotNull ClientStat.StatPackage statPackage) {
        Intrinsics.checkNotNullParameter(statPackage, "statPackage");
        EventLogUtils.reportStatPackage(statPackage);
    }

    /**
     * Fixed at true, so nothing here ever switches reporting off.
     */
    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public float getReportRatio() {
        // Both ratios are constant and ignore any runtime setting.
        return 1.0f;
    }

    @Override
    public float getSamplingRatio() {
        return 1.0f;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void logStatus(@NotNull String key, @NotNull String value, int code) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
