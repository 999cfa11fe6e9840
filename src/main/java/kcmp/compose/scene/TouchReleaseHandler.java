/*
 * Move-event listener, attached through addTouchMoveHandler, that dispatches the event's touches
 * to the router as Up. When the result has its 2 bit set, it sets the container's preventTouch
 * prop and adds another move listener with before set to false. TouchDispatchHandler and
 * TouchPressHandler check that prop on the next event and reverse it.
 */
package kcmp.compose.scene;

import app.kr.image.ImageProps;
import app.kr.image.ImageTouchView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import compose.layer.TouchRouter;
import touch.PointerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TouchReleaseHandler implements kotlin.jvm.functions.Function1 {
    public final ComposeSceneMediator this$0;

    public TouchReleaseHandler(ComposeSceneMediator composeSceneMediator) {
        this.this$0 = composeSceneMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerEvent it = (PointerEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int result = TouchRouter.DefaultImpls.dispatch$default(this.this$0.getTouchDispatcher(), it.getTouches(), PointerEventType.Companion.getUp(), it.getTimestamp(), false, 8, null);
        boolean handled = true;
        // Example: a result of 2 or 3 counts as handled, while 0 or 1 does not.
        if ((result & 2) == 0) {
            handled = false;
        }
        if (handled) {
            ((ImageProps) this.this$0.container.getProps()).setPreventTouch(true);
            ComposeSceneMediator composeSceneMediator = this.this$0;
            // Every handled result adds one more listener, because addTouchMoveHandler builds a
            // new handler on each call.
            composeSceneMediator.addTouchMoveHandler((ImageTouchView) composeSceneMediator.container.getTouchView(), false);
        }
        return Unit.INSTANCE;
    }
}
