package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.ScrollContainerView;

import yi2.a_2;

import zh2.b2_2;

public final class ScrollStateSetter implements a_2 {
    public final ScrollContainerView scrollView;

    public ScrollStateSetter(ScrollContainerView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Sets updatePending on the container and does nothing else.
     */
    @Override
    public final Object invoke() {
        this.scrollView.updatePending = true;
        return b2_2.a;
    }
}
