/*
 * Flows items left to right and wraps each one that would pass the container width onto a new row,
 * rebuilding the whole layout on every onLayoutChildren call. A row is as tall as its tallest
 * item, and the next row starts that far below it.
 */
package com.velbeno.login.userlogin.loginentryhelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * 通过向 RecyclerView 中复用的 Item View 的大小（宽和高）以及父控件的大小，自定义计算出能容纳的 item 的个数，根据已经计算好的 Item 的信息和宽高进行摆放。
 * 最多显示2行，显示2行后，如果还有剩余的item，就直接全部丢弃，不进行显示
 */
public class NicknameLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Children get WRAP_CONTENT in both directions, so each child's own measured size decides how
     * many fit in a row.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        Object result = PatchProxy.apply(this, NicknameLayoutManager.class, "1");
        if (result != PatchProxyResult.class) {
            return (RecyclerView.LayoutParams) result;
        }
        // 生成默认的LayoutParams
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.applyVoidTwoRefs(recycler, state, this, NicknameLayoutManager.class, "2")) {
            return;
        }
        // 分离当前attach的view,放入scrap中
        detachAndScrapAttachedViews(recycler);
        // 容器的宽度
        int width = getWidth();
        int currentLeft = 0;
        int currentTop = 0;
        int lineCount = 0;
        int lineHeight = 0;
        for (int position = 0; position < getItemCount(); position++) {
            final View child = recycler.getViewForPosition(position);
            // 对Item View进行测量
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // A row wraps only when it already holds an item, so an item wider than the container
            // is still placed at left 0 of an empty row. Example: with width 300 and item widths
            // 120, 120, 120, the third item gives 240 + 120 = 360 > 300 and moves to the next row.
            if (currentLeft > 0 && childWidth + currentLeft > width) {
                // If no row height is known yet, this item's height is used for the advance.
                if (lineHeight == 0) {
                    lineHeight = childHeight;
                }
                currentLeft = 0;
                currentTop += lineHeight;
                lineCount += 1;
                // lineCount is 0 on the first row and 1 on the second, so the item that would open
                // a third row ends the pass without being added.
                if (lineCount > 1) {
                    // 最多显示2行
                    return;
                }
                layoutDecorated(child, currentLeft, currentTop, currentLeft + childWidth, (currentTop +
                        childHeight));
                // A new row's height starts from this item alone, not from the previous row's
                // maximum.
                lineHeight = childHeight;
                currentLeft += childWidth;
            } else {
                layoutDecorated(child, currentLeft, currentTop, currentLeft + childWidth, (currentTop +
                        childHeight));
                lineHeight = Math.max(lineHeight, childHeight);
                currentLeft += childWidth;
            }
            // 添加View
            addView(child);
        }
    }
}
