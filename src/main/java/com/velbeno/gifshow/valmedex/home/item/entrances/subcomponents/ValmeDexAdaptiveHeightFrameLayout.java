/*
 * A FrameLayout that sizes its height to its first child's natural height and reports each change
 * of that height to a listener. onMeasure measures the child at the available width with unbounded
 * height and adds the vertical margins. It stores the result in lastMeasuredHeight and notifies
 * expectedHeightChangedListener when the value differs from the last one. It then passes that
 * height to FrameLayout as an exact height, unless the parent demanded an exact height. Hooks can
 * replace the child lookup and both height-spec computations.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexAdaptiveHeightFrameLayout extends FrameLayout {
    /**
     * Last content height that was reported; it starts at 0, so a first measurement of 0 px never
     * fires the listener.
     */
    public int lastMeasuredHeight;
    @Nullable
    public Function1<? super Integer, Unit> expectedHeightChangedListener;

    @JvmOverloads
    public ValmeDexAdaptiveHeightFrameLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexAdaptiveHeightFrameLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits set in defaultsMask replace the matching argument with its default value
    public ValmeDexAdaptiveHeightFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Nullable
    public final Function1<Integer, Unit> getExpectedHeightChangedListener() {
        return (Function1<Integer, Unit>) this.expectedHeightChangedListener;
    }

    public final View getChild() {
        Object apply = PatchProxy.apply(this, ValmeDexAdaptiveHeightFrameLayout.class, "4");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        } else {
            // Only the child at index 0 counts, and later children do not change the height; an
            // empty layout returns null.
            return this.getChildCount() > 0 ? this.getChildAt(0) : null;
        }
    }

    public final void setExpectedHeightChangedListener(@Nullable Function1<? super Integer, Unit> listener) {
        this.expectedHeightChangedListener = listener;
    }

    // Height follows the child's unbounded height unless the parent gives an exact height
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(ValmeDexAdaptiveHeightFrameLayout.class, "1", this, widthMeasureSpec,
                heightMeasureSpec)) {
            return;
        }
        View child = this.getChild();
        Object applyObjectIntInt = PatchProxy.applyObjectIntInt(ValmeDexAdaptiveHeightFrameLayout.class, "2", this, child,
                widthMeasureSpec, heightMeasureSpec);
        if (applyObjectIntInt != PatchProxyResult.class) {
            heightMeasureSpec = ((Number) applyObjectIntInt).intValue();
        } else if (child != null && child.getVisibility() != View.GONE) {
            ViewGroup.LayoutParams childLayout = child.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = null;
            // Margins are read only from MarginLayoutParams; any other params count as zero
            // margins.
            if (childLayout instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) childLayout;
            }

            int leftMargin;
            int rightMargin;
            int topMargin;
            int bottomMargin;
            if (mlp != null) {
                leftMargin = mlp.leftMargin;
                rightMargin = mlp.rightMargin;
                topMargin = mlp.topMargin;
                bottomMargin = mlp.bottomMargin;
            } else {
                bottomMargin = 0;
                rightMargin = 0;
                topMargin = 0;
                leftMargin = 0;
            }

            // Clamped at 0: a width of 300 with padding 20+20 and margins 150+150 gives 0 rather
            // than -40.
            int availableWidth = Math.max(
                    MeasureSpec.getSize(widthMeasureSpec)
                            - getPaddingLeft()
                            - getPaddingRight()
                            - leftMargin
                            - rightMargin
                    , 0);
            // The height is unspecified, so the child reports its full content height whatever the
            // parent's limit; the width is forced to the available space.
            child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, a 200 px child with top margin 8 and bottom margin 12 gives 220.
            int targetContentHeight = child.getMeasuredHeight() + topMargin + bottomMargin;
            // The listener fires only on a change, so repeated passes with the same height do not
            // notify again.
            if (this.lastMeasuredHeight != targetContentHeight) {
                this.lastMeasuredHeight = targetContentHeight;
                Function1<? super Integer, Unit> listener = this.expectedHeightChangedListener;
                if (listener != null) {
                    listener.invoke(targetContentHeight);
                }
            }

            Object apply = PatchProxy.applyIntInt(ValmeDexAdaptiveHeightFrameLayout.class, "3", this, heightMeasureSpec, targetContentHeight);
            if (apply != PatchProxyResult.class) {
                heightMeasureSpec = ((Number) apply).intValue();
            } else {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                // AT_MOST and UNSPECIFIED both become EXACTLY at the content height, even past the
                // AT_MOST limit: AT_MOST 150 with content 220 measures 220. EXACTLY keeps the
                // parent's size.
                if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.UNSPECIFIED) {
                    if (mode == MeasureSpec.EXACTLY) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                    }
                } else {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(targetContentHeight, MeasureSpec.EXACTLY);
                }
            }
        }

        // With the spec now exact, FrameLayout measures every child, including the first, against
        // this height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
