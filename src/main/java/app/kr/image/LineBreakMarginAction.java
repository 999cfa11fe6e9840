/*
 * A no-argument callback that asks the view's renderer whether line-break margin is on and, only
 * when the renderer replies with the string "1", fires the view's click listener with a null
 * argument.
 */
package app.kr.image;

import app.kcmp.base.ViewLogger;

import com.kwai.kcmp.core.views.ViewWithPropsB;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LineBreakMarginAction implements Function0 {
    public final ViewWithPropsB view;

    public LineBreakMarginAction(ViewWithPropsB viewWithPropsB) {
        this.view = viewWithPropsB;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewWithPropsB cv = this.view;
        ViewLogger logger = cv.renderer;
        // A missing renderer, or any reply other than exactly "1", skips the listener; areEqual
        // compares without dereferencing a null reply.
        if (Intrinsics.areEqual(logger != null ? logger.callMethod("isLineBreakMargin", "") : null, "1")) {
            Function1<Object, Unit> listener = ((PageClickEvent) cv.getEvent()).getListener();
            if (listener != null) {
                listener.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
