// Stands in for the init hook of the maker's Wayne player SDK (com.kwai.video.wayne.player), which
// no registry serves: the app hands it the runnable that initializes the SDK, for the engine to run
// before first use. The engine is not part of this build, so the runnable is only kept.
package com.kwai.video.wayne.player;

public final class InjectInitor {

    private static final InjectInitor INSTANCE = new InjectInitor();

    private volatile Runnable initorRunnable;

    private InjectInitor() {
    }

    public static InjectInitor getInstance() {
        return INSTANCE;
    }

    public void injectInitorRunable(Runnable runnable) {
        initorRunnable = runnable;
    }
}
