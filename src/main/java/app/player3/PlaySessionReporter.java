/*
 * Fills a ReportSink with a play session's identity. The session id becomes the id, the feed
 * item's id becomes the source, and the name is fixed.
 */
package app.player3;

import org.jetbrains.annotations.NotNull;

import app.session6.PlaySession;

import player.stats.FeedItemComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import zw0.ReportSink;
import zw0.ReporterBase;

public final class PlaySessionReporter extends ReporterBase {

    /**
     * The companion declares no members, so DEFAULT carries no state.
     */
    @NotNull
    public static final Companion DEFAULT = new Companion(null);

    @NotNull
    public final PlaySession session;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PlaySessionReporter(@NotNull PlaySession playSession) {
        Intrinsics.checkNotNullParameter(playSession, "session");
        this.session = playSession;
    }

    @Override // zw0.ReporterBase
    public void report(@NotNull ReportSink reportSink) {
        Intrinsics.checkNotNullParameter(reportSink, "reportObj");
        reportSink.setId(this.session.getSessionId());
        FeedItemComponent feedItem = this.session.getFeedItem();
        // A session without a feed item sets the source to null explicitly rather than skipping
        // setSource.
        reportSink.setSource(feedItem != null ? feedItem.getId() : null);
        reportSink.setName("PlaySession");
    }
}
