/*
 * Carries a render view, pager id and index through its ViewEvent parent, plus the scale that
 * canvas helpers divide by.
 */
package app.canvas2;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.PagerLogger;

import app.kr.image.ViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasContext extends ViewEvent {
    public static final int $stable = 0;
    /**
     * Divisor for every reported coordinate, radius and line width; a zero scale yields infinite
     * or NaN values.
     */
    public final float scale;

    public CanvasContext(@NotNull PagerLogger renderView, @NotNull String pagerId, int pagerIndex, float scale) {
        super(renderView, pagerId, pagerIndex);
        Intrinsics.checkNotNullParameter(renderView, "renderView");
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        this.scale = scale;
    }
}
