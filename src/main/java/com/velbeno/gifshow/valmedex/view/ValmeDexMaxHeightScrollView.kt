/*
 * A ScrollView whose measured height is capped and which the user can pull down to shrink.
 * onMeasure bounds the height by currentHeight, or by maxHeight when currentHeight is 0. Touch
 * handling, animateHeightTo and the maxHeight setter all change the height by writing
 * currentHeight and calling requestLayout. With canScroll on, a downward drag at the top of the
 * content enters a scaling mode that shrinks the view. It calls onCollapse once per drag when the
 * height passes a threshold, and animates back to the drag's starting height on release.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import app.exception.AppContext
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import kotlin.math.abs
import app.valmedex.ui.MaxHeightScrollAnimatorListener
import app.utils.ViewUtil

class ValmeDexMaxHeightScrollView : ScrollView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

    }



    /**
     * Setting this clears currentHeight, so the next onMeasure falls back to the new maxHeight.
     */
    var maxHeight: Int = ViewUtil.dpToPx(600f)
        set(value) {
            field = value
            // 立即重新布局
            currentHeight = 0
            requestLayout()
        }

    /**
     * Bound that onMeasure checks first. A value of 0 means unset and defers to maxHeight.
     */
    internal var currentHeight = maxHeight
    /**
     * When false, onInterceptTouchEvent takes mostly vertical moves and onTouchEvent refuses every
     * event.
     */
    private var canScroll = true
    private var downX = 0f
    private var downY = 0f

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        if (canScroll) {
            // Keeps ancestors from stealing the gesture while this view scrolls.
            parent.requestDisallowInterceptTouchEvent(true)
            return super.onInterceptTouchEvent(ev)
        }
        // With scrolling off, the down point is recorded and also seeds initialY and lastY for
        // onTouchEvent. A move is intercepted once it is more vertical than horizontal, for
        // example dx 10 and dy 30.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                initialY = ev.y
                lastY = initialY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) < abs(dy)) {
                    // 垂直滑动，拦截事件
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }



    /**
     * scaling marks a pull-to-shrink drag in progress; collapsed means onCollapse has already
     * fired during that drag.
     */
    private var scaling = false
    private var collapsed = false
    private var autoScaleListener: AutoScaleListener? = null
        set(value) {
            field = value
        }

    fun setOnAutoScaleListener(listener: AutoScaleListener) {
        autoScaleListener = listener
    }

    private var initialY = 0f
    private var startHeight = 0
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canScroll) {
            return false
        }
        parent.requestDisallowInterceptTouchEvent(true)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                lastY = initialY
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.y
                val dy = currentY - lastY
                lastY = currentY
                // Scaling starts when the content is at its top and the finger moves down. After
                // that, every move stays in this branch until up or cancel, even if the finger
                // reverses.
                if ((!canScrollVertically(-1) && dy > 0) || scaling) {
                    if (!scaling) {
                        // Captured once per drag. The threshold is 75% of that height, so an 800
                        // px start collapses at 600 px.
                        startHeight = height
                        // 使用 height 属性来确定收缩的阈值，例如，当高度小于初始高度的75%时
                        collapseThreshold = (height - (height * 0.25f).toInt())
                        scaling = true
                        collapsed = false
                    }
                    val diffY = currentY - initialY
                    // Moves back above the down point leave currentHeight at its last shrunk value
                    // until release.
                    if (diffY > 0) {
                        // The height shrinks by half the finger distance from the down point. For
                        // example, diffY 100 removes 50 px from the starting height.
                        currentHeight = (startHeight - diffY * 0.5f).toInt()
                        requestLayout()
                        // Once at or below the threshold, onCollapse fires at most once per drag
                        // and the move is refused.
                        if (currentHeight <= collapseThreshold) {
                            if (!collapsed) {
                                collapsed = true
                                autoScaleListener?.onCollapse()
                            }
                            return false
                        }
                    }
                    return true
                } else{
                    // At the bottom of the content, upward drags are consumed without scrolling.
                    if (!canScrollVertically(1) && dy < 0){
                        return true
                    }else{
                        return super.onTouchEvent(ev)!!
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The release animation runs from the current height back to startHeight. Updates
                // go to a MaxHeightScrollAnimatorListener that is given this view.
                if (scaling) {
                    // 使用 startHeight 属性向 targetheight 动画
                    val anim = ValueAnimator.ofInt(this@ValmeDexMaxHeightScrollView.height, startHeight)
                    anim.addUpdateListener(MaxHeightScrollAnimatorListener(this))
                    anim.duration = 300
                    AnimationOptimizer.start(anim)
                }
                scaling = false
            }
        }
        return super.onTouchEvent(ev)
    }



    private var lastY = 0f

    interface AutoScaleListener {
        fun onCollapse()
    }

    /**
     * Placeholder; each scaling drag replaces it before it is read.
     */
    private var collapseThreshold = AppContext.dpToPx(300f)



    fun animateHeightTo(targetHeight: Int, scaleFinish: () -> Unit) {

        // Does nothing before the first layout (height 0) or when already at the target. In those
        // cases scaleFinish is never called.
        if (this@ValmeDexMaxHeightScrollView.height == 0 || this@ValmeDexMaxHeightScrollView.height == targetHeight) {
            return
        }


        val anim = ValueAnimator.ofInt(this@ValmeDexMaxHeightScrollView.height, targetHeight)
        anim.addUpdateListener{
            val height = it.animatedValue as Int
            this@ValmeDexMaxHeightScrollView.currentHeight = height
            this@ValmeDexMaxHeightScrollView.requestLayout()
            // scaleFinish runs only when the animator reports exactly the target value.
            if (height == targetHeight) {
                scaleFinish()
            }
        }
        anim.duration = 300
        AnimationOptimizer.start(anim)

    }




    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both bounds use AT_MOST, so shorter content measures shorter. If neither bound is
        // positive, the parent's spec passes through unchanged.
        val finalHeightMeasureSpec = when {
            currentHeight > 0 -> {
                MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.AT_MOST)
            }

            maxHeight > 0 -> {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }

            else -> {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }
}
