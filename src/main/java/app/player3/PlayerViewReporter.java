/*
 * Fills a ReportSink with a player view's identity: its view id and a fixed name. The source is
 * the UUID of the session times tracker in the view's player kit context, when that tracker
 * exists.
 */
package app.player3;

import org.jetbrains.annotations.NotNull;

import mw0.PlayerView;

import player.stats.SessionTimesTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import zw0.ReportSink;
import zw0.ReporterBase;

public final class PlayerViewReporter extends ReporterBase {

    @NotNull
    public static final Companion DEFAULT = new Companion(null);

    @NotNull
    public final PlayerView playerView;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PlayerViewReporter(@NotNull PlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.playerView = playerView;
    }

    @Override // zw0.ReporterBase
    public void report(@NotNull ReportSink reportSink) {
        Intrinsics.checkNotNullParameter(reportSink, "reportObj");
        reportSink.setId(this.playerView.getViewId());
        reportSink.setName("KwaiPlayerKitView");
        SessionTimesTracker sessionTimesTracker = this.playerView.getPlayerKitContext().getSessionTimesTracker();
        // With no tracker, setSource is never called. PlaySessionReporter, by contrast, writes
        // null in that case.
        if (sessionTimesTracker != null) {
            reportSink.setSource(sessionTimesTracker.getUuid());
        }
    }
}
