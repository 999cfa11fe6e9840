/*
 * A LinearLayout whose height can be capped, either by a fixed pixel value or by a ratio of the
 * height available from the parent. Both limits come from XML attributes in init or from the
 * setters, and the setters request a layout only when the value changes. On each measure pass,
 * onMeasure gets the cap from resolveDynamicMaxHeightPx. That method uses the ratio when the ratio
 * is positive and a parent height can be found, and otherwise falls back to the pixel value. The
 * cap then tightens AT_MOST specs and turns UNSPECIFIED specs into AT_MOST, while EXACTLY specs
 * are passed through untouched.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import valmedex.R

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    /**
     * A value of zero or less means there is no fixed cap.
     */
    private var maxHeightPx: Int = 0
    /**
     * A fraction of the parent height; zero or less disables the ratio and leaves maxHeightPx in
     * charge.
     */
    private var maxHeightRatio: Float = 0f

    init {
        if (attrs != null) {
            // Reads the framework maxHeight attribute as pixels, with 0 as the default when it is
            // absent.
            val values = context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.maxHeight)
            )
            maxHeightPx = values.getDimensionPixelSize(0, 0)
            values.recycle()

            val ratioValues = context.obtainStyledAttributes(
                attrs,
                R.styleable.MaxHeightLinearLayout
            )
            // The ratio is read from index 0 of the custom styleable and defaults to 0, which
            // means no ratio.
            maxHeightRatio = ratioValues.getFloat(
                0,
                0f
            )
            ratioValues.recycle()
        }
    }

    fun setMaxHeightPx(px: Int) {
        if (PatchProxy.applyVoidInt(
                MaxHeightLinearLayout::class.java,
                "1",
                this,
                px
            )
        ) {
            return
        }
        // Skipping an equal value avoids a needless layout pass.
        if (maxHeightPx == px) return
        maxHeightPx = px
        requestLayout()
    }

    fun setMaxHeightRatio(ratio: Float) {
        if (PatchProxy.applyVoidFloat(
                MaxHeightLinearLayout::class.java,
                "2",
                this,
                ratio
            )
        ) {
            return
        }
        if (maxHeightRatio == ratio) return
        maxHeightRatio = ratio
        requestLayout()
    }

    private fun resolveDynamicMaxHeightPx(heightMeasureSpec: Int): Int {
        val result = PatchProxy.applyInt(MaxHeightLinearLayout::class.java, "3", this, heightMeasureSpec)
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        if (maxHeightRatio <= 0f) {
            return maxHeightPx
        }
        val parentHeightPx = resolveParentHeightPx(heightMeasureSpec)
        // When no parent height is known, for example before the parent has been laid out, the
        // fixed pixel cap applies instead.
        if (parentHeightPx <= 0) {
            return maxHeightPx
        }
        // For example, a parent height of 1000px with a ratio of 0.6 gives a 600px cap; toInt
        // truncates any fraction.
        return (parentHeightPx * maxHeightRatio).toInt()
    }

    // Uses the bounded height spec if present, otherwise the parent's content height minus own vertical margins.
    private fun resolveParentHeightPx(heightMeasureSpec: Int): Int {
        val result = PatchProxy.applyInt(MaxHeightLinearLayout::class.java, "4", this, heightMeasureSpec)
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        if ((mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) && size > 0) {
            return size
        }
        val parentView = parent as? View ?: return 0
        // The laid-out height is preferred, and the measured height is used only when the laid-out
        // height is still zero.
        val parentHeight = when {
            parentView.height > 0 -> parentView.height
            parentView.measuredHeight > 0 -> parentView.measuredHeight
            else -> 0
        }
        if (parentHeight <= 0) {
            return 0
        }
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        val verticalMargin = (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
        // For example, an 800px parent with 20px top and bottom padding and 10px margins gives
        // 740px, and the result is never negative.
        return (parentHeight - parentView.paddingTop - parentView.paddingBottom - verticalMargin)
            .coerceAtLeast(0)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.applyVoidIntInt(
                MaxHeightLinearLayout::class.java,
                "5",
                this,
                widthMeasureSpec,
                heightMeasureSpec
            )
        ) {
            return
        }

        val maxHeightPx = resolveDynamicMaxHeightPx(heightMeasureSpec)
        // With no cap, the incoming spec is passed through unchanged.
        val nextHeightMeasureSpec = if (maxHeightPx <= 0) {
            heightMeasureSpec
        } else {
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // For example, AT_MOST 900 with a 600 cap becomes AT_MOST 600, while AT_MOST 400
                // stays at 400.
                MeasureSpec.AT_MOST -> {
                    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                    MeasureSpec.makeMeasureSpec(
                        minOf(heightSize, maxHeightPx),
                        MeasureSpec.AT_MOST
                    )
                }
                MeasureSpec.UNSPECIFIED -> {
                    // An unbounded spec becomes bounded, so the layout can grow only up to the
                    // cap.
                    MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
                }
                else -> heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, nextHeightMeasureSpec)
    }
}
