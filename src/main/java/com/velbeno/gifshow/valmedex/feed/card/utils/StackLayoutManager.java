package com.velbeno.gifshow.valmedex.feed.card.utils;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards on top of each other: adapter position 0 is the top card (the last child), each
 * card below is scaled down by scaleGap and moved down so that cardOffsetDp of it shows. At most
 * maxVisibleCount cards are laid out; the deepest one sits hidden under the one above it.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {
    public static final float scaleGap = 0.05f;
    public static final int cardOffsetDp = 8;
    public static final int maxVisibleCount = 4;

    /**
     * Translation of the card at stack level {@code index} (0 is the top card) scaled by
     * {@code scale} about its centre: its top edge ends {@code offset} px per level below the top
     * card's.
     */
    public static float computeTranslationY(int index, float scale, int height, int offset) {
        return index * offset + height * (1.0f - scale) / 2.0f;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), maxVisibleCount);
        if (count == 0) {
            return;
        }
        int offset = 0;
        // Deepest card first, so the top card (position 0) is drawn last.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            layoutDecoratedWithMargins(view, left, 0, left + width, height);
            if (offset == 0) {
                offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardOffsetDp,
                        view.getResources().getDisplayMetrics());
            }
            // The deepest card keeps the place of the one above it, hidden under it.
            int level = Math.min(position, maxVisibleCount - 2);
            float scale = 1.0f - scaleGap * level;
            view.setScaleX(scale);
            view.setScaleY(1.0f - scaleGap * level);
            view.setTranslationY(computeTranslationY(level, 1.0f - scaleGap * level, height, offset));
        }
    }
}
