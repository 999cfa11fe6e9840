package app.crash.monitor;

import aj.t_2;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;
import zi2.w_2;

public final class ReportEventCollector implements LogManager.OnEventAddedListener {

    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final t_2<ClientLog.ReportEvent> recentClickEvents;
    @Nullable
    public ClientLog.ReportEvent lastReportEvent;

    public ReportEventCollector() {
        t_2<ClientLog.ReportEvent> queue = t_2.create(5);
        l0_2.o(queue, "create(...)");
        recentClickEvents = queue;
    }

    @Override // com.velbeno.gifshow.log.LogManager.OnEventAddedListener
    public void onEventAddedListener(@NotNull ClientLog.ReportEvent reportEvent) {
        l0_2.p(reportEvent, "reportEvent");
        // Only events that carry a clickEvent go into the queue.
        if (reportEvent.eventPackage != null && reportEvent.eventPackage.clickEvent != null) {
            recentClickEvents.add(reportEvent);
        }
        // Replaced by every event, click or not, so it can differ from the newest queued click.
        lastReportEvent = reportEvent;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
