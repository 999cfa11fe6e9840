/*
 * Fills a ReportSink for a UI module. The player info's business type becomes the id, the given
 * class name the name, and the player config's id the source.
 */
package app.player3;

import org.jetbrains.annotations.NotNull;

import playerui.PlayerInfo;

import player.stats.PlayerConfig;

import kotlin.jvm.internal.Intrinsics;

import zw0.ReportSink;
import zw0.ReporterBase;

public final class UiModuleReporter extends ReporterBase {
    public final PlayerInfo uiModuleContext;
    public final String className;

    @Override // zw0.ReporterBase
    public void report(@NotNull ReportSink reportSink) {
        Intrinsics.checkNotNullParameter(reportSink, "reportObj");
        PlayerInfo playerInfo = this.uiModuleContext;
        reportSink.setId(playerInfo != null ? playerInfo.getBizType() : null);
        reportSink.setName(this.className);
        PlayerInfo playerInfo2 = this.uiModuleContext;
        // setSource is called only when a PlayerConfig exists; otherwise the sink's source is not
        // touched.
        if (playerInfo2 != null) {
            PlayerConfig playerConfig = playerInfo2.getPlayerConfig();
            if (playerConfig != null) {
                reportSink.setSource(playerConfig.getId());
            }
        }
    }

    public UiModuleReporter(@NotNull PlayerInfo playerInfo, @NotNull String className) {
        Intrinsics.checkNotNullParameter(playerInfo, "uiModuleContext");
        Intrinsics.checkNotNullParameter(className, "className");
        this.uiModuleContext = playerInfo;
        this.className = className;
    }
}
