// Stands in for the config inject point of the maker's Wayne player SDK
// (com.kwai.video.wayne.player), which no registry serves: the app hands it its player config. The
// engine that would read it is not part of this build, so it is only kept.
package com.kwai.video.wayne.player;

public final class InjectConfig {

    private static volatile Object injected;

    private InjectConfig() {
    }

    public static void inject(Object config) {
        injected = config;
    }
}
