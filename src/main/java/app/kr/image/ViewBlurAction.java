/*
 * Callback for an auto-height text area's blur event that reports a "blur" method call through the
 * view's host logger; with no host it does nothing.
 */
package app.kr.image;

import app.kcmp.base.PagerLogger;

import com.kwai.kcmp.core.views.AutoHeightTextAreaView;

import kotlin.Unit;

public final class ViewBlurAction implements kotlin.jvm.functions.Function0 {
    public ViewBlurAction(AutoHeightTextAreaView view) {
        this.view = view;
    }

    public final AutoHeightTextAreaView view;

    @Override
    public final Object invoke() {
        final PagerLogger log = view.getHost();
        if (log != null) {
            PagerLogger.reportMethod$default(log, "blur", "", null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
