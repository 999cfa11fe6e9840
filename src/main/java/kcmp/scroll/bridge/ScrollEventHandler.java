package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

public final class ScrollEventHandler implements l_2 {
    public final BaseScrollView scrollView;
    public final l_2 listener;

    public ScrollEventHandler(BaseScrollView scrollView, l_2 listener) {
        this.scrollView = scrollView;
        this.listener = listener;
    }

    /**
     * Throws ClassCastException unless obj is a ScrollEventParams.
     */
    @Override
    public final Object invoke(Object obj) {
        BaseScrollView view = this.scrollView;
        l_2 callback = this.listener;
        ScrollEventParams scrollEventParams = (ScrollEventParams) obj;
        l0_2.p(scrollEventParams, "it");
        // Offsets are stored on the view before the container and listener run, so both see the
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
