/*
 * One-argument callback given to the SceneOwner that forwards each PointerInputEvent to the
 * scene's processPointerInputEvent.
 */
package app.compose.scene;

import input.PointerInputEvent;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessPointerInputAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final void invoke(PointerInputEvent event) {
        // A null event fails here, reported under the parameter name p0, before it reaches the
        // scene.
        Intrinsics.checkNotNullParameter(event, "p0");
        ((BaseComposeScene) this.receiver).processPointerInputEvent(event);
    }

    @Override
    public Object invoke(Object event) {
        // The untyped overload casts and then returns Unit; an argument that is not a
        // PointerInputEvent throws ClassCastException.
        this.invoke((PointerInputEvent) event);
        return Unit.INSTANCE;
    }

    public ProcessPointerInputAction(Object target) {
        super(1, target, BaseComposeScene.class, "processPointerInputEvent", "processPointerInputEvent(Lcom/kwai/kcmp/compose/ui/input/pointer/PointerInputEvent;)V", 0);
    }
}
