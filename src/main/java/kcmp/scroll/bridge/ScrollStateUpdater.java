package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Same steps as ScrollEventHandler, except that the constructor takes the listener first.
 */
public final class ScrollStateUpdater implements l_2 {
    public final l_2 listener;
    public final BaseScrollView scrollView;

    public ScrollStateUpdater(l_2 listener, BaseScrollView scrollView) {
        this.listener = listener;
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke(Object obj) {
        l_2 callback = this.listener;
        BaseScrollView view = this.scrollView;
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        l0_2.p(scrollEventParams, "it");
        // Offsets land on the view before the container and listener are told, so both read the
        // new position.
        view.offsetX = scrollEventParams.getOffsetX();
        view.offsetY = scrollEventParams.getOffsetY();
        ScrollContainerView container = view.scrollContainer;
        if (container != null) {
            container.onScrollOffsetChanged(scrollEventParams.getOffsetX(), scrollEventParams.getOffsetY());
        }
        // A null listener is allowed. The view and container are still updated.
        if (callback != null) {
            callback.invoke(scrollEventParams);
        }
        return b2_2.a;
    }
}
