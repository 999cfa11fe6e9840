package kcmp.compose.scene;

import app.kr.image.ImageProps;
import app.kr.image.ImageTouchView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import touch.PointerEvent;
import zh2.b2_2;
import zi2.l0_2;

public final class TouchPressHandler implements yi2.l_2 {
    public final ComposeSceneMediator this$0;

    public TouchPressHandler(ComposeSceneMediator composeSceneMediator) {
        this.this$0 = composeSceneMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        PointerEvent it = (PointerEvent) obj;
        l0_2.p(it, "it");
        // Set before dispatch, so this Down is passed with cancel true. The mediator's router
        // turns that into the "cancel" native event.
        this.this$0.consumingTouch = true;
        this.this$0.getTouchDispatcher().dispatch(it.getTouches(), PointerEventType.Companion.getDown(), it.getTimestamp(), this.this$0.consumingTouch);
        // Same preventTouch handling as TouchDispatchHandler: clear the prop, then add a move
        // handler with before = true.
        if (l0_2.g(((ImageProps) this.this$0.container.getProps()).getProp("preventTouch"), Boolean.TRUE)) {
            ((ImageProps) this.this$0.container.getProps()).setPreventTouch(false);
            ComposeSceneMediator composeSceneMediator = this.this$0;
            composeSceneMediator.addTouchMoveHandler((ImageTouchView) composeSceneMediator.container.getTouchView(), true);
        }
        return b2_2.a;
    }
}
