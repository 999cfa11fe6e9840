// Stands in for the library loader of the maker's video player SDK (com.kwai.video.player), which
// no registry serves. Its native libraries are not part of this build: init only keeps what it is
// given.
package com.kwai.video.player;

import android.content.Context;

import com.kwai.sdk.switchconfig.SwitchConfig;

public final class PlayerLibraryLoader {

    private static volatile Context context;
    private static volatile SwitchConfig switchProvider;
    private static volatile KlogObserver.KlogParam klogParam;

    private PlayerLibraryLoader() {
    }

    public static void init(Context appContext, SwitchConfig provider, KlogObserver.KlogParam param) {
        context = appContext;
        switchProvider = provider;
        klogParam = param;
    }
}
