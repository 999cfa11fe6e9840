package kcmp.compose.scene;

import zh2.b2_2;
import zi2.h0_2;

/**
 * Forwards to onComposeSceneInvalidate on the receiver. The receiver must be a
 * ComposeSceneMediator.
 */
public final class InvalidateCallback extends h0_2 implements yi2.a_2 {
    public InvalidateCallback(Object obj) {
        super(0, obj, ComposeSceneMediator.class, "onComposeSceneInvalidate", "onComposeSceneInvalidate()V", 0);
    }

    @Override
    public Object invoke() {
        invokeReceiver();
        return b2_2.a;
    }

    public final void invokeReceiver() {
        ((ComposeSceneMediator) this.receiver).onComposeSceneInvalidate();
    }
}
