/*
 * Draws one vertical dashed line through the horizontal center of the view, running its full
 * height. Stroke width, dash length and gap are given in dp and scaled by the display density
 * once, at construction.
 */
package com.velbeno.gifshow.valmedex.create.publish.multiimage

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import krn.display.DensityUtils as DensityHooker

class ValmeDexVerticalDashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = DensityHooker.getDisplayMetrics(resources).density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = LINE_COLOR
        // With density 3 this gives a 3 px stroke with 12 px dashes and 12 px gaps.
        strokeWidth = STROKE_WIDTH * density
        pathEffect = DashPathEffect(floatArrayOf(DASH_LENGTH * density, DASH_GAP * density), 0f)
    }

    private val path = Path()

    init {
        // Dash path effects need software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        // The path is rebuilt on every draw, so it follows the current width and height after a
        // resize.
        path.reset()
        path.moveTo(centerX, 0f)
        path.lineTo(centerX, height.toFloat())
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val LINE_COLOR = 0x1FFFFFFF
        const val STROKE_WIDTH = 1f
        const val DASH_LENGTH = 4f
        const val DASH_GAP = 4f
    }
}
