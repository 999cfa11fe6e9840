/*
 * Scroll event object that registers typed scroll callbacks through its Event base class. Each add
 * method wraps a handler of ScrollEventParams in a bridge adapter and stores it under a fixed
 * event name, onScroll or onScrollEnd.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.event.Event;

import kcmp.scroll.bridge.ScrollJsonEventAdapter;
import kcmp.scroll.bridge.ScrollJsonEventRouter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 滚动事件
 */
public final class ScrollEvent extends Event {
    @NotNull
    public static final Companion Companion2 = new Companion(null);

    /**
     * A null handler is rejected before anything is registered. The error message calls it
     * handler, not voidReturn.
     */
    public final void addScrollListener(@NotNull Function1<? super ScrollEventParams, Unit> voidReturn) {
        Intrinsics.checkNotNullParameter(voidReturn, "handler");
        addEventHandler("onScroll", new ScrollJsonEventAdapter(voidReturn));
    }

    public final void addScrollEndListener(@NotNull Function1<? super ScrollEventParams, Unit> voidReturn) {
        Intrinsics.checkNotNullParameter(voidReturn, "handler");
        // onScrollEnd uses ScrollJsonEventRouter, while onScroll above uses
        // ScrollJsonEventAdapter.
        addEventHandler("onScrollEnd", new ScrollJsonEventRouter(voidReturn));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
