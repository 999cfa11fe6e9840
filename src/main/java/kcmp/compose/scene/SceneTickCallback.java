package kcmp.compose.scene;

import zh2.b2_2;

/**
 * Per-tick callback. Each call renders at most one pending frame, through drainFrameCallbacks.
 */
public final class SceneTickCallback implements yi2.a_2 {
    public final ComposeSceneMediator mediator;

    public SceneTickCallback(ComposeSceneMediator composeSceneMediator) {
        this.mediator = composeSceneMediator;
    }

    @Override
    public final Object invoke() {
        this.mediator.drainFrameCallbacks();
        return b2_2.a;
    }
}
