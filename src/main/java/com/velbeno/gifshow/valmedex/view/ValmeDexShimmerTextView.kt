/*
 * A TextView that sweeps a horizontal gradient of start color, white and start color across its
 * text by animating the gradient's translation. setShimmerColor sets the colors and makes shimmer
 * possible, and setShimmerEnabled switches it on. updateShimmer is also called from the attach,
 * size, layout and visibility callbacks. It starts the animator only when the view is enabled,
 * laid out, attached, shown and animators are on; otherwise stopShimmer cancels it and clears the
 * paint shader. updateShader rebuilds the gradient when it is marked dirty or the width changes,
 * and each animator frame calls updateShaderOffset to shift it.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import kotlin.jvm.JvmOverloads

class ValmeDexShimmerTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Reused for each frame's translation.
   */
  private val matrix = Matrix()
  private var shader: LinearGradient? = null
  private var shaderWidth = 0f
  /**
   * Forces a rebuild on the next updateShader; set on color, width and text changes.
   */
  private var shaderDirty = true
  private var hasColor = false

  @ColorInt
  private var startColor = 0

  @ColorInt
  private var endColor = 0
  private var duration = 0L
  private var shimmerEnabled = false
  private var shimmerAnimator: ValueAnimator? = null

  fun setShimmerColor(@ColorInt color: Int) {
    // Compared against the fixed white end color and 1000 ms duration, so calling again with the
    // same color does not restart the sweep.
    val colorChanged = startColor != color || endColor != Color.WHITE || duration != 1000L
    startColor = color
    endColor = Color.WHITE
    duration = 1000L
    hasColor = true
    if (colorChanged) {
      shaderDirty = true
      stopShimmer()
    }
    updateShimmer()
  }

  fun setShimmerEnabled(enabled: Boolean) {
    shimmerEnabled = enabled
    updateShimmer()
  }

  fun updateShimmer() {
    if (!hasColor) {
      stopShimmer()
      return
    }

    // Compound paddings are excluded, so the gradient spans only the text area.
    val textWidth = width - compoundPaddingLeft - compoundPaddingRight
    val canAnimate = shimmerEnabled &&
      textWidth > 0 &&
      isAttachedToWindow &&
      isShown &&
      windowVisibility == VISIBLE &&
      ValueAnimator.areAnimatorsEnabled()

    if (!canAnimate) {
      stopShimmer()
      return
    }

    updateShader(textWidth.toFloat())
    // Starts only when not already running, so the repeated calls from onLayout do not restart the
    // sweep.
    shimmerAnimator().apply { this.duration = this@ValmeDexShimmerTextView.duration }.also {
      if (!it.isStarted) {
        updateShaderOffset(0f)
        it.start()
      }
    }
  }

  /**
   * Created once and kept; stopShimmer only cancels it, so it is reused.
   */
  private fun shimmerAnimator(): ValueAnimator = shimmerAnimator ?: ValueAnimator.ofFloat(0f, 1f).apply {
    interpolator = LinearInterpolator()
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.RESTART
    addUpdateListener { updateShaderOffset(it.animatedFraction) }
  }.also { shimmerAnimator = it }

  private fun updateShader(width: Float) {
    // An unchanged shader is still assigned to the paint again, because stopShimmer may have
    // cleared it.
    if (shaderDirty || shader == null || shaderWidth != width) {
      shaderWidth = width
      shader = LinearGradient(
        0f,
        0f,
        width,
        0f,
        intArrayOf(startColor, endColor, startColor),
        floatArrayOf(0f, 0.5f, 1f),
        Shader.TileMode.CLAMP
      )
      shaderDirty = false
      paint.shader = shader
      // Keeps the running fraction, so a rebuild mid-sweep does not jump.
      updateShaderOffset(shimmerAnimator?.takeIf { it.isStarted }?.animatedFraction ?: 0f)
    } else {
      paint.shader = shader
    }
  }

  fun updateShaderOffset(progress: Float) {
    val currentShader = shader ?: return
    // Moves the gradient from -width to +width as progress goes from 0 to 1
    val travel = if (shaderWidth <= 0f) 0f else progress.coerceIn(0f, 1f) * (shaderWidth * 2f) + -shaderWidth
    matrix.setTranslate(travel, 0f)
    currentShader.setLocalMatrix(matrix)
    paint.shader = currentShader
    invalidate()
  }

  fun stopShimmer() {
    shimmerAnimator?.cancel()
    // Invalidates only if a shader was actually drawing.
    if (paint.shader != null) {
      paint.shader = null
      invalidate()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    updateShimmer()
  }

  override fun onDetachedFromWindow() {
    stopShimmer()
    super.onDetachedFromWindow()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w != oldw) shaderDirty = true
    updateShimmer()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateShimmer()
  }

  override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter)
    // Only marks the shader dirty; the rebuild waits for the next updateShimmer, e.g. from layout.
    shaderDirty = true
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    updateShimmer()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    updateShimmer()
  }
}
