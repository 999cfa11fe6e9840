package app.compose.scene;

import zh2.b2_2;

import zi2.h0_2;

/**
 * Reference to the scene's invalidateIfNeeded, handed to the snapshot manager so that snapshot
 * changes can request frames.
 */
public final class InvalidateIfNeededRef extends h0_2 implements yi2.a_2 {
    public InvalidateIfNeededRef(Object target) {
        super(0, target, BaseComposeScene.class, "invalidateIfNeeded", "invalidateIfNeeded()V", 0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return b2_2.a;
    }

    public final void invoke_2() {
        ((BaseComposeScene) this.receiver).invalidateIfNeeded();
    }
}
