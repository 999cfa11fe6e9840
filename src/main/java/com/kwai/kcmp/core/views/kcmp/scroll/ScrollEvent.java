package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.event.Event;

import kcmp.scroll.bridge.ScrollJsonEventAdapter;
import kcmp.scroll.bridge.ScrollJsonEventRouter;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.w_2;

/**
 * 滚动事件
 */
public final class ScrollEvent extends Event {
    @NotNull
    public static final Companion Companion2 = new Companion(null);

    /**
     * Listens under "onScroll". The handler takes ScrollEventParams, and the adapter sits between
     * the raw event and it.
     */
    public final void addScrollListener(@NotNull l_2<? super ScrollEventParams, b2_2> voidReturn) {
        l0_2.p(voidReturn, "handler");
        addEventListener("onScroll", new ScrollJsonEventAdapter(voidReturn));
    }

    /**
     * Listens under "onScrollEnd" through a different adapter class from addScrollListener.
     */
    public final void addScrollEndListener(@NotNull l_2<? super ScrollEventParams, b2_2> voidReturn) {
        l0_2.p(voidReturn, "handler");
        addEventListener("onScrollEnd", new ScrollJsonEventRouter(voidReturn));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 $constructor_marker) {
            this();
        }
    }
}
