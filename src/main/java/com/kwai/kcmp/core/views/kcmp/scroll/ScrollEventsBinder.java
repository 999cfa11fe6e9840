/*
 * Builder lambda that wires four scroll events on a ScrollEvent to caller handlers captured by the
 * constructor. onScroll and onScrollEnd go through ScrollEvent's typed listeners and also receive
 * the FooterComponent context. onBeginDrag and onEndDrag are added as plain event listeners: the
 * callback is wrapped in a forwarder or a relay, and then in an enable or disable handler bound to
 * the same event object.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import kcmp.scroll.bridge.EventCallbackForwarder;
import kcmp.scroll.bridge.EventCallbackRelay;
import kcmp.scroll.bridge.ScrollDisableHandler;
import kcmp.scroll.bridge.ScrollEnableHandler;
import kcmp.scroll.bridge.ScrollEventHandler;
import kcmp.scroll.bridge.ScrollStateUpdater;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEventsBinder implements Function1 {
    /**
     * The captured handlers and context are passed as they are into new bridge wrappers on each
     * invoke, so every call registers a fresh set of wrappers.
     */
    public final Function1 $scrollHandler;
    public final FooterComponent $context;
    public final Function1 $beginDragHandler;
    public final Function1 $endDragHandler;
    public final Function1 $scrollEndHandler;

    public ScrollEventsBinder(Function1 $scrollHandler, FooterComponent $context, Function1 $beginDragHandler, Function1 $endDragHandler, Function1 $scrollEndHandler) {
        this.$scrollHandler = $scrollHandler;
        this.$context = $context;
        this.$beginDragHandler = $beginDragHandler;
        this.$endDragHandler = $endDragHandler;
        this.$scrollEndHandler = $scrollEndHandler;
    }

    @Override
    public final Object invoke(Object o) {
        ScrollEvent $this$event = (ScrollEvent) o;
        Intrinsics.checkNotNullParameter($this$event, "$this$event");
        // Only the scroll and scroll-end wrappers get the context. The drag wrappers get the event
        // object instead.
        $this$event.addScrollListener(new ScrollStateUpdater(this.$scrollHandler, this.$context));
        Function1 function1 = this.$beginDragHandler;
        $this$event.addEventListener("onBeginDrag", new ScrollEnableHandler($this$event, new EventCallbackForwarder(function1)));
        Function1 function12 = this.$endDragHandler;
        $this$event.addEventListener("onEndDrag", new ScrollDisableHandler($this$event, new EventCallbackRelay(function12)));
        $this$event.addScrollEndListener(new ScrollEventHandler(this.$context, this.$scrollEndHandler));
        return Unit.INSTANCE;
    }
}
