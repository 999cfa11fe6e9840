/*
 * Draws a row of rounded bar dots and marks one as selected with the active color and a taller
 * height, to show which page of a pager is current. The constructor reads sizes, colors, count and
 * selection from XML attributes, then builds the children with refreshDots. Children alternate
 * dot, spacer, dot, so dot i sits at child index 2 * i, and setSelectedPosition relies on that.
 * bindPageScrollSource and bindViewPager2 feed page positions, wrapped by modulo dotCount, into
 * setSelectedPosition. setSize and setDotCount rebuild the row when the count changes.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.kling.R;
import krn.display.DensityUtils;
import app.valmedex.view2.ViewPagerBinder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pager.PageScrollSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexHorizontalDotsIndicator extends LinearLayout implements ViewPagerBinder {
    /**
     * These hold dp values at declaration. The constructor's attribute block replaces them with
     * pixel sizes and uses dpToPx of these numbers as the fallback, so 12 dp at density 3 becomes
     * 36 px.
     */
    public int dotWidth = 12;
    public int dotHeight = 12;
    public int dotSpacing = 8;
    public int inactiveColor = Color.parseColor("#3DFFFFFF");
    public int activeColor = -1;
    /**
     * Number of dots. It is also the modulus the pager callbacks apply to page positions, so it
     * must stay above zero once a pager is bound.
     */
    public int dotCount = 3;
    /**
     * Index of the highlighted dot. setSelectedPosition only moves it to a value from 0 to
     * dotCount - 1.
     */
    public int selectedPosition = 0;
    /**
     * Height multiplier for the selected dot, applied only by setSelectedPosition: 12 px dots
     * become (int) 26.4 = 26 px.
     */
    public float selectedScale = 2.2F;

    /**
     * Mask bit 2 means attributeSet was not supplied and is replaced by null. Bit 4 means
     * defStyleAttr is replaced by 0. The one- and two-argument constructors pass 6 and 4.
     */
    public ValmeDexHorizontalDotsIndicator(@NotNull Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Also nulls the local, so the attribute lookup below sees the same null the superclass
        // got.
        if ((mask & 2) != 0) {
            attributeSet = null;
        }
        // Bottom gravity makes a taller selected dot grow upward from a shared baseline.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        if (!PatchProxy.applyVoidOneRefs(attributeSet, this, ValmeDexHorizontalDotsIndicator.class, "1")) {
            // Each styleable index below is read into the field beside it and falls back to that
            // field's current value.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ValmeDexHorizontalDotsIndicator);
            try {
                this.dotWidth = obtainStyledAttributes.getDimensionPixelSize(5, dpToPx(this.dotWidth));
                this.dotHeight = obtainStyledAttributes.getDimensionPixelSize(4, dpToPx(this.dotHeight));
                this.dotSpacing = obtainStyledAttributes.getDimensionPixelSize(3, dpToPx(this.dotSpacing));
                this.inactiveColor = obtainStyledAttributes.getColor(1, this.inactiveColor);
                this.activeColor = obtainStyledAttributes.getColor(2, this.activeColor);
                this.dotCount = obtainStyledAttributes.getInt(0, this.dotCount);
                this.selectedPosition = obtainStyledAttributes.getInt(6, this.selectedPosition);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        refreshDots();
    }

    /**
     * Multiplies by the display density and truncates toward zero, so 2 dp at density 2.75 gives
     * (int) 5.5 = 5.
     */
    public final int dpToPx(int dp) {
        Object applyInt = PatchProxy.applyInt(ValmeDexHorizontalDotsIndicator.class, "8", this, dp);
        return applyInt != PatchProxyResult.class ? ((Number) applyInt).intValue() : (int) (dp * DensityUtils.getDisplayMetrics(getContext().getResources()).density);
    }

    public final void refreshDots() {
        if (PatchProxy.applyVoid(this, ValmeDexHorizontalDotsIndicator.class, "2")) {
            return;
        }
        // Rebuilds every child from scratch, which drops any recoloring or resizing done by
        // setSelectedPosition. The selected dot gets only the active color here, at the regular
        // height.
        removeAllViews();
        for (int i = 0; i < this.dotCount; i++) {
            addView(i == this.selectedPosition ? createDotView(true) : createDotView(false));
            // Spacers go between dots but not after the last one, so 3 dots make 5 children.
            if (i != this.dotCount - 1) {
                addView(createSpaceView());
            }
        }
    }

    @Override
    public void bindPageScrollSource(@NotNull PageScrollSource rvp) {
        if (PatchProxy.applyVoidOneRefs(rvp, this, ValmeDexHorizontalDotsIndicator.class, "12")) {
            return;
        }
        PageScrollSource.PageScrollListener listener = new IndicatorPageListener(this);
        rvp.addPageScrollListener(listener);
    }

    @Override
    public void bindViewPager2(@NotNull ViewPager2 vp2) {
        if (PatchProxy.applyVoidOneRefs(vp2, this, ValmeDexHorizontalDotsIndicator.class, "10")) {
            return;
        }
        // Mirrors IndicatorPageListener for ViewPager2: only onPageSelected is overridden, and the
        // position is wrapped by modulo dotCount.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, position)) {
                    return;
                }
                ValmeDexHorizontalDotsIndicator.this.setSelectedPosition(position % ValmeDexHorizontalDotsIndicator.this.dotCount);
            }
        });
    }

    @Override
    public void bindViewPager(@NotNull ViewPager vp) {
        if (PatchProxy.applyVoidOneRefs(vp, this, ValmeDexHorizontalDotsIndicator.class, "11")) {
            return;
        }
    }

    public final void setDotCount(int dotCount) {
        if (PatchProxy.applyVoidInt(ValmeDexHorizontalDotsIndicator.class, "7", this, dotCount)) {
            return;
        }
        // An equal count returns without rebuilding, so repeated calls with the same size keep the
        // current highlight.
        if (dotCount != this.dotCount) {
            this.dotCount = dotCount;
            refreshDots();
        }
    }

    public final void setSelectedPosition(int position) {
        if (PatchProxy.applyVoidInt(ValmeDexHorizontalDotsIndicator.class, "6", this, position)) {
            return;
        }
        // Out-of-range positions, including negative ones, are ignored and change nothing.
        if (position >= 0 && position < this.dotCount) {
            // Dot i is child 2 * i because spacers occupy the odd indices. getChildAt returns null
            // when the old index no longer exists, for example after the count shrank, and the
            // reset is then skipped.
            View childAt = getChildAt(this.selectedPosition * 2);
            if (childAt != null) {
                Drawable background = childAt.getBackground();
                // Only a GradientDrawable background can be recolored. Any other background keeps
                // its color, though the height still changes.
                GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
                if (gradientDrawable != null) {
                    gradientDrawable.setColor(this.inactiveColor);
                }
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                layoutParams.height = this.dotHeight;
                childAt.setLayoutParams(layoutParams);
            }
            this.selectedPosition = position;
            View childAt2 = getChildAt(position * 2);
            if (childAt2 != null) {
                Drawable background2 = childAt2.getBackground();
                GradientDrawable gradientDrawable2 = null;
                if (background2 instanceof GradientDrawable) {
                    gradientDrawable2 = (GradientDrawable) background2;
                }
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setColor(this.activeColor);
                }
                ViewGroup.LayoutParams layoutParams2 = childAt2.getLayoutParams();
                // The cast truncates: 36 px times 2.2 is 79.2, giving 79 px.
                layoutParams2.height = (int) (this.dotHeight * this.selectedScale);
                childAt2.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public void setSize(int size) {
        if (PatchProxy.applyVoidInt(ValmeDexHorizontalDotsIndicator.class, "9", this, size)) {
            return;
        }
        // Goes through setDotCount, so a size equal to the current count does nothing.
        setDotCount(size);
    }

    @NotNull
    public final View createDotView(boolean selected) {
        Object applyBoolean = PatchProxy.applyBoolean(ValmeDexHorizontalDotsIndicator.class, "3", this, selected);
        if (applyBoolean != PatchProxyResult.class) {
            return (View) applyBoolean;
        }
        // Builds a dotWidth by dotHeight view whose rounded-rectangle GradientDrawable carries the
        // color. setSelectedPosition later recolors that same drawable.
        View view = new View(getContext());
        int width = this.dotWidth;
        int height = this.dotHeight;
        int color = selected ? this.activeColor : this.inactiveColor;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 2 dp in pixels, whatever the dot size.
        gradientDrawable.setCornerRadius(dpToPx(2));
        gradientDrawable.setColor(color);
        gradientDrawable.setSize(width, height);
        view.setBackground(gradientDrawable);
        return view;
    }

    @NotNull
    public final View createSpaceView() {
        Object apply = PatchProxy.apply(this, ValmeDexHorizontalDotsIndicator.class, "4");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view2 = new View(getContext());
        int spacing = this.dotSpacing;
        // The spacer is blank and dotSpacing wide, which sets the gap between neighboring dots.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(spacing, ViewGroup.LayoutParams.WRAP_CONTENT);
        view2.setLayoutParams(layoutParams);
        return view2;
    }

    @JvmOverloads
    public ValmeDexHorizontalDotsIndicator(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexHorizontalDotsIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
