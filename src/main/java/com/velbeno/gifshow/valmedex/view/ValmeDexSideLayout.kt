/*
 * A horizontal LinearLayout of two children, main content and a side panel. Swiping left widens
 * the side panel and narrows the main child; swiping right does the reverse. After inflation it
 * records the side panel's laid-out width as maxSideWidth, then collapses the panel to 0 and gives
 * the main child the full width. setSideViewSize resizes both children, scales the main child's
 * margins by the open ratio and reports that ratio. onInterceptTouchEvent decides which gestures
 * it takes from the children and whether the parent may intercept. onTouchEvent then follows the
 * drag, and on release animateSide snaps fully open or closed.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.exception.AppContext
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import app.valmedex.ui.SideLayoutAnimatorListener

class ValmeDexSideLayout : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    // 添加内容view和侧面view
    private lateinit var mainLayout: View
    /**
     * Second child. Its layoutParams width is the source of truth for how far the panel is open.
     */
    lateinit var sideLayout: View

    // 添加侧面view的宽度
    private var maxSideWidth = 0f
    private var sideOpened = false

    // 内容view的拦截事件
    var interceptDisabled = false
    private var interceptDownX = 0f
    private var interceptDownY = 0f
    /**
     * Mirrors the last disallow request from a child and is reset on each ACTION_DOWN seen by
     * onInterceptTouchEvent.
     */
    private var disallowIntercept = false

    private var lastX = 0f
    private var startX = 0f
    /**
     * True means the current gesture is refused: onTouchEvent returns false for the remaining
     * events.
     */
    private var swiping = false

    private var sideSwitchListener: SideSwitchListener? = null
        set(value) {
            field = value
        }

    /**
     * Target margins for the main child. They apply in full at maxSideWidth and shrink to zero as
     * the panel closes.
     */
    var topMargin = 0
    var bottomMargin = 0
    var leftMargin = 0
    var rightMargin = 0
    private val updateListener = SideLayoutAnimatorListener(this)

    /**
     * Fraction of maxSideWidth past which a release opens the panel. With a 300 px panel, the
     * width must exceed 210 px.
     */
    var swipeThresholdRatio = 0.7f

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 初始化内容view和侧面view
        if (childCount < 2) {
            throw IllegalStateException("SlideLayout must have exactly 2 children")
        }
        mainLayout = getChildAt(0)
        sideLayout = getChildAt(1)
        // post runs after layout, so sideLayout.width is its real laid-out width before it is
        // stored and zeroed.
        sideLayout.post {
            //  还原一些尺寸
            maxSideWidth = sideLayout.width.toFloat()
            val sideViewLayoutParams = sideLayout.layoutParams as LayoutParams
            sideViewLayoutParams.width = 0
            sideLayout.layoutParams = sideViewLayoutParams
            val mainViewLayoutParams = mainLayout.layoutParams as LayoutParams
            // Main child takes this layout's full measured width while the panel is closed.
            mainViewLayoutParams.width = measuredWidth
            mainLayout.layoutParams = mainViewLayoutParams
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        this.disallowIntercept = disallowIntercept
    }

    fun setOnSideSwitchListener(listener: SideSwitchListener) {
        sideSwitchListener = listener
    }


    /**
     * shouldSwitch receives true when the panel is fully closed and false when fully open.
     * Returning false blocks dragging. onSideSizeChanged receives width divided by maxSideWidth.
     */
    interface SideSwitchListener {
        fun shouldSwitch(sideSwitchedOn: Boolean): Boolean = true
        fun onSideSwitched(sideSwitchedOn: Boolean)
        fun onSideSizeChanged(ratio: Float)
    }

    fun animateSide(sideValue: Boolean) {
        val sideWidth = if (sideValue) {
            maxSideWidth
        } else {
            0f
        }
        // Both animators start from the current panel width and run for 200 ms. The first feeds
        // size updates to updateListener; the second only delivers onSideSwitched when it ends.
        val animator = ValueAnimator.ofFloat(sideLayout.layoutParams.width.toFloat(), sideWidth).setDuration(200)
        animator.addUpdateListener(updateListener)
        AnimationOptimizer.start(animator)
        val animator2 = ValueAnimator.ofFloat(sideLayout.layoutParams.width.toFloat(), sideWidth)
        animator2.duration = 200
        animator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                sideSwitchListener?.onSideSwitched(sideValue)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        AnimationOptimizer.start(animator2)
    }

    fun setSideViewSize(sideWidth: Float) {
        val layoutParams = sideLayout.layoutParams as LayoutParams
        layoutParams.width = sideWidth.toInt()
        sideLayout.layoutParams = layoutParams

        val mainViewLayoutParams = mainLayout.layoutParams as LayoutParams
        // The two children's widths always add up to this layout's measured width.
        mainViewLayoutParams.width = this.measuredWidth - sideWidth.toInt()
        // 需要根据sideLayout宽度的百分比，动态设置postionLayout的明显的大小 边距float
        val sideWidthRatio = sideWidth / maxSideWidth
        mainViewLayoutParams.bottomMargin = (this.bottomMargin * sideWidthRatio).toInt()

        mainViewLayoutParams.topMargin = (this.topMargin * sideWidthRatio).toInt()

        mainViewLayoutParams.leftMargin = (this.leftMargin * sideWidthRatio).toInt()

        mainViewLayoutParams.rightMargin = (this.rightMargin * sideWidthRatio).toInt()

        sideSwitchListener?.onSideSizeChanged(sideWidth / maxSideWidth)

        mainLayout.layoutParams = mainViewLayoutParams
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Close the side view if it's open and the user slides right
        // Open the side view if it's closed and the user slides left
        if (ev.action == MotionEvent.ACTION_DOWN) {
            swiping = false
        }

        // The listener is asked only at the fully closed or fully open width. A false answer marks
        // swiping, so this and the rest of the gesture return false, even right after ACTION_DOWN.
        if (sideLayout.layoutParams.width == 0 || sideLayout.layoutParams.width == maxSideWidth.toInt()) {
            val shouldSwitch = sideSwitchListener?.shouldSwitch(sideLayout.layoutParams.width == 0) == false
            if (shouldSwitch) {
                // 如果不允许切换动画 那么侧边栏的view不响应事件
                swiping = true
            }
        }
        if (swiping) {
            return false
        }
        val sideWidth = sideLayout.layoutParams.width
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                startX = ev.x
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastX
                // Clamps any overshoot back to maxSideWidth on a leftward move.
                if (dx < 0 && sideWidth > maxSideWidth) {
                    setSideViewSize(maxSideWidth)
                    lastX = ev.x
                    return true
                }
                // Opening follows the finger only after it has travelled more than three quarters
                // of maxSideWidth from startX, e.g. 225 px for a 300 px panel. A leftward dx is
                // negative, so sideWidth - dx widens the panel. Closing follows rightward moves at
                // once.
                val swipeThreshold = maxSideWidth / 4 * 3
                val swipeDistance = abs(ev.x - startX)
                if (swipeDistance > swipeThreshold && dx < 0 && sideWidth < maxSideWidth) {
                    setSideViewSize(min(sideWidth - dx, maxSideWidth))
                } else if (dx > 0 && sideWidth > 0) {
                    setSideViewSize(max(0f, sideWidth - dx))
                }
                lastX = ev.x
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // When the user releases the slide, either open or close the side view
                // based on whether its width is past the threshold ratio

                val sideOpened = if (abs(sideWidth) > maxSideWidth * swipeThresholdRatio) {
                    animateSide(true)
                    true
                } else {
                    animateSide(false)
                    false
                }
                this.sideOpened = sideOpened
                swiping = false
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (interceptDisabled) {
            return false
        }
        if (ev == null) {
            return super.onInterceptTouchEvent(ev)
        }

        // Each new gesture clears the child's disallow flag and the refusal flag before they are
        // checked.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false
            swiping = false
        }
        if (disallowIntercept == true) {
            return false
        }

        val quarter = maxSideWidth / 4
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // lastX and startX are seeded here because onTouchEvent never sees the down event
                // when a later move is intercepted.
                interceptDownX = ev.x
                interceptDownY = ev.y
                lastX = ev.x
                startX = ev.x
                if (ev.x > measuredWidth - maxSideWidth) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // 位移少于5dp的不拦截
                if (sqrt((abs(ev.y - interceptDownY).pow(2) + abs(ev.x - interceptDownX).pow(2))) < AppContext.dpToPx(5f)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.onInterceptTouchEvent(ev)
                }
                // Moves whose x falls inside the rightmost maxSideWidth strip are left to the
                // children, with the parent kept out.
                if (ev.x > measuredWidth - maxSideWidth) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return false
                } else if (abs(ev.y - interceptDownY) > abs(ev.x - interceptDownX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                } else {
                    // A horizontal move is taken when it is leftward by more than a quarter of
                    // maxSideWidth, or when the panel is already partly open. Otherwise
                    // LinearLayout's default decides.
                    if (ev.x - interceptDownX < -quarter || sideLayout.layoutParams.width > 0) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        if (super.onInterceptTouchEvent(ev)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            return false
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return super.onInterceptTouchEvent(ev)
                        }
                    }
                }
                // Returning true routes the rest of the gesture to onTouchEvent.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset the interception and allow the touch event to pass through to children
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
