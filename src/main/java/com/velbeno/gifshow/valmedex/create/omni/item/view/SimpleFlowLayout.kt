/*
 * Arranges visible children left to right in rows and starts a new row when the next child would
 * cross the inner right edge. onMeasure measures each child and walks that wrapping rule to size
 * the layout. onLayout repeats the walk with the stored measured sizes to place children, so both
 * must wrap in the same way. Each override first passes the call to PatchProxy and returns early
 * when it reports the call handled.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import krn.display.DensityUtils as DensityHooker

class SimpleFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * These are initialised while the view is being constructed, by calling getDefaultSpacing,
     * which reads the display density from resources.
     */
    private var horizontalSpacing = getDefaultSpacing()
    private var verticalSpacing = getDefaultSpacing()

    // 8dp converted to pixels.
    private fun getDefaultSpacing(): Int {
        val result = PatchProxy.applyInt(SimpleFlowLayout::class.java, "3", this, 8)
        if (result !== PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        // toInt truncates, so a density of 2.75 gives 22 and a density of 1.5 gives 12.
        return (8 * DensityHooker.getDisplayMetrics(resources).density).toInt()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.isSupport(SimpleFlowLayout::class.java)) {
            if (PatchProxy.applyVoid(arrayOf<Any>(changed, l, t, r, b), this, SimpleFlowLayout::class.java, "2")) {
                return
            }
        }
        // The width comes from the bounds given to this view, and it is the same width that
        // onMeasure reported under EXACTLY.
        val width = r - l
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            val w = child.measuredWidth
            val h = child.measuredHeight

            if (x + w > width - paddingRight) {
                x = paddingLeft
                // Each row is as tall as its tallest child, so the next row starts that far down
                // plus verticalSpacing.
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w + horizontalSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.applyVoidIntInt(SimpleFlowLayout::class.java, "1", this, widthMeasureSpec, heightMeasureSpec)) {
            return
        }
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        var maxLineWidth = paddingLeft
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            // measureChild removes this layout's padding from the parent specs before the child
            // measures itself.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight

            // Example: inner right edge 300, x 250, w 60 gives 310, so the child starts a new
            // row.
            if (x + w > parentWidth - paddingRight) {
                // Subtracting horizontalSpacing drops the gap added after the row's last child and
                // leaves that row's right edge.
                maxLineWidth = maxOf(maxLineWidth, x - horizontalSpacing)
                // The wrapped child opens the new row, so x moves straight past it.
                x = paddingLeft + w + horizontalSpacing
                y += lineHeight + verticalSpacing
                lineHeight = h
            } else {
                x += w + horizontalSpacing
                lineHeight = maxOf(lineHeight, h)
            }
        }

        // This closes the last row, which never reaches the wrap branch.
        maxLineWidth = maxOf(maxLineWidth, x - horizontalSpacing)
        // EXACTLY takes the given width; any other mode takes the widest row plus right padding.
        val width = if (widthMode == MeasureSpec.EXACTLY) {
            parentWidth
        } else {
            maxLineWidth + paddingRight
        }
        // With no visible children the height is just the top and bottom padding, and the width is
        // just the left and right padding.
        val height = y + lineHeight + paddingBottom
        setMeasuredDimension(width, height)
    }
}
