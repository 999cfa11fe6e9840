/*
 * Reporting interface the album code logs through, held in AlbumConfig.logger: track events, click
 * and show events, stat packages and status lines, plus switches for debug and reporting and two
 * ratio getters.
 */
package album2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import org.jetbrains.annotations.NotNull;

public interface EventReporter {
    void logTrackEvent(@NotNull String message, @NotNull String event);

    float getReportRatio();

    void reportClickEvent(@NotNull ClientEvent.ClickEvent clickEvents);

    boolean isDebugEnabled();

    void reportShowEvent(@NotNull ClientEvent.ShowEvent showEvent);

    float getSamplingRatio();

    boolean isReportEnabled();

    void reportStatPackage(@NotNull ClientStat.StatPackage statPackage);

    void logStatus(@NotNull String category, @NotNull String event, int label);
}
