/*
 * Draws a FrameLayout with separately set rounded corners by painting over its output rather than
 * clipping the canvas. setCornerRadii and onSizeChanged rebuild a rounded-rect path and its
 * complement, the four corner pieces, through updateClipPath. draw and dispatchDraw then render
 * into an offscreen layer and erase those corner pieces with a DST_OUT paint before the layer is
 * composited back. The isDrawing flag shared between the two draw methods makes sure the corners
 * are erased only once per frame. When the height is not exact, measuring sizes match-parent
 * children to the final container size.
 */
package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max

class ValmeDexFourCornerClipFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Radii are in pixels. When all four corners are zero, both draw methods fall through to the
     * plain FrameLayout path.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f
    /**
     * This is true only while draw runs, so the nested dispatchDraw call skips opening its own
     * layer.
     */
    private var isDrawing = false

    private val useInverseClip = true

    private val clipPath = Path()
    private val inverseClipPath = Path()
    private val bounds = RectF()

    private val clipPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        // DST_OUT clears whatever is already in the layer wherever this paint covers, so drawing
        // the corner pieces leaves them transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // Equal values skip rebuilding the path and invalidating the view.
        if (topLeftRadius == topLeft && topRightRadius == topRight && bottomRightRadius == bottomRight && bottomLeftRadius == bottomLeft) {
            return
        }
        topLeftRadius = topLeft
        topRightRadius = topRight
        bottomRightRadius = bottomRight
        bottomLeftRadius = bottomLeft
        updateClipPath()
        invalidate()
    }

    fun hasCornerRadius(): Boolean {
        return topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
    }

    fun updateClipPath() {
        val w = width
        val h = height
        // Before the first layout the size is zero, so the paths stay as they were. onSizeChanged
        // rebuilds them once a size exists.
        if (w <= 0 || h <= 0) return

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        // Each corner gets the same x and y radius, giving circular corners. The values follow the
        // top-left, top-right, bottom-right, bottom-left order that addRoundRect expects.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW)
        if (useInverseClip) {
            inverseClipPath.reset()
            inverseClipPath.addRect(bounds, Path.Direction.CCW)
            // The full rectangle minus the rounded rectangle leaves only the areas outside the
            // curved corners.
            inverseClipPath.op(clipPath, Path.Op.DIFFERENCE)
        }
    }

    override fun draw(canvas: Canvas) {
        if (!hasCornerRadius()) {
            super.draw(canvas)
            return
        }

        isDrawing = true
        // The layer keeps the DST_OUT erase on this view's own pixels instead of on what lies
        // beneath it.
        val saveCount = canvas.saveLayer(bounds, null)
        super.draw(canvas)
        if (useInverseClip) {
            if (!inverseClipPath.isEmpty) {
                canvas.drawPath(inverseClipPath, clipPaint)
            }
        } else {
            canvas.drawPath(clipPath, clipPaint)
        }
        canvas.restoreToCount(saveCount)
        isDrawing = false
    }

    override fun dispatchDraw(canvas: Canvas) {
        // When draw has already opened a layer, the children render straight into it.
        if (!hasCornerRadius() || isDrawing) {
            super.dispatchDraw(canvas)
            return
        }
        val saveCount = canvas.saveLayer(bounds, null)
        super.dispatchDraw(canvas)
        if (useInverseClip) {
            if (!inverseClipPath.isEmpty) {
                canvas.drawPath(inverseClipPath, clipPaint)
            }
        } else {
            canvas.drawPath(clipPath, clipPaint)
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: one child 100 wide with 8 px side margins and 10 px side padding gives a width
        // of 136. Under an AT_MOST 300 spec, resolveSize returns 136, and a match-parent child is
        // then measured at exactly 136 - 20 - 16 = 100.
        measureMatchParentChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Children that match the parent in both dimensions are measured only after the container's own size is resolved.
    private fun measureMatchParentChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var maxWidth = 0
        var maxHeight = 0

        val matchParentChildren = mutableListOf<View>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }

            val lp = child.layoutParams as MarginLayoutParams

            // Only children that match the parent in both directions are deferred. All others are
            // measured normally and set the content size.
            val hasMatchParent = lp.width == LayoutParams.MATCH_PARENT &&
                    lp.height == LayoutParams.MATCH_PARENT

            if (hasMatchParent) {
                matchParentChildren.add(child)
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

                val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

                maxWidth = max(maxWidth, childWidth)
                maxHeight = max(maxHeight, childHeight)
            }
        }

        maxWidth += paddingLeft + paddingRight
        maxHeight += paddingTop + paddingBottom

        val measuredWidth = resolveSize(maxWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(maxHeight, heightMeasureSpec)

        matchParentChildren.forEach { child ->

            val lp = child.layoutParams as MarginLayoutParams

            // If margins and padding exceed the size, the result is negative and is raised to zero
            // below.
            val childWidthSpec = measuredWidth - paddingLeft - paddingRight -
                    lp.leftMargin - lp.rightMargin
            val childHeightSpec = measuredHeight - paddingTop - paddingBottom -
                    lp.topMargin - lp.bottomMargin

            child.measure(
                MeasureSpec.makeMeasureSpec(
                    childWidthSpec.coerceAtLeast(0),
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    childHeightSpec.coerceAtLeast(0),
                    MeasureSpec.EXACTLY
                )
            )
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
