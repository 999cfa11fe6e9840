/*
 * Builds a shadow node for a scroll view from a context, its ScrollViewProps, a component state
 * and an event emitter, checking that each is non-null before passing all four to KcmpShadowNode.
 */
package app.nestedscroll;

import android.content.Context;

import event.EventEmitter;
import kwui.props.KcmpShadowNode;
import kwui.state.ComponentState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollViewComponent extends KcmpShadowNode {
    public ScrollViewComponent(@NotNull Context context, @NotNull ScrollViewProps props, @NotNull ComponentState state, @NotNull EventEmitter eventEmitter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(props, "props");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        super(context, props, state, eventEmitter);
    }

    /**
     * Mask bits 2, 4 and 8 replace props, state and emitter with fresh defaults. The checks run in
     * this order because a default emitter is built from props, which may itself be the new
     * default.
     */
    public ScrollViewComponent(Context context, ScrollViewProps props, ComponentState state, EventEmitter eventEmitter, int mask, DefaultConstructorMarker marker) {
        if ((mask & 2) != 0) {
            props = new ScrollViewProps(context);
        }

        if ((mask & 4) != 0) {
            state = new ComponentState();
        }

        if ((mask & 8) != 0) {
            eventEmitter = new EventEmitter(props);
        }

        this(context, props, state, eventEmitter);
    }
}
