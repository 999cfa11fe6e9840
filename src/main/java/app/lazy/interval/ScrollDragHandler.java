/*
 * Negates a drag delta and adds it to the list state's pendingScroll, which must be within half a
 * pixel of zero on entry. Once the accumulated amount passes half a pixel, canScroll is called
 * with the rounded amount on the current layout info and, if present, on the fallback info. If
 * canScroll accepts, the layout is applied and the scope invalidated; otherwise the scroll
 * callback is notified. Any amount still pending afterwards is reported as unconsumed, and
 * pendingScroll is reset.
 */
package app.lazy.interval;

import app.compose.lazy.ScopeInvalidator;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import scroll.state.ScrollCallback;

/**
 * Applies a drag delta to the list state and returns the part of it that was consumed.
 */
public final class ScrollDragHandler implements Function1 {

    public final CommentContent state;

    public ScrollDragHandler(CommentContent listState) {
        this.state = listState;
    }

    @Override
    public final Object invoke(Object delta) {
        CommentContent state = this.state;
        // The sign is flipped here and flipped back on return, so the checks below work on the
        // negated drag.
        float absolute = -(Float) delta;
        // A positive amount needs canScrollBackward and a negative one the forward flag; if the
        // needed direction is blocked, nothing is consumed and zero is returned, while a zero
        // amount passes both tests.
        if (!(absolute > 0.0f && !state.canScrollBackward()) && !(absolute < 0.0f && !((Boolean) state.canScrollForwardState.getValue()).booleanValue())) {
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                String message = "entered drag with non-zero pending scroll: " + state.pendingScroll;
                throw new IllegalStateException(message.toString());
            }
            state.pendingScroll += absolute;
            // Half a pixel or less stays in pendingScroll and is reported as fully consumed.
            boolean overThreshold = Math.abs(state.pendingScroll) > 0.5f;
            if (overThreshold) {
                SessionRequestInfo layoutInfo = (SessionRequestInfo) state.layoutInfoState.getValue();
                int rounded = MathKt.roundToInt(state.pendingScroll);
                SessionRequestInfo fallbackInfo = state.fallbackInfo;
                boolean canScrollDirectly = layoutInfo.canScroll(rounded, true ^ state.reverseLayout);
                // Without a fallback, the current layout alone decides; with a fallback, both must
                // accept, and the fallback is always asked with true.
                if (fallbackInfo == null ? !canScrollDirectly : (canScrollDirectly ^ true) || !fallbackInfo.canScroll(rounded, true)) {
                    ScrollCallback scrollCallback = state.scrollCallback;
                    if (scrollCallback != null) {
                        scrollCallback.notifyScrolled();
                    }
                } else {
                    state.applyLayout(layoutInfo, state.reverseLayout, true);
                    ScopeInvalidator.invalidate(state.scopeInvalidator);
                }
            }
            // Checked again after the layout step; whatever remains beyond half a pixel is taken
            // off the consumed amount, so a delta of -10 gives 10, and if 3 is still pending the
            // handler returns -7.
            overThreshold = !(Math.abs(state.pendingScroll) <= 0.5f);
            if (overThreshold) {
                absolute -= state.pendingScroll;
                state.pendingScroll = 0.0f;
            }
        } else {
            absolute = 0.0f;
        }
        return Float.valueOf(-absolute);
    }
}
