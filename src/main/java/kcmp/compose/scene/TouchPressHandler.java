/*
 * Press listener that sets the mediator's consumingTouch to true, then dispatches the event's
 * touches to the router as Down with that flag, so the scene receives the cancel marker. Like
 * TouchDispatchHandler, it then clears a true preventTouch prop and adds a new move listener with
 * before set to true.
 */
package kcmp.compose.scene;

import app.kr.image.ImageProps;
import app.kr.image.ImageTouchView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import touch.PointerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TouchPressHandler implements kotlin.jvm.functions.Function1 {
    public final ComposeSceneMediator this$0;

    public TouchPressHandler(ComposeSceneMediator composeSceneMediator) {
        this.this$0 = composeSceneMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerEvent it = (PointerEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // This must be set before the dispatch because the dispatch reads the field.
        // TouchConsumeHandler resets it to false.
        this.this$0.consumingTouch = true;
        this.this$0.getTouchDispatcher().dispatch(it.getTouches(), PointerEventType.Companion.getDown(), it.getTimestamp(), this.this$0.consumingTouch);
        if (Intrinsics.areEqual(((ImageProps) this.this$0.container.getProps()).getProp("preventTouch"), Boolean.TRUE)) {
            ((ImageProps) this.this$0.container.getProps()).setPreventTouch(false);
            ComposeSceneMediator composeSceneMediator = this.this$0;
            composeSceneMediator.addTouchMoveHandler((ImageTouchView) composeSceneMediator.container.getTouchView(), true);
        }
        return Unit.INSTANCE;
    }
}
