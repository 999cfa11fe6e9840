/*
 * A two-child FrameLayout that slides its second child, the panel, in from the right over its
 * first child, the content, as progress moves from 0 to 1. onInterceptTouchEvent decides whether a
 * horizontal move belongs to this layout, using the slop, the angle of the move, the current state
 * and whether a child under the finger can still scroll. Once it claims the gesture, onTouchEvent
 * turns finger movement into progress. On release, settleProgress picks 0 or 1, settleTo animates
 * there, and notifyStateChanged tells the callback only when the open state flips. setProgress is
 * the only writer of progress and of both children's translations.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class ValmeDexProfileSlideLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * canClose is asked only when the panel is open and a rightward drag could start closing it; a
   * null callback allows closing. onOpened and onClosed fire only when the reported state changes.
   */
  interface SlideCallback {
    fun onOpened()
    fun onClosed()
    fun canClose(): Boolean
    fun onDragStart()
  }

  var callback: SlideCallback? = null

  /**
   * 0 shows only the content and 1 shows the panel fully; setProgress clamps it to [0, 1].
   */
  private var progress = 0.0f
  private lateinit var contentView: View
  private lateinit var panelView: View
  /**
   * Last state reported to the callback, so onOpened and onClosed are not repeated.
   */
  private var expanded = false

  // ── 触摸状态 ─────────────────────────────────────────────
  private var dragging = false
  /**
   * Once set, the gesture is left to children until the next ACTION_DOWN resets it.
   */
  private var verticalGesture = false
  private var disallowIntercept = false
  private var downX = 0f
  private var downY = 0f
  private var lastX = 0f
  private var velocityTracker: VelocityTracker? = null

  private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
  /**
   * 400 dp/s converted to pixels, e.g. 1200 px/s at density 3.
   */
  private val minFlingVelocity = (400 * resources.displayMetrics.density).toInt()
  private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

  // ── View ─────────────────────────────────────────────────

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Child order matters: index 0 is the content and index 1 is the panel, which starts hidden
    // because progress starts at 0.
    if (childCount != 2) error("ValmeDexProfileSlideLayout requires exactly 2 children")
    contentView = getChildAt(0)
    panelView = getChildAt(1)
    panelView.visibility = INVISIBLE
  }

  // ── 公开 API ──────────────────────────────────────────────

  val isOpened: Boolean get() = progress >= 1.0f

  // ── 拦截 ─────────────────────────────────────────────────

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        dragging = false
        verticalGesture = false
        disallowIntercept = false
        downX = ev.x
        downY = ev.y
        lastX = ev.x
        // A new touch cancels a running settle, so the panel stops where it is; a later drag or
        // resumeSettle finishes it.
        velocityTracker = (velocityTracker ?: VelocityTracker.obtain()).also { it.addMovement(ev) }
        settleAnimator?.let {
          settleAnimator = null
          it.cancel()
        }
      }
      MotionEvent.ACTION_MOVE -> {
        velocityTracker?.addMovement(ev)
        if (dragging) return true
        if (verticalGesture || disallowIntercept) return false

        val dx = ev.x - downX
        val dy = ev.y - downY
        if (abs(dx) <= touchSlop) return false

        // Needs horizontal distance of more than twice the vertical, e.g. dx=30 and dy=20 gives 15
        // <= 20, so the gesture counts as vertical.
        if (abs(dx) * 0.5f <= abs(dy)) {
          verticalGesture = true
          return false
        }

        // 检查水平方向是否有子 View 消耗滑动
        val intercept = if (progress > 0f && progress < 1f) true else {
          val target = if (isOpened) panelView else contentView
          !canChildScroll(target, dx.toInt(), ev.x.toInt(), ev.y.toInt()) &&
            if (isOpened) dx > 0f && callback?.canClose() != false else dx < 0f
        }

        if (!intercept) {
          verticalGesture = true
          return false
        }

        dragging = true
        // Measuring from here rather than from the down point stops the panel jumping by the slop
        // distance.
        lastX = ev.x
        callback?.onDragStart()
        return true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        recycleVelocityTracker()
        // A release without a drag still finishes a panel left partway.
        resumeSettle()
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * 检查给定 View 是否在 dx 方向上还能滑动（递归穿透含子 View 的 ViewGroup）。
   * x, y 是相对于当前 view 的坐标。
   */
  fun canChildScroll(view: View, dx: Int, x: Int, y: Int): Boolean = if (view is ViewGroup) {
    // Children are tested topmost first, by index from last to first. The point is shifted by the
    // parent's scroll and made relative to each hit child before recursing. The check uses -dx
    // because a finger moving right needs content that can scroll toward its left.
    val sx = view.scrollX
    val sy = view.scrollY
    var child = view.childCount - 1
    var found = false
    while (child >= 0) {
      val c = view.getChildAt(child)
      if (c.visibility == View.VISIBLE &&
        x + sx >= c.left && x + sx < c.right &&
        y + sy >= c.top && y + sy < c.bottom &&
        canChildScroll(c, dx, x + sx - c.left, y + sy - c.top)
      ) {
        found = true
        break
      }
      child--
    }
    found || view.canScrollHorizontally(-dx)
  } else {
    view.canScrollHorizontally(-dx)
  }

  // ── 触摸拖拽 ──────────────────────────────────────────────

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // A down that no child took while the panel is partway is kept, so the following moves
        // come to this view.
        if (progress > 0f && progress < 1f) return true
      }
      MotionEvent.ACTION_MOVE -> {
        if (!dragging) return false
        velocityTracker?.addMovement(ev)
        val w = width.toFloat()
        if (w > 0) {
          // A drag across a full width changes progress by 1, e.g. width 1000 and a move of -250
          // px adds 0.25. The width check avoids dividing by zero before layout.
          setProgress(progress - (ev.x - lastX) / w)
        }
        lastX = ev.x
        return true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (!dragging) {
          recycleVelocityTracker()
          resumeSettle()
          return false
        }
        dragging = false

        var velocityX = 0f
        velocityTracker?.let {
          // Velocity is in px per second, capped at maxFlingVelocity.
          it.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
          velocityX = it.xVelocity
        }
        recycleVelocityTracker()

        settleTo(
          settleProgress(event = ev, velocityX = velocityX)
        )
        return true
      }
    }
    return dragging || super.onTouchEvent(ev)
  }

  private fun settleProgress(event: MotionEvent, velocityX: Float): Float = when (event.actionMasked) {
    // A cancel ignores velocity. A fast enough fling decides the direction: leftward opens and
    // rightward closes. A slower release snaps to the nearer end, e.g. progress 0.3 with velocityX
    // -1500 opens.
    MotionEvent.ACTION_CANCEL -> progress > 0.5f
    else -> if (abs(velocityX) >= minFlingVelocity) {
      velocityX < 0f
    } else {
      progress > 0.5f
    }
  }.let { if (it) 1f else 0f }

  // ── 平滑 settle 动画 ──────────────────────────────────────

  var settleAnimator: ValueAnimator? = null

  fun close() {
    if (progress <= 0f) return
    settleTo(0f)
  }

  private fun settleTo(target: Float) {
    settleAnimator?.let {
      settleAnimator = null
      it.cancel()
    }
    // When already at the target, e.g. a release exactly at 1, only the state is reported.
    if (progress == target) {
      notifyStateChanged(target)
      return
    }
    val a = ValueAnimator.ofFloat(progress, target)
    a.duration = 250
    a.interpolator = PhysicsInterpolator
    a.addUpdateListener { setProgress(it.animatedValue as Float) }
    a.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        if (settleAnimator !== animation) return
        settleAnimator = null
        setProgress(target)
        notifyStateChanged(target)
      }
    })
    settleAnimator = a
    a.start()
  }

  // ── View ───────────────────────────────────────────────────

  override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
    super.requestDisallowInterceptTouchEvent(disallow)
    // The flag is only recorded while no drag is claimed.
    if (!dragging) disallowIntercept = disallow
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Translations depend on width, so they are applied again for the new size.
    setProgress(progress)
  }

  internal fun setProgress(p: Float) {
    progress = p.coerceIn(0f, 1f)
    val w = width.toFloat()
    // E.g. width 1000 and progress 0.25 puts the panel at 750 and the content at -250, so both
    // move together.
    panelView.translationX = w * (1f - progress)
    contentView.translationX = -w * 1f * progress
    panelView.visibility = if (progress > 0f) VISIBLE else INVISIBLE
  }

  fun notifyStateChanged(p: Float) {
    // Only values of 1 or more count as opened; any other value closes.
    if (p >= 1f) {
      if (!expanded) {
        expanded = true
        callback?.onOpened()
      }
    } else if (expanded) {
      expanded = false
      callback?.onClosed()
    }
  }

  fun recycleVelocityTracker() {
    velocityTracker?.recycle()
    velocityTracker = null
  }

  private fun resumeSettle() {
    // Acts only when the layout is stuck between the ends and nothing is animating.
    if (!dragging && settleAnimator == null && progress > 0f && progress < 1f) {
      settleTo(if (progress > 0.5f) 1f else 0f)
    }
  }

  private object DecelerateQuintInterpolator : Interpolator {
    /**
     * Computes 1 + (t - 1)^5, which starts fast and ends slowly, e.g. t=0.5 gives 0.96875.
     */
    override fun getInterpolation(t: Float) = (t - 1f).let { it * it * it * it * it + 1f }
  }

  companion object {
    private val PhysicsInterpolator: Interpolator = DecelerateQuintInterpolator
  }
}
