/*
 * A FrameLayout that keeps swiper pages in its own list instead of as child views, and forwards
 * each change to the attached SwiperComponent. Views tagged "INDICATOR_CONTAINER" are real
 * children of the layout. All other views become pages, and after each change the swiper receives
 * a snapshot of the page list. Every forwarding call does nothing until setSwiperView has been
 * called.
 */
package com.kwai.kcmp.component.kwui.android.component.swiper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwiperLayout extends FrameLayout {
    @NotNull
    public final List<View> childViews = new ArrayList<>();

    /**
     * Null until setSwiperView is called; until then, page changes are recorded in childViews but
     * not forwarded.
     */
    @Nullable
    public SwiperComponent swiperView;


    public SwiperLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setScrollEnabled(boolean enabled) {
        SwiperComponent it = this.swiperView;
        if (it != null) {
            it.setUserInput(enabled);
        }
    }

    public final void setSwiperView(@NotNull SwiperComponent swiperView) {
        Intrinsics.checkNotNullParameter(swiperView, "swiperView");
        this.swiperView = swiperView;
    }

    public final void setCurrentPage(int index, boolean animation) {
        SwiperComponent it = this.swiperView;
        if (it != null) {
            // Forwards to the swiper's scrollByPages, while scrollToPage below forwards to the
            // swiper's scrollToPage.
            it.scrollByPages(index, animation);
        }
    }

    public final void scrollToPage(int index, boolean smoothScroll) {
        SwiperComponent it = this.swiperView;
        if (it != null) {
            it.scrollToPage(index, smoothScroll);
        }
    }

    public final void removeChildView(@NotNull View view, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The indicator is matched by tag and removed as an ordinary child; the page list is not
        // touched.
        if (Intrinsics.areEqual(view.getTag(), "INDICATOR_CONTAINER")) {
            removeView(view);
        } else if (this.childViews.contains(view)) {
            // The index is read before removal so the swiper knows the old position. For pages [A,
            // B, C], removing B gives removedIndex 1 and the remaining list [A, C].
            int removedIndex = this.childViews.indexOf(view);
            this.childViews.remove(view);
            SwiperComponent it = this.swiperView;
            if (it != null) {
                // Receives a copy, so later changes to childViews do not affect the list the
                // swiper holds.
                it.removePage(CollectionsKt.toList(this.childViews), view, removedIndex);
            }
        }
        // Runs in every case, including when the view was neither an indicator nor a known page.
        callback.invoke();
    }

    public final void dispatchDetach() {
        SwiperComponent it = this.swiperView;
        if (it != null) {
            it.pauseAutoPlay();
        }
    }

    public final void addChildView(@NotNull View child, int index, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (Intrinsics.areEqual(child.getTag(), "INDICATOR_CONTAINER")) {
            // Only indicator views are inserted at the given index as real children.
            addView(child, index);
        } else if (!this.childViews.contains(child)) {
            this.childViews.add(child);
            SwiperComponent it = this.swiperView;
            if (it != null) {
                it.setPages(CollectionsKt.toList(this.childViews), index);
            }
        }
        callback.invoke();
    }

    @NotNull
    public final List<View> getChildViews() {
        // Returns a copy, so callers cannot modify the internal page list.
        return CollectionsKt.toList(this.childViews);
    }
}
