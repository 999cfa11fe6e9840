/*
 * Draws a TextView's text with a horizontal two-color gradient shader stretched across the view's
 * width. The shader is rebuilt whenever the size or the text changes.
 */
package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 支持金色渐变的文字 View
 */
class ValmeDexGoldGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    private val startColor = Color.parseColor("#FFD47C")
    private val endColor = Color.parseColor("#FFB623")

    /**
     * 当尺寸变化时重新设置 Shader
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Posted so it runs after layout. If width is still zero it falls back to measuredWidth,
        // and a value of zero or less leaves the shader unchanged.
        post { updateGradient(width.takeIf { it > 0 } ?: measuredWidth) }
    }

    fun updateGradient(viewWidth: Int) {
        if (viewWidth <= 0) return
        // The gradient runs from x 0 to the view width, and CLAMP repeats the end colors beyond
        // that range.
        paint.shader = LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            0f,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}
