/*
 * Non-interactive overlay that covers the bottom of its bounds with a fade from transparent into a
 * given color, followed by a solid band of that color, each with a translucent black layer above
 * it. setCoverColor stores the color, hides the view for null, and otherwise paints four child
 * views. onLayout then sizes those children from the width and stacks them against the bottom
 * edge, collapsing them while no color is set.
 */
package com.velbeno.gifshow.valmedex.my.fenvalio.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ValmeDexActivityCoverGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Last color given to setCoverColor; null also makes onLayout collapse every child.
     */
    private var currentColor: Int? = null
    private val topGradient = View(context)
    private val bottomGradient = View(context)
    private val topBand = View(context)
    private val bottomBand = View(context)

    init {
        // The view itself paints nothing; only the children's backgrounds show.
        setWillNotDraw(true)
        isClickable = false
        isFocusable = false
        // Added in this order so each black layer draws over the colored view that shares its
        // rectangle.
        addView(topGradient, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(bottomGradient, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(topBand, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(bottomBand, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        visibility = View.GONE
    }

    fun setCoverColor(color: Int?) {
        currentColor = color
        if (color == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        applyColor(color)
        // A new layout pass is needed because onLayout places the children only while a color is
        // set.
        requestLayout()
        invalidate()
    }

    private fun applyColor(color: Int) {

        topGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                withAlpha(0f, color),
                withAlpha(0.2f, color),
                withAlpha(0.5f, color),
                withAlpha(1f, color),
            )
        )

        // Translucent black overlay (alpha 0x33).

        bottomGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.TRANSPARENT,
                0x33000000,
            ),
        )

        topBand.setBackgroundColor(withAlpha(1f, color))
        bottomBand.setBackgroundColor(0x33000000)
    }

    fun withAlpha(alphaFraction: Float, color: Int): Int {
        // Example: 0.5f gives 127 (0x7F), so 0xFF3366AA becomes 0x7F3366AA, and the color's own
        // alpha is dropped.
        val alpha = ((alphaFraction * 255f).toInt().coerceIn(0, 255) shl 24)
        val rgb = color and 0x00FFFFFF
        return alpha or rgb
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        if (width <= 0 || height <= 0 || currentColor == null) {
            topGradient.layout(0, 0, 0, 0)
            bottomGradient.layout(0, 0, 0, 0)
            topBand.layout(0, 0, 0, 0)
            bottomBand.layout(0, 0, 0, 0)
            return
        }

        // Heights scale with the width against a 390-wide design.
        var bandHeight = (32f * width / 390f).toInt()
        var fadeHeight = (83f * width / 390f).toInt()
        val total = bandHeight + fadeHeight
        // If the view is too short, the band keeps priority: at width 390 and height 100, the band
        // stays 32 and the fade shrinks to 68; at height 20, the band is 20 and the fade is 0.
        if (total > height) {
            bandHeight = minOf(bandHeight, height)
            fadeHeight = maxOf(0, height - bandHeight)
        }

        // The fade sits directly above the band, whose bottom meets the view's bottom edge; at
        // width 390 and height 300, the fade spans 185 to 268 and the band 268 to 300.
        val bandTop = height - bandHeight - fadeHeight
        val bandBottom = bandTop + fadeHeight
        topGradient.layout(0, bandTop, width, bandBottom)
        bottomGradient.layout(0, bandTop, width, bandBottom)
        topBand.layout(0, bandBottom, width, bandBottom + bandHeight)
        bottomBand.layout(0, bandBottom, width, bandBottom + bandHeight)
    }
}
