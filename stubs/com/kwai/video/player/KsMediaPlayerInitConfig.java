// Stands in for the start-up settings of the maker's native video player
// (com.kwai.video.player), which no registry serves.
package com.kwai.video.player;

import android.content.Context;

import com.kwai.sdk.switchconfig.SwitchConfig;

public final class KsMediaPlayerInitConfig {

    private static volatile boolean preInitializeDisabled;
    private static volatile SwitchConfig playerSwitchProvider;
    private static volatile KsSoLoader soLoader;
    private static volatile KlogObserver.KlogParam playerKlogParam;
    private static volatile Context context;

    private KsMediaPlayerInitConfig() {
    }

    /** The player is not set up ahead of its first use. */
    public static void disablePreInitialize() {
        preInitializeDisabled = true;
    }

    public static boolean isPreInitializeDisabled() {
        return preInitializeDisabled;
    }

    public static void setPlayerSwitchProvider(SwitchConfig provider) {
        playerSwitchProvider = provider;
    }

    public static void setSoLoader(KsSoLoader loader) {
        soLoader = loader;
    }

    public static void setPlayerKlogParam(KlogObserver.KlogParam param) {
        playerKlogParam = param;
    }

    /** Takes the settings made so far; the native player itself is not part of this build. */
    public static void init(Context appContext) {
        context = appContext;
    }
}
