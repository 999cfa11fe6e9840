package app.compose.scene;

import input.PointerInputEvent;

import zh2.b2_2;

import zi2.h0_2;
import zi2.l0_2;

/**
 * Pointer input callback for the scene owner, forwarding each event to the scene's
 * processPointerInputEvent.
 */
public final class ProcessPointerInputAction extends h0_2 implements yi2.l_2 {
    public final void invoke(PointerInputEvent event) {
        // A null event throws here, before it reaches the scene.
        l0_2.p(event, "p0");
        ((BaseComposeScene) this.receiver).processPointerInputEvent(event);
    }

    @Override
    public Object invoke(Object event) {
        this.invoke((PointerInputEvent) event);
        return b2_2.a;
    }

    public ProcessPointerInputAction(Object target) {
        super(1, target, BaseComposeScene.class, "processPointerInputEvent", "processPointerInputEvent(Lcom/kwai/kcmp/compose/ui/input/pointer/PointerInputEvent;)V", 0);
    }
}
