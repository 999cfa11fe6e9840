/*
 * Function reference that lets the SceneOwner call doLayout on the scene passed as target; invoke
 * delegates to invoke_2 and returns Unit.
 */
package app.compose.scene;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DoLayoutAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public DoLayoutAction(Object target) {
        super(0, target, BaseComposeScene.class, "doLayout", "doLayout()V", 0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        ((BaseComposeScene) this.receiver).doLayout();
    }
}
