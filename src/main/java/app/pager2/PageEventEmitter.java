/*
 * Turns pager callbacks into named events. Each emit method packs its arguments into an ordered
 * map, converts the float offsets through DpConverter, and passes the map to the base class's
 * event emitter under a fixed event name. The static $default helpers and the mask constructors
 * supply default arguments from a bit mask. They fill in the type string, or build props, state
 * and emitter, whenever the matching bit is set.
 */
package app.pager2;

import android.content.Context;

import kotlin.collections.MapsKt;

import util.DpConverter;

import event.EventEmitter;

import java.util.Map;

import kwui.props.KcmpShadowNode;
import kwui.props.KwuiBaseProps;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import state.ComponentState;

import kotlin.TuplesKt;

public final class PageEventEmitter extends KcmpShadowNode {
    public static void emitContentOffsetChanged$default(PageEventEmitter pageEventEmitter, int position, float offset, float contentOffset, String type, int mask, Object marker) {
        // Bit 8 marks the fourth argument as omitted, so a mask of 8 sends type
        // "pageContentOffsetChanged". The marker argument is ignored.
        if ((mask & 8) != 0) {
            type = "pageContentOffsetChanged";
        }
        pageEventEmitter.emitContentOffsetChanged(position, offset, contentOffset, type);
    }

    public static void emitPageScroll$default(PageEventEmitter pageEventEmitter, int position, float offset, float contentOffset, String type, int mask, Object marker) {
        // Same mask rule: a mask of 8 turns type into "pageScroll", and any mask without bit 8
        // keeps the caller's string.
        if ((mask & 8) != 0) {
            type = "pageScroll";
        }
        pageEventEmitter.emitPageScroll(position, offset, contentOffset, type);
    }

    public static void emitPageScrollFinished$default(PageEventEmitter pageEventEmitter, int position, float offset, float contentOffset, String type, int mask, Object marker) {
        if ((mask & 8) != 0) {
            type = "pageScrollFinished";
        }
        pageEventEmitter.emitPageScrollFinished(position, offset, contentOffset, type);
    }


    public PageEventEmitter(@NotNull Context context, @NotNull KwuiBaseProps props, @NotNull ComponentState state, @NotNull EventEmitter eventEmitter) {
        super(context, props, state, eventEmitter);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(props, "props");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
    }

    // Default-argument constructor: bits 2, 4 and 8 of mask select the defaults for props, state and eventEmitter.
    public PageEventEmitter(Context context, KwuiBaseProps props, ComponentState state, EventEmitter eventEmitter, int mask, DefaultConstructorMarker marker) {
        // Props are resolved first because the private constructor builds a default EventEmitter
        // from them. For example, mask 14 yields a new CarouselView, a new ComponentState and an
        // EventEmitter built on that CarouselView.
        this(context, (mask & 2) != 0 ? new CarouselView(context) : props, state, eventEmitter, mask);
    }

    private PageEventEmitter(Context context, KwuiBaseProps props, ComponentState state, EventEmitter eventEmitter, int mask) {
        this(context, props, (mask & 4) != 0 ? new ComponentState() : state, (mask & 8) != 0 ? new EventEmitter(props) : eventEmitter);
    }

    public final void emitContentOffsetChanged(int position, float offset, float contentOffset, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // mapOf keeps insertion order, so listeners see type, position, offset and contentOffset
        // in that order. Position is boxed to Integer, and both floats pass through DpConverter
        // before sending.
        Map params = MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("position", position),
                TuplesKt.to("offset", DpConverter.convert(offset)),
                TuplesKt.to("contentOffset", DpConverter.convert(contentOffset)));

        getEventEmitter().emit("onContentOffsetChanged", params);
    }

    public final void emitPageScroll(int position, float offset, float contentOffset, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Map params = MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("position", position),
                TuplesKt.to("offset", DpConverter.convert(offset)),
                TuplesKt.to("contentOffset", DpConverter.convert(contentOffset)));

        // The payload matches emitContentOffsetChanged; only the event name differs.
        getEventEmitter().emit("onPageScroll", params);
    }

    public final void emitPageScrollFinished(int position, float offset, float contentOffset, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Map params = MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("position", position),
                TuplesKt.to("offset", DpConverter.convert(offset)),
                TuplesKt.to("contentOffset", DpConverter.convert(contentOffset)));

        // Sent under onPageScrollFinished with the same four keys.
        getEventEmitter().emit("onPageScrollFinished", params);
    }

    public final void emitPageScrollStateChanged(@NotNull String state, @NotNull String type) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        // Only type and state are sent here, so no offset conversion is involved.
        Map params = MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("state", state)
        );
        getEventEmitter().emit("onPageScrollStateChanged", params);
    }

    public final void emitPageSelected(int position, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Carries just the type and the selected index, with no conversion.
        Map params = MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("position", position)
        );

        getEventEmitter().emit("onPageSelected", params);
    }
}
