/*
 * Draws the view's text with a linear gradient shader on its paint. The gradient runs through the
 * view's centre along `gradientAngle` and reaches the bounding box edges. The shader is rebuilt
 * from the stored colours, angle and positions whenever `setGradient` is called, the size changes,
 * or the text changes.
 */
package com.velbeno.gifshow.valmedex.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.abs

class KlGradientTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Two white stops until `setGradient` is called, so the text first draws plain white.
   */
  private var gradientColors: IntArray = intArrayOf(Color.WHITE, Color.WHITE)
  private var gradientAngle: Float = 90f
  /**
   * Null lets LinearGradient spread the colours evenly along the line.
   */
  private var gradientPositions: FloatArray? = null

  fun setGradient(colors: IntArray, angle: Float, positions: FloatArray?) {
    gradientColors = colors
    gradientAngle = angle
    gradientPositions = positions
    // Uses the current size; before layout this returns early and `onSizeChanged` applies the
    // gradient later.
    updateGradient(width, height)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateGradient(w, h)
  }

  override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter)
    // Posted so the rebuild reads width and height after the text change has been processed.
    post { updateGradient(width, height) }
  }

  fun updateGradient(width: Int, height: Int) {
    // A zero-sized view cannot hold a gradient; the next size change retries.
    if (width <= 0 || height <= 0) return
    val centerX = width / 2f
    val centerY = height / 2f
    val radians = Math.toRadians(gradientAngle.toDouble())
    val dx = kotlin.math.cos(radians).toFloat()
    val dy = kotlin.math.sin(radians).toFloat()
    // Half the box's extent projected on the direction, e.g. 90° on 200×40 gives dx≈0, dy=1, span
    // 20, so the line runs from (100,0) to (100,40), top to bottom.
    val span = (abs(dx) * width + abs(dy) * height) / 2f
    val startX = centerX - dx * span
    val startY = centerY - dy * span
    val endX = centerX + dx * span
    val endY = centerY + dy * span
    paint.shader = LinearGradient(
      startX, startY, endX, endY,
      gradientColors,
      gradientPositions,
      Shader.TileMode.CLAMP
    )
    invalidate()
  }
}
