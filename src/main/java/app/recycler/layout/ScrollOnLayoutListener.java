/*
 * One-shot global layout listener that scrolls a linear list to a position from a position source
 * once the list has been laid out.
 */
package app.recycler.layout;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import share.config.PositionSource;
import share.config.ShareSection;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PositionSource positionSource;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    public final DecorationViewHolder holder;
    public final ShareSection uiConfig;
    public final int offset;

    public ScrollOnLayoutListener(PositionSource positionSource, LinearLayoutManager layoutManager, RecyclerView recyclerView, DecorationViewHolder holder, ShareSection uiConfig, int offset) {
        this.positionSource = positionSource;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        this.holder = holder;
        this.uiConfig = uiConfig;
        this.offset = offset;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver vo = this.recyclerView.getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(vo, "viewTreeObserver");
        // Removing itself stops later layouts from scrolling again. A dead observer throws on
        // removal, so that step is skipped when isAlive is false.
        if (vo.isAlive()) {
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The position is read at layout time, not at construction, so it holds the source's value
        // once the list is ready.
        this.layoutManager.scrollToPosition(this.positionSource.getPosition());
    }
}
