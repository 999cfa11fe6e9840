/*
 * Listens to every report event added to the log manager. It remembers the latest event of any
 * kind and a bounded history of the most recent click events.
 */
package app.crash.monitor;

import com.google.common.collect.EvictingQueue;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportEventCollector implements LogManager.OnEventAddedListener {

    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final EvictingQueue<ClientLog.ReportEvent> recentClickEvents;
    @Nullable
    public ClientLog.ReportEvent lastReportEvent;

    public ReportEventCollector() {
        // Capacity 5: adding a sixth click event evicts the oldest, so the queue never holds more
        // than five.
        EvictingQueue<ClientLog.ReportEvent> queue = EvictingQueue.create(5);
        Intrinsics.checkNotNullExpressionValue(queue, "create(...)");
        recentClickEvents = queue;
    }

    @Override // com.velbeno.gifshow.log.LogManager.OnEventAddedListener
    public void onEventAddedListener(@NotNull ClientLog.ReportEvent reportEvent) {
        Intrinsics.checkNotNullParameter(reportEvent, "reportEvent");
        // Only events that carry both an event package and a click event enter the history; every
        // event, click or not, replaces lastReportEvent.
        if (reportEvent.eventPackage != null && reportEvent.eventPackage.clickEvent != null) {
            recentClickEvents.add(reportEvent);
        }
        lastReportEvent = reportEvent;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
