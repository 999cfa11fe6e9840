/*
 * A deferred scrollTo call for a BaseScrollView. It holds the target x, y and animation duration,
 * and when invoked it reports the method name scrollTo to the view's pager logger with those three
 * values joined by spaces. If the view has no pager logger, nothing is reported.
 */
package kcmp.scroll.bridge;

import app.kcmp.base.PagerLogger;

import com.kwai.kcmp.core.base.BaseComponent;
import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScrollToCommand implements Function0 {
    public final Number scrollX;
    public final Number scrollY;
    public final Number animationDuration;
    public final BaseScrollView scrollView;

    public ScrollToCommand(Number scrollX, Number scrollY, Number animationDuration, BaseScrollView scrollView) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.animationDuration = animationDuration;
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke() {
        Number x = this.scrollX;
        Number y = this.scrollY;
        Number duration = this.animationDuration;
        BaseComponent component = this.scrollView;
        String method = "scrollTo";
        // Each Number is joined by its toString form; for example, x 10, y 0.5 and duration 300
        // give the string 10 0.5 300.
        String args = x + " " + y + " " + duration;
        PagerLogger logger = component.getPagerLogger();
        if (logger != null) {
            // The mask 4 marks the third argument as left out, so its default is used in place of
            // the null passed there.
            PagerLogger.reportMethod$default(logger, method, args, (String) null, 4, (Object) null);
        }
        return Unit.INSTANCE;
    }
}
