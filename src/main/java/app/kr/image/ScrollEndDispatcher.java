/*
 * A one-argument callback for the end of a scroll on a page view. It passes the ScrollParam to
 * each registered listener's onScrollEnd and then to an optional callback, without touching the
 * page's scroll position or presenter.
 */
package app.kr.image;

import kotlin.collections.CollectionsKt;
import com.kwai.kcmp.core.views.KRPageView;
import com.kwai.kcmp.core.views.ScrollParam;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollEndDispatcher implements Function1 {

    public final KRPageView pageView;

    public final Function1 callback;

    public ScrollEndDispatcher(KRPageView pageView, Function1 callback) {
        this.pageView = pageView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KRPageView pageView = this.pageView;
        Function1 callback = this.callback;
        ScrollParam scrollParam = (ScrollParam) obj;
        Intrinsics.checkNotNullParameter(scrollParam, "scrollParam");
        // A copy of the listener list is walked, so listeners may register or unregister others
        // while being notified.
        for (ErrorHandlers listener : CollectionsKt.toMutableList(pageView.getListeners())) {
            listener.onScrollEnd(scrollParam);
        }
        if (callback != null) {
            callback.invoke(scrollParam);
        }
        return Unit.INSTANCE;
    }
}
