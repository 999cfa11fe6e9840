/*
 * Builds a shadow node for an image component by passing context, props, view state and event
 * emitter to KcmpShadowNode. The defaulting constructor resolves missing arguments in two steps,
 * so a default emitter is built from the props actually chosen.
 */
package app.image.component;

import android.content.Context;

import app.layout3.ViewState;

import event.EventEmitter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kwui.props.KcmpShadowNode;
import kwui.props.KwuiBaseProps;

import org.jetbrains.annotations.NotNull;

public final class KwuiImageView extends KcmpShadowNode {
    public KwuiImageView(@NotNull Context context, @NotNull KwuiBaseProps props, @NotNull ViewState state, @NotNull EventEmitter eventEmitter) {
        super(context, props, state, eventEmitter);
        // These null checks run only after the superclass constructor has already received the
        // arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(props, "props");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
    }

    // Substitutes defaults for the arguments whose bit is set in mask; the default event emitter uses the resolved props.
    public KwuiImageView(Context context, KwuiBaseProps props, ViewState state, EventEmitter eventEmitter, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 swaps in fresh KwuiImageViewProps; the mask is passed on so the private
        // constructor can resolve the rest against these props.
        this(context, (mask & 2) != 0 ? new KwuiImageViewProps(context) : props, state, eventEmitter, mask);
    }

    /**
     * Example: mask 12 keeps the given props but creates a new ViewState and an EventEmitter over
     * them; bit 0 is never read, so context is always used as given.
     */
    private KwuiImageView(Context context, KwuiBaseProps resolvedProps, ViewState state, EventEmitter eventEmitter, int mask) {
        this(context, resolvedProps, (mask & 4) != 0 ? new ViewState() : state, (mask & 8) != 0 ? new EventEmitter(resolvedProps) : eventEmitter);
    }
}
