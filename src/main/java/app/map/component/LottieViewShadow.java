/*
 * Builds the shadow node for the Lottie component by passing context, props, state and event
 * emitter to KcmpShadowNode. A second constructor takes a bitmask and swaps chosen arguments for
 * fresh defaults before delegating to the first constructor.
 */
package app.map.component;

import android.content.Context;

import event.EventEmitter;
import kwui.props.KcmpShadowNode;
import kwui.props.KwuiBaseProps;
import kwui.state.ComponentState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LottieViewShadow extends KcmpShadowNode {
  
  public LottieViewShadow(
      @NotNull Context context, @NotNull KwuiBaseProps props, @NotNull ComponentState state,
      @NotNull EventEmitter eventEmitter) {
    super(context, props, state, eventEmitter);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(props, "props");
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
  }
  
  // Bits 2, 4 and 8 of the mask replace props, state and event emitter with defaults.
  public LottieViewShadow(Context context, KwuiBaseProps props, ComponentState state, EventEmitter event, int mask, DefaultConstructorMarker marker) {
    // Arguments are evaluated left to right, and props is reassigned inside the list, so a default
    // EventEmitter is built from the substituted LottieProps. For example, mask 10 (bits 2 and 8)
    // creates new props and an emitter over them, and keeps the passed state.
    this(context,
        props = (mask & 2) != 0 ? new LottieProps(context) : props,
        (mask & 4) != 0 ? new ComponentState() : state,
        (mask & 8) != 0 ? new EventEmitter(props) : event);
  }
}
