/*
 * A blank view whose height is always forced to the status bar height from DimensionUtils, while
 * its width is measured normally from the parent's spec.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;

public final class StatusBarPlaceholderView extends View {

    public StatusBarPlaceholderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(StatusBarPlaceholderView.class, "1", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        // EXACTLY overrides whatever height the layout asked for, so wrap_content or 0dp still
        // measure as the status bar height; the height is read again on every measure pass.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(DimensionUtils.getStatusBarHeight(getContext()), View.MeasureSpec.EXACTLY));
    }
}
