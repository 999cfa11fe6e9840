package app.compose.scene;

import zh2.b2_2;

import zi2.h0_2;

/**
 * Layout callback for the scene owner; doLayout clears needsLayout before laying out.
 */
public final class DoLayoutAction extends h0_2 implements yi2.a_2 {
    public DoLayoutAction(Object target) {
        super(0, target, BaseComposeScene.class, "doLayout", "doLayout()V", 0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return b2_2.a;
    }

    public final void invoke_2() {
        ((BaseComposeScene) this.receiver).doLayout();
    }
}
