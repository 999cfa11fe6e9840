/*
 * A TextView whose text, when it wraps past one line, is shown collapsed: a prefix of the first
 * line, "... " and a right-arrow icon. setExpanded switches to the full text followed by an
 * up-arrow icon. setText resets all state, hides the view at alpha 0, and measures either
 * immediately or through a posted runnable once a width is known. refreshTruncation then reads
 * lineCount, builds both spannables and fades the view in. Every fade shares the single animator
 * field; each new animation stops the previous one, and detaching the view stops it too.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.kwai.performance.overhead.battery.animation.AnimatorTracker

import display.DisplayMetricsProvider

import kotlin.math.max

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Caller's text without ellipsis or icon; both spannables are built from it.
     */
    private var fullText: CharSequence = ""
    private var isExpanded = false
    /**
     * True only when the full text laid out on more than one line; setExpanded ignores calls
     * otherwise.
     */
    private var hasOverflow = false
    private var collapsedIconResId: Int = R.drawable.valmedex_rc_ic_arrow_right_2
    private var expandedIconResId: Int = R.drawable.valmedex_rc_ic_arrow_up
    internal var animator: ValueAnimator? = null
    private var measured = false
    /**
     * Blocks further setExpanded calls while a fade-out and fade-in pair is in progress.
     */
    private var animating = false

    private var collapsedText: SpannableString? = null
    private var expandedText: SpannableString? = null

    /**
     * Posted when setText runs before the view has a width, so that the line count is read later.
     */
    private val pendingMeasure = Runnable { refreshTruncation() }

    init {
        isClickable = true
        isFocusable = true
        // The empty listener does nothing on click; switching between the two forms happens only
        // through setExpanded.
        setOnClickListener { }
        // Text set by the superclass constructor ran before the fields above were initialised.
        setText(text)
    }

    private fun stopAnimation() {
        animator?.let {
            // Only a running animator is cancelled, but the reference and the animating flag are
            // always cleared.
            if (it.isRunning) AnimatorTracker.cancel(it)
        }
        animator = null
        animating = false
    }

    private fun showCollapsed() {
        isExpanded = false
        // super.setText bypasses the override below, which would otherwise replace fullText and
        // reset all state. A null collapsedText leaves the current text in place.
        collapsedText?.let { super.setText(it, BufferType.SPANNABLE) }
    }

    private fun showExpanded() {
        isExpanded = true
        expandedText?.let { super.setText(it, BufferType.SPANNABLE) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps a queued measurement from running after the view is detached.
        removeCallbacks(pendingMeasure)
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!measured && width > 0 && !TextUtils.isEmpty(fullText)) {
            refreshTruncation()
        }
    }

    private fun refreshTruncation() {
        // Empty text has nothing to truncate, so it is shown at full opacity right away.
        if (fullText.isEmpty()) {
            alpha = 1f
            measured = true
            return
        }
        try {
            if (lineCount > 1) { //单行不显示...
                hasOverflow = true
                buildTruncatedText()
                showCollapsed()
                animateAlpha(0f, 1f)
            } else {
                hasOverflow = false
                // The text fits on one line, so the full text stays and only fades in.
                animateAlpha(0f, 1f)
            }
            measured = true
        } catch (_: Exception) {
            alpha = 1f
            measured = true
        }
    }

    private fun buildTruncatedText() {
        // 16 dp in pixels; for example, a density of 3 gives 48 px.
        val iconSize = (16 * DisplayMetricsProvider.getDisplayMetrics(context.resources).density).toInt()
        val collapsedDrawable =
            ContextCompat.getDrawable(context, collapsedIconResId)?.apply {
                setBounds(0, 0, iconSize, iconSize)
            }
        val expandedDrawable =
            ContextCompat.getDrawable(context, expandedIconResId)?.apply {
                setBounds(0, 0, iconSize, iconSize)
            }

        try {
            val layout = this.layout ?: return
            val firstLineEnd = layout.getLineEnd(0)
            // Content width minus the icon, a space and "... ". For example, width 1080, no
            // padding, icon 48, space 12 and "... " 40 leave 980.
            val availableWidth =
                (width - paddingLeft - paddingRight).toFloat() - (iconSize + paint.measureText(" ")) - paint.measureText(
                    "... "
                )
            // Too narrow for any text in front of the ellipsis and icon, so the collapsed
            // text is not rebuilt.
            if (availableWidth <= 0) return

            // Longest prefix of the first line that still fits before the ellipsis and icon
            var end = 0
            // Grows the prefix one character at a time and stops at the first one wider than the
            // budget. Because it stops before firstLineEnd, the prefix never runs past the first
            // line.
            for (i in 1 until firstLineEnd) {
                if (paint.measureText(fullText.subSequence(0, i).toString()) > availableWidth) {
                    break
                }
                end = i
            }
            // At least one character is kept, even when the first character alone is too wide.
            end = max(1, end)

            val truncated = fullText.subSequence(0, end).toString() + "... "
            // The extra trailing space is the character the icon span replaces, so "... " stays
            // visible before the icon.
            val collapsed = SpannableString("$truncated ")
            collapsedDrawable?.let {
                collapsed.setSpan(
                    CenteredImageSpan(it),
                    collapsed.length - 1,
                    collapsed.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            collapsedText = collapsed

            val expanded = SpannableString("$fullText ")
            expandedDrawable?.let {
                expanded.setSpan(
                    CenteredImageSpan(it),
                    expanded.length - 1,
                    expanded.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            expandedText = expanded
        } catch (_: Exception) {
        }
    }

    fun setExpanded(expanded: Boolean) {
        // The call is ignored if the view is already in the requested state, not yet measured, or
        // showing single-line text.
        if (isExpanded == expanded || !measured || !hasOverflow) return
        if (animating) return
        // Fades out from the current alpha, swaps the text in the end callback, then fades back
        // in. The flag clears only when the second fade ends.
        animateAlpha(alpha, 0f) {
            if (expanded) showExpanded() else showCollapsed()
            animateAlpha(0f, 1f) { animating = false }
            // Set again because the inner animateAlpha calls stopAnimation, which resets the flag.
            animating = true
        }
        // Likewise, the outer animateAlpha already reset the flag through stopAnimation.
        animating = true
    }

    private fun animateAlpha(from: Float, to: Float, onEnd: (() -> Unit)? = null) {
        stopAnimation()

        val valueAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener { alpha = it.animatedValue as Float }
            if (onEnd != null) {
                // Without a callback, no listener is added, and the finished animator stays in the
                // field until the next stopAnimation.
                addListener(AnimatorEndListener(onEnd, this@ExpandableTextView))
            }
        }
        animator = valueAnimator
        AnimatorTracker.start(valueAnimator)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change on measured, overflowing text triggers a remeasure; height changes
        // and single-line text are left alone.
        if (measured && hasOverflow && w != oldw) {
            measured = false
            hasOverflow = false
            stopAnimation()
            // Restores the untruncated text so that refreshTruncation judges overflow at the new
            // width.
            super.setText(fullText, BufferType.NORMAL)
            refreshTruncation()
        }
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        val newText = text ?: ""
        // Setting the same text again after measuring is a no-op, so the current collapsed or
        // expanded form and its alpha are kept.
        if (measured && TextUtils.equals(newText, fullText)) return
        stopAnimation()
        fullText = newText
        collapsedText = null
        expandedText = null
        measured = false
        hasOverflow = false
        isExpanded = false
        // The view stays hidden until refreshTruncation picks a form and fades it in.
        alpha = 0f
        super.setText(fullText, type)
        removeCallbacks(pendingMeasure)
        // Any earlier posted request is removed first, so only one measurement runs per text.
        if (width > 0) refreshTruncation() else post(pendingMeasure)
    }

    private inner class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val drawable = drawable
            val bounds = drawable.bounds
            // Rewrites the line metrics to center the icon on the font's middle. For example, top
            // -40 and bottom 10 give a center of -15; a 48 px icon then sets ascent to -39 and
            // descent to 9.
            fm?.let {
                val fontHeight = it.bottom - it.top
                val centerY = it.top + fontHeight / 2
                it.ascent = centerY - bounds.height() / 2
                it.top = it.ascent
                it.descent = centerY + bounds.height() / 2
                it.bottom = it.descent
            }
            return bounds.width()
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
            bottom: Int, paint: Paint
        ) {
            val drawable = drawable
            canvas.save()
            val fm = paint.fontMetricsInt
            // Centers the icon on the middle of the ascent-to-descent box. For example, y 100,
            // ascent -30, descent 8 and a 48 px icon give 100+8-19-24 = 65.
            val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - drawable.bounds.height() / 2
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            // Undoes the translation so that the text drawn afterwards is not shifted.
            canvas.restore()
        }
    }

    companion object {}

}
