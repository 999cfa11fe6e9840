package app.kr.image;

import app.kcmp.base.PagerLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One view of a pager as the native side knows it: the render view that takes its commands, keyed
 * by pagerId and pagerIndex.
 */
public class ViewEvent {
    @NotNull
    public final PagerLogger renderView;
    @NotNull
    public final String pagerId;
    public final int pagerIndex;

    public ViewEvent(@NotNull PagerLogger renderView, @NotNull String pagerId, int pagerIndex) {
        Intrinsics.checkNotNullParameter(renderView, "renderView");
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");
        this.renderView = renderView;
        this.pagerId = pagerId;
        this.pagerIndex = pagerIndex;
    }
}
