// Stands in for the start-up settings of the maker's native video player
// (com.kwai.video.player), which no registry serves.
package com.kwai.video.player;

public final class KsMediaPlayerInitConfig {

    private static volatile boolean preInitializeDisabled;

    private KsMediaPlayerInitConfig() {
    }

    /** The player is not set up ahead of its first use. */
    public static void disablePreInitialize() {
        preInitializeDisabled = true;
    }

    public static boolean isPreInitializeDisabled() {
        return preInitializeDisabled;
    }
}
