/*
 * Helpers for a ScrollView. scaleBounds multiplies scroll parameters by a density, calcNewOffset
 * moves a packed offset along the scroll axis, and scrollTo logs the target and hands a
 * ScrollToCommand to the view. scrollTo$default supplies the default animated and metrics values
 * before calling scrollTo.
 */
package kcmp.scroll.adapter;

import app.kr.image.Metrics;

import com.kwai.kcmp.core.log.KLog;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEventParams;
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollView;

import scroll.gesture.JalderelInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kcmp.scroll.bridge.ScrollToCommand;

import unit.OffsetPacker;
import units.OffsetUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nScrollViewAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ScrollViewAdapter.kt\ncom/kwai/kcmp/compose/foundation/kcmp/scrollView/ScrollViewAdapterKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,120:1\n1863#2,2:121\n*S KotlinDebug\n*F\n+ 1 ScrollViewAdapter.kt\ncom/kwai/kcmp/compose/foundation/kcmp/scrollView/ScrollViewAdapterKt\n*L\n84#1:121,2\n*E\n")
public final class ScrollViewAdapterKt {
    /**
     * Returns new params with offsets, content size and velocities each multiplied by density;
     * with density 2, offsetY 10 becomes 20, and the input object is not modified.
     */
    @NotNull
    public static final ScrollEventParams scaleBounds(@NotNull ScrollEventParams scrollEventParams, float density) {
        Intrinsics.checkNotNullParameter(scrollEventParams, "<this>");
        return new ScrollEventParams(scrollEventParams.getOffsetX() * density, scrollEventParams.getOffsetY() * density, scrollEventParams.contentSizeWidth * density, scrollEventParams.contentSizeHeight * density, scrollEventParams.getVelocityX() * density, scrollEventParams.getVelocityY() * density);
    }

    /**
     * Adds delta to y when the info is vertical and to x otherwise; offset (5, 100) with delta 20
     * becomes (5, 120) when vertical and (25, 100) when horizontal.
     */
    public static final long calcNewOffset(@NotNull ScrollView scrollView, long offs, int delta, @NotNull JalderelInfo jalderelInfo) {
        Intrinsics.checkNotNullParameter(scrollView, "$this$calNewOffset");
        Intrinsics.checkNotNullParameter(jalderelInfo, "jalderelInfo");
        return jalderelInfo.isVertical() ?
                OffsetPacker.pack(OffsetUtil.getX(offs), OffsetUtil.getY(offs) + delta) :
                OffsetPacker.pack(OffsetUtil.getX(offs) + delta, OffsetUtil.getY(offs));
    }

    /**
     * The command's duration is metrics.code when metrics is present and 0 otherwise; the offsets
     * are boxed to Float for the command and the log line.
     */
    public static final void scrollTo(@NotNull ScrollView scrollView, float offsetX, float offsetY, boolean animated, @Nullable Metrics metrics) {
        Intrinsics.checkNotNullParameter(scrollView, "<this>");
        Float boxedOffsetX = offsetX;
        Float boxedOffsetY = offsetY;
        Number duration;
        if (metrics != null) {
            duration = metrics.code;
        } else {
            duration = 0L;
        }
        Intrinsics.checkNotNullParameter(boxedOffsetX, "offsetX");
        Intrinsics.checkNotNullParameter(boxedOffsetY, "offsetY");
        Intrinsics.checkNotNullParameter(duration, "duration");
        KLog.INSTANCE.i("KCMPScrollView", "scrollTo: offsetX=" + boxedOffsetX + ", offsetY=" + boxedOffsetY + ", duration=" + duration);
        scrollView.dispatchCommand(new ScrollToCommand(boxedOffsetX, boxedOffsetY, duration, scrollView));
    }

    // Default-argument entry point; metrics falls back to null when the caller leaves it out
    public static void scrollTo$default(ScrollView scrollView, float offsetX, float offsetY, boolean animated, Metrics metrics, int mask, Object marker) {
        // Bit 4 replaces animated with false and bit 8 replaces metrics with null; the offsets
        // have no default.
        scrollTo(scrollView, offsetX, offsetY, (mask & 4) != 0 ? false : animated, (mask & 8) != 0 ? null : metrics);
    }
}
