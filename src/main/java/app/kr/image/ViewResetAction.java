/*
 * Resets a canvas view: it reports a "reset" call through the view's logger, then re-runs the
 * measure callback with the current frame width and height.
 */
package app.kr.image;

import app.kcmp.base.PagerLogger;

import com.kwai.kcmp.core.views.CanvasView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResetAction implements Function1 {
    public final CanvasView view;

    public ViewResetAction(CanvasView canvasView) {
        this.view = canvasView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        CanvasView cv = this.view;
        // All three are needed: a logger to report through, a non-empty frame to measure, and a
        // callback to call.
        if (cv.getLogger() != null && !cv.getLayout().getFrame().isEmpty() && cv.measureCallback != null) {
            PagerLogger logger = cv.getLogger();
            Intrinsics.checkNotNull(logger);
            String viewName = cv.getViewName();
            int itemIndex = cv.getItemIndex();
            ViewEvent viewEvent = new ViewEvent(logger, viewName, itemIndex);
            PagerLogger.reportMethod$default(viewEvent.renderView, "reset", "", null, 4, null);
            Function3 callback = cv.measureCallback;
            Intrinsics.checkNotNull(callback);
            callback.invoke(viewEvent, cv.getLayout().getFrame().getWidth(), cv.getLayout().getFrame().getHeight());
        }
        return Unit.INSTANCE;
    }
}
