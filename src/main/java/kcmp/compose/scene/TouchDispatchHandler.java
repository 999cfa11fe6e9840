/*
 * Touch listener that forwards each event to the router as a Down dispatch, using the mediator's
 * current consumingTouch as the cancel flag. If the container's preventTouch prop is true, it
 * clears the prop and adds a new move listener with before set to true, reversing what
 * TouchReleaseHandler sets.
 */
package kcmp.compose.scene;

import app.kr.image.ImageProps;
import app.kr.image.ImageTouchView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import touch.PointerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDispatchHandler implements kotlin.jvm.functions.Function1 {
    public final ComposeSceneMediator this$0;

    public TouchDispatchHandler(ComposeSceneMediator composeSceneMediator) {
        this.this$0 = composeSceneMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerEvent it = (PointerEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.getTouchDispatcher().dispatch(it.getTouches(), PointerEventType.Companion.getDown(), it.getTimestamp(), this.this$0.consumingTouch);
        // Comparing with Boolean.TRUE treats a missing or null prop the same as false.
        if (Intrinsics.areEqual(((ImageProps) this.this$0.container.getProps()).getProp("preventTouch"), Boolean.TRUE)) {
            ((ImageProps) this.this$0.container.getProps()).setPreventTouch(false);
            ComposeSceneMediator composeSceneMediator = this.this$0;
            composeSceneMediator.addTouchMoveHandler((ImageTouchView) composeSceneMediator.container.getTouchView(), true);
        }
        return Unit.INSTANCE;
    }
}
