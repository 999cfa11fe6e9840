package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies a scroll event's offsets onto a BaseScrollView, forwards them to the view's scroll
 * container when one is attached, and finally calls the optional listener. The steps match
 * ScrollEventHandler, except that the constructor takes the listener first.
 */
public final class ScrollStateUpdater implements Function1 {
    public final Function1 listener;
    public final BaseScrollView scrollView;

    public ScrollStateUpdater(Function1 listener, BaseScrollView scrollView) {
        this.listener = listener;
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = this.listener;
        BaseScrollView view = this.scrollView;
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        Intrinsics.checkNotNullParameter(scrollEventParams, "it");
        // Both offsets are stored on the view before the container or listener runs, so both of
        // them run after the view already holds the new position.
        view.offsetX = scrollEventParams.getOffsetX();
        view.offsetY = scrollEventParams.getOffsetY();
        ScrollContainerView container = view.scrollContainer;
        // A view with no scroll container still gets its offsets updated, and the listener is
        // still called.
        if (container != null) {
            container.onScrollOffsetChanged(scrollEventParams.getOffsetX(), scrollEventParams.getOffsetY());
        }
        if (callback != null) {
            callback.invoke(scrollEventParams);
        }
        return Unit.INSTANCE;
    }
}
