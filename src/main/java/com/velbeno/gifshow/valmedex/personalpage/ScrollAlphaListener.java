/*
 * Turns vertical scrolling of a list into a fade value. Each scroll adds dy to the page's running
 * total, and once that total passes the page threshold the excess is scaled into an alpha
 * published on the view model.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import viewmodel.PageViewModelHolder;

public final class ScrollAlphaListener extends RecyclerView.OnScrollListener {
    public final ValmeDexPersonalPage page;
    public final PageViewModelHolder pageViewModel;

    public ScrollAlphaListener(ValmeDexPersonalPage valmeDexPersonalPage, PageViewModelHolder pageViewModelHolder) {
        this.page = valmeDexPersonalPage;
        this.pageViewModel = pageViewModelHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.page.setAccumulatedScroll(this.page.getAccumulatedScroll() + dy);
        float progress = 0.0f;
        if (this.page.getAccumulatedScroll() > this.page.getThreshold()) {
            float threshold = this.page.getAccumulatedScroll() - this.page.getThreshold();
            ValmeDexPersonalPage valmeDexPersonalPage = this.page;
            // For example, threshold 200, max alpha 1 and a total of 250 give 50 / 100 = 0.5. At
            // or below the threshold, progress stays 0.
            progress = threshold / (valmeDexPersonalPage.getMaxAlpha() * 100);
        }
        // Clamping keeps the value between 0 and max alpha, so scrolling further stops at max
        // alpha.
        float alpha = RangesKt.coerceIn(progress, 0.0f, this.page.getMaxAlpha());
        // Equal values are skipped so observers are not notified again for the same alpha.
        if (Intrinsics.areEqual((Float) this.pageViewModel.getViewModel().getScrollAlpha().getValue(), alpha)) {
            return;
        }
        this.pageViewModel.getViewModel().getScrollAlpha().setValue(Float.valueOf(alpha));
    }
}
