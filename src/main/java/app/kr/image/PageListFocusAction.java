/*
 * Callback for a text area's focus event that reports a "focus" method call through the view's
 * host logger, and does nothing when the view has no host.
 */
package app.kr.image;

import app.kcmp.base.PagerLogger;

import com.kwai.kcmp.core.views.TextAreaView;

import kotlin.Unit;

public final class PageListFocusAction implements kotlin.jvm.functions.Function0 {
    public PageListFocusAction(TextAreaView view) {
        this.view = view;
    }

    public final TextAreaView view;

    @Override
    public final Object invoke() {
        final PagerLogger log = view.getHost();
        if (log != null) {
            PagerLogger.reportMethod$default(log, "focus", "", null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
