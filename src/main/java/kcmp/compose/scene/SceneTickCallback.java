/*
 * Zero-argument callback that forwards every invocation to the mediator's drainFrameCallbacks.
 * Each call renders one frame while the visible count is above 0.
 */
package kcmp.compose.scene;

import kotlin.Unit;

public final class SceneTickCallback implements kotlin.jvm.functions.Function0 {
    public final ComposeSceneMediator mediator;

    public SceneTickCallback(ComposeSceneMediator composeSceneMediator) {
        this.mediator = composeSceneMediator;
    }

    @Override
    public final Object invoke() {
        this.mediator.drainFrameCallbacks();
        return Unit.INSTANCE;
    }
}
