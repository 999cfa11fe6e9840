package com.kwai.kcmp.core.views.kcmp.scroll;

import kcmp.scroll.bridge.EventCallbackForwarder;
import kcmp.scroll.bridge.EventCallbackRelay;
import kcmp.scroll.bridge.ScrollDisableHandler;
import kcmp.scroll.bridge.ScrollEnableHandler;
import kcmp.scroll.bridge.ScrollEventHandler;
import kcmp.scroll.bridge.ScrollStateUpdater;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Wires four user handlers onto a ScrollEvent: scroll, begin drag, end drag and scroll end.
 */
public final class ScrollEventsBinder implements l_2 {
    public final l_2 $scrollHandler;
    public final FooterComponent $context;
    public final l_2 $beginDragHandler;
    public final l_2 $endDragHandler;
    public final l_2 $scrollEndHandler;

    public ScrollEventsBinder(l_2 $scrollHandler, FooterComponent $context, l_2 $beginDragHandler, l_2 $endDragHandler, l_2 $scrollEndHandler) {
        this.$scrollHandler = $scrollHandler;
        this.$context = $context;
        this.$beginDragHandler = $beginDragHandler;
        this.$endDragHandler = $endDragHandler;
        this.$scrollEndHandler = $scrollEndHandler;
    }

    /**
     * Registers one listener per call; the event object is the receiver and must be a ScrollEvent.
     */
    @Override
    public final Object invoke(Object o) {
        ScrollEvent $this$event = (ScrollEvent) o;
        l0_2.p($this$event, "$this$event");
        // Scroll and scroll-end listeners get $context with their handler. Drag listeners get the
        // event itself and a wrapped handler.
        $this$event.addScrollListener(new ScrollStateUpdater(this.$scrollHandler, this.$context));
        l_2 function1 = this.$beginDragHandler;
        // Event names must match the strings the emitting side sends, or the handler never fires.
        $this$event.addEventListener("onBeginDrag", new ScrollEnableHandler($this$event, new EventCallbackForwarder(function1)));
        l_2 function12 = this.$endDragHandler;
        $this$event.addEventListener("onEndDrag", new ScrollDisableHandler($this$event, new EventCallbackRelay(function12)));
        $this$event.addScrollEndListener(new ScrollEventHandler(this.$context, this.$scrollEndHandler));
        return b2_2.a;
    }
}
