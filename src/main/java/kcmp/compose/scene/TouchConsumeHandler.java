/*
 * Consume listener for the touch view. It clears the mediator's consumingTouch flag and sends the
 * event's touches through the touch router as a Move event. If the router's result has its 1 bit
 * set, it marks the view's props for a forced update and sets consumeDown to true.
 */
package kcmp.compose.scene;

import app.kr.image.ImageTouchView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import com.kwai.kcmp.core.base.KcmpView;
import com.kwai.kcmp.core.base.Props;
import compose.layer.TouchRouter;
import touch.PointerEvent;
import touch.TouchTarget;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TouchConsumeHandler implements kotlin.jvm.functions.Function1 {
    public final ImageTouchView $this_apply;
    public final ComposeSceneMediator this$0;

    public TouchConsumeHandler(ComposeSceneMediator composeSceneMediator, ImageTouchView imageTouchView) {
        this.this$0 = composeSceneMediator;
        this.$this_apply = imageTouchView;
    }

    @Override
    public final Object invoke(Object obj) {
        KcmpView kcmpView;
        Props props;
        TouchTarget target = this.$this_apply;
        PointerEvent it = (PointerEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Clearing the flag first means a later TouchDispatchHandler dispatch goes out without the
        // cancel marker, unless TouchPressHandler sets the flag again.
        this.this$0.consumingTouch = false;
        int route = TouchRouter.DefaultImpls.dispatch$default(this.this$0.getTouchDispatcher(), it.getTouches(), PointerEventType.Companion.getMove(), it.getTimestamp(), false, 8, null);
        boolean handled = true;
        // Example: a result of 1 or 3 counts as handled, while 0 or 2 does not.
        if ((route & 1) == 0) {
            handled = false;
        }
        if (handled) {
            // The view and its props are looked up separately for each of the two writes, and a
            // write is skipped when either one is null.
            kcmpView = target.getView();
            if (kcmpView != null) {
                props = kcmpView.getProps();
                if (props != null) {
                    props.setForceUpdate(true);
                }
            }
            KcmpView kcmpView2 = target.getView();
            if (kcmpView2 != null) {
                Props props2 = kcmpView2.getProps();
                if (props2 != null) {
                    props2.putPropOrBind("consumeDown", Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
