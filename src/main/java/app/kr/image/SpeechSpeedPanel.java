/*
 * A no-argument callback that applies a content offset on a page view. In some cases it first
 * tells the page's ZenreVelPresenter the new position. It then reports the offset, the animated
 * flag and any Metrics to the page's PagerLogger under the name contentOffset. When the page has
 * no logger, nothing is reported.
 */
package app.kr.image;

import app.kcmp.base.BoolKt;
import app.kcmp.base.PagerLogger;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ZenreVelPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Pair;

public final class SpeechSpeedPanel implements Function0 {

    public final boolean animated;

    public final Metrics metrics;

    public final KRPageView pageView;

    public final Pair offset;

    public SpeechSpeedPanel(boolean animated, Metrics metrics, KRPageView pageView, Pair offset) {
        this.animated = animated;
        this.metrics = metrics;
        this.pageView = pageView;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        boolean animated = this.animated;
        Metrics metrics = this.metrics;
        KRPageView pageView = this.pageView;
        Pair pair = this.offset;
        // Without animation the presenter gets the new offset right away
        if (!animated && metrics == null) {
            ZenreVelPresenter zenreVelPresenter = pageView.zenreVelPresenter;
            if (zenreVelPresenter != null) {
                zenreVelPresenter.onScroll(((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue());
            }
        }
        // The logged text joins x, y and the flag converted by BoolKt.toInt, followed by the
        // Metrics string, which brings its own leading space. For example, an offset of (10.0,
        // 20.0) with Metrics(1, 0.5f, 2.0f) gives "10.0 20.0 F 1 0.5 2.0", where F is the
        // converted flag; with no Metrics, nothing follows F.
        float floatValue = ((Number) pair.getFirst()).floatValue();
        float floatValue2 = ((Number) pair.getSecond()).floatValue();
        String str = metrics == null ? "" : metrics.toString();
        PagerLogger logger = pageView.getPagerLogger();
        if (logger != null) {
            PagerLogger.reportMethod$default(logger, "contentOffset", floatValue + " " + floatValue2 + " " + BoolKt.toInt(animated) + str, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
