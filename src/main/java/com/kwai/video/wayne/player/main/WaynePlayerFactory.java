package com.kwai.video.wayne.player.main;

import com.kwai.video.wayne.player.builder.WayneBuildData;

/**
 * Builds players from their build data.
 */
public class WaynePlayerFactory {

    public static IWaynePlayer createPlayer(WayneBuildData buildData) {
        return new WaynePlayer(buildData);
    }
}
