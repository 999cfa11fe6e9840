/*
 * Builds a Wayne engine player from the build data, flushes launch metrics through the service
 * locator, and returns the engine wrapped as a KwaiPlayer.
 */
package com.kwai.framework.player.core;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

import java.io.IOException;

import app.feed.AppLaunchTracker;
import app.player2.PlayerLogger;
import service.ServiceLocator;

public class PlayerFactory {
    public static KwaiPlayer createPlayer(WayneBuildData buildData) throws IOException {
        PlayerLogger.getInstance().log("KwaiMediaPlayerFactory", "use WayneBuildData switcher null");
        PlayerLogger.getInstance().log("KwaiMediaPlayerFactory", "use wayneplayer");
        // If this throws, the metrics flush and the wrapping below are skipped and the exception
        // reaches the caller.
        IWaynePlayer iWaynePlayer = WaynePlayerFactory.createPlayer(buildData);
        ((AppLaunchTracker) ServiceLocator.get(-1343064608)).flushMetrics();
        return new WaynePlayerWrapper(iWaynePlayer);
    }
}
