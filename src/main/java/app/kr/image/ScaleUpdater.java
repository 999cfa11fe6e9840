/*
 * A one-argument callback for a scroll event on a page view. It stores the event's x and y as the
 * page's scroll position and informs the page's ZenreVelPresenter through onScroll. It then
 * notifies every registered listener through onScaleChanged, informs the presenter again through
 * onScrollChanged, and finally forwards the event to an optional callback. The scroll fields are
 * written before anything is notified, so listeners reading them see the new values.
 */
package app.kr.image;

import kotlin.collections.CollectionsKt;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ZenreVelPresenter;
import com.kwai.kcmp.core.views.ScrollParam;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpdater implements Function1 {

    public final KRPageView pageView;

    public final Function1 callback;

    public ScaleUpdater(KRPageView pageView, Function1 callback) {
        this.pageView = pageView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KRPageView pageView = this.pageView;
        Function1 callback = this.callback;
        ScrollParam scrollParam = (ScrollParam) obj;
        Intrinsics.checkNotNullParameter(scrollParam, "it");
        float x = scrollParam.getX();
        float y = scrollParam.getY();
        Pair pair = new Pair(Float.valueOf(x), Float.valueOf(y));
        scrollParam.x = ((Number) pair.getFirst()).floatValue();
        scrollParam.y = ((Number) pair.getSecond()).floatValue();
        float x2 = scrollParam.getX();
        float y2 = scrollParam.getY();
        pageView.scrollX = x2;
        pageView.scrollY = y2;
        ZenreVelPresenter zenreVelPresenter = pageView.zenreVelPresenter;
        if (zenreVelPresenter != null) {
            zenreVelPresenter.onScroll(x2, y2);
        }
        // Iterating a copy of the listener list lets a listener add or remove listeners during
        // dispatch without disturbing this loop.
        for (ErrorHandlers listener : CollectionsKt.toMutableList(pageView.getListeners())) {
            listener.onScaleChanged(pageView.scrollX, pageView.scrollY, scrollParam);
        }
        // The presenter field is read again, so a presenter changed by a listener above is the one
        // that receives onScrollChanged.
        ZenreVelPresenter zenreVelPresenter2 = pageView.zenreVelPresenter;
        if (zenreVelPresenter2 != null) {
            zenreVelPresenter2.onScrollChanged(x2, y2, scrollParam);
        }
        if (callback != null) {
            callback.invoke(scrollParam);
        }
        return Unit.INSTANCE;
    }
}
