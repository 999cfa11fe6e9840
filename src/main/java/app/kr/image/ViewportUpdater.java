/*
 * A one-argument callback for a viewport change on a page view. It copies the event's x and y into
 * the page's scroll fields and tells the ZenreVelPresenter through onScroll. It then notifies
 * every listener through onViewportChanged, calls the presenter's onScrollChanged and forwards the
 * event to an optional callback.
 */
package app.kr.image;

import kotlin.collections.CollectionsKt;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ZenreVelPresenter;
import com.kwai.kcmp.core.views.ScrollParam;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewportUpdater implements Function1 {

    public final KRPageView pageView;

    public final Function1 callback;

    public ViewportUpdater(KRPageView pageView, Function1 callback) {
        this.pageView = pageView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KRPageView pageView = this.pageView;
        Function1 callback = this.callback;
        ScrollParam scrollParam = (ScrollParam) obj;
        Intrinsics.checkNotNullParameter(scrollParam, "it");
        pageView.scrollX = scrollParam.getX();
        pageView.scrollY = scrollParam.getY();
        ZenreVelPresenter zenreVelPresenter = pageView.zenreVelPresenter;
        if (zenreVelPresenter != null) {
            zenreVelPresenter.onScroll(scrollParam.getX(), scrollParam.getY());
        }
        // Listeners run over a copied list and after the scroll fields are set, so each one sees
        // the new position and may change the listener set without breaking the loop.
        for (ErrorHandlers listener : CollectionsKt.toMutableList(pageView.getListeners())) {
            listener.onViewportChanged(scrollParam);
        }
        // The presenter is re-read after the listeners, so a presenter replaced or cleared by one
        // of them is the one used here.
        ZenreVelPresenter zenreVelPresenter2 = pageView.zenreVelPresenter;
        if (zenreVelPresenter2 != null) {
            zenreVelPresenter2.onScrollChanged(scrollParam.getX(), scrollParam.getY(), scrollParam);
        }
        if (callback != null) {
            callback.invoke(scrollParam);
        }
        return Unit.INSTANCE;
    }
}
