/*
 * Handles a scroll event for a BaseScrollView. It stores the event's x and y offsets on the view,
 * passes them to the view's scroll container if one is attached, and then calls the optional
 * listener with the same event. The offsets are written before the listener runs, so a listener
 * that reads the view sees the new position.
 */
package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEventHandler implements Function1 {
    public final BaseScrollView scrollView;
    public final Function1 listener;

    public ScrollEventHandler(BaseScrollView scrollView, Function1 listener) {
        this.scrollView = scrollView;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseScrollView view = this.scrollView;
        Function1 callback = this.listener;
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        Intrinsics.checkNotNullParameter(scrollEventParams, "it");
        // The offsets are stored even when there is no container or listener, so the view always
        // keeps the last position it received.
        view.offsetX = scrollEventParams.getOffsetX();
        view.offsetY = scrollEventParams.getOffsetY();
        ScrollContainerView container = view.scrollContainer;
        // With no container attached, only the stored offsets change.
        if (container != null) {
            container.onScrollOffsetChanged(scrollEventParams.getOffsetX(), scrollEventParams.getOffsetY());
        }
        if (callback != null) {
            callback.invoke(scrollEventParams);
        }
        return Unit.INSTANCE;
    }
}
