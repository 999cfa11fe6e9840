/*
 * Extends ScrollView with four touch modes that both `onInterceptTouchEvent` and `onTouchEvent`
 * check in the same priority order: swipe-up-to-expand while scrolling is off, an external pull
 * takeover, elastic overscroll, then plain ScrollView. Per-gesture state (down point, last Y,
 * fired and lock flags, sub-pixel remainder) is cleared on ACTION_DOWN. Elastic mode moves the
 * first child by a fraction of finger travel at the edges and springs it back on release. The
 * parent-intercept cache keeps `disallowParentIntercept`/`allowParentIntercept` from repeating
 * requests to the parent. Callers take over dragging with `beginPullGesture` and hand it back with
 * `endPullGesture`; the next move after that only resyncs the last Y.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.ScrollView

/**
 * 可开关滚动的 ScrollView：
 *
 * - 关闭滚动且开启上滑展开时：检测向上滑动并回调 [onSwipeUpToExpand]。
 * - 外部可通过 [beginPullGesture] / [endPullGesture] 接管拖动。
 * - 开启 [elasticOverScrollEnabled] 后在顶/底拖动时子 View 弹性位移，松手回弹。
 */
class ValmeDexToggleScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

  /** 开启后，在滚动关闭时检测到向上滑动超过阈值会回调 [onSwipeUpToExpand]。 */
  var swipeUpToExpandEnabled: Boolean = false

  /** 向上滑动超过阈值时的回调，每次按下最多触发一次 */
  var onSwipeUpToExpand: (() -> Unit)? = null

  /** 开启后可支持顶/底回弹及拖动中位移。 */
  var elasticOverScrollEnabled: Boolean = false

  /** 是否允许滚动。 */
  var scrollEnabled: Boolean = true

  /** 顶部/底部被拖拽时子 View 的偏移量 */
  @JvmField
  var elasticOffset: Float = 0f

  /**
   * System touch slop in pixels; movement must exceed it before a drag or swipe is recognised.
   */
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  /**
   * Fraction of finger travel applied as offset: a 20 px drag moves the child 9 px.
   */
  private val elasticFactor = 0.45f
  private var downX: Float = 0f
  private var downY: Float = 0f
  private var lastY: Float = 0f
  private var isSwipingUp: Boolean = false
  /**
   * Makes `onSwipeUpToExpand` fire at most once between downs.
   */
  private var swipeExpandFired: Boolean = false

  /** 上滑展开已触发后锁定，消费后续事件直到 ACTION_UP / ACTION_CANCEL */
  private var swipeUpTriggered: Boolean = false

  /** 外部接管拖动中 */
  private var pullGestureActive: Boolean = false

  /** 外部接管结束后，下一次 ACTION_MOVE 只同步 lastY */
  private var awaitingFirstMove: Boolean = false

  /** 是否已请求父布局不拦截事件 */
  private var parentInterceptDisallowed: Boolean = false

  /** 滚动时不足 1px 的累计距离 */
  private var scrollRemainder: Float = 0f

  /**
   * Kept so a new touch down, a reset or a new spring can cancel a running spring.
   */
  private var springAnimator: ValueAnimator? = null

  // ==================== Touch ====================

  fun recordTouchDown(ev: MotionEvent) {
    // Public so callers can start a fresh gesture; clears every per-gesture flag, including the
    // intercept cache, so the next disallow request reaches the parent.
    downX = ev.x
    downY = ev.y
    lastY = ev.y
    isSwipingUp = false
    swipeExpandFired = false
    swipeUpTriggered = false
    pullGestureActive = false
    awaitingFirstMove = false
    parentInterceptDisallowed = false
    scrollRemainder = 0f
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (swipeUpToExpandEnabled && !scrollEnabled) {
      when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          recordTouchDown(ev)
          disallowParentIntercept()
        }
        MotionEvent.ACTION_MOVE -> {
          // Positive when the finger moved up. With a 24 px slop, 30 px up and 10 px sideways
          // counts as a swipe, but 30 px up and 40 px sideways does not.
          val dy = downY - ev.y
          val dx = Math.abs(ev.x - downX)
          if (dy > touchSlop && dy > dx) {
            disallowParentIntercept()
            isSwipingUp = true
            if (!swipeExpandFired) {
              swipeExpandFired = true
              swipeUpTriggered = true
              onSwipeUpToExpand?.invoke()
            }
            // Stealing the stream sends later events to `onTouchEvent`, where the same branch
            // keeps consuming them.
            return true
          }
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          allowParentIntercept()
          isSwipingUp = false
          swipeUpTriggered = false
        }
      }
      return false
    }
    // During a takeover only moves are stolen, so down and up still reach children.
    if (pullGestureActive) {
      if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
        disallowParentIntercept()
        return true
      }
      return false
    }
    // With scrolling off and swipe mode unused, children get every event.
    if (!scrollEnabled) return false

    if (elasticOverScrollEnabled) {
      when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          cancelSpringAnimator()
          downX = ev.x
          downY = ev.y
          lastY = ev.y
          scrollRemainder = 0f
          awaitingFirstMove = false
          parentInterceptDisallowed = false
          disallowParentIntercept()
        }
        MotionEvent.ACTION_MOVE -> {
          // Set by `endPullGesture`; resyncing lastY here keeps the first delta after the takeover
          // from jumping.
          if (awaitingFirstMove) {
            lastY = ev.y
            awaitingFirstMove = false
            disallowParentIntercept()
            return true
          }
          // Unlike swipe mode, either vertical direction qualifies, as long as it dominates
          // horizontal movement.
          val dy = Math.abs(ev.y - downY)
          val dx = Math.abs(ev.x - downX)
          if (dy > touchSlop && dy > dx) {
            disallowParentIntercept()
            return true
          }
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          allowParentIntercept()
          swipeUpTriggered = false
        }
      }
      return false
    }
    // 兜底路径：内部可滚动时按下即禁止父布局拦截
    updateParentIntercept(ev)
    // Fallback: ScrollView's own interception after telling the parent whether content can scroll.
    return super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    if (swipeUpToExpandEnabled && !scrollEnabled) {
      when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          recordTouchDown(ev)
          disallowParentIntercept()
        }
        MotionEvent.ACTION_MOVE -> {
          val dy = downY - ev.y
          val dx = Math.abs(ev.x - downX)
          if (dy > touchSlop && dy > dx) {
            disallowParentIntercept()
            isSwipingUp = true
            if (!swipeExpandFired) {
              swipeExpandFired = true
              swipeUpTriggered = true
              onSwipeUpToExpand?.invoke()
            }
          }
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          allowParentIntercept()
          isSwipingUp = false
          swipeUpTriggered = false
        }
      }
      // Consuming every event, down included, keeps the stream coming here even without touchable
      // children.
      return true
    }
    if (pullGestureActive) {
      when (ev.actionMasked) {
        MotionEvent.ACTION_MOVE -> {
          lastY = ev.y
          disallowParentIntercept()
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          swipeUpTriggered = false
          pullGestureActive = false
          awaitingFirstMove = false
          allowParentIntercept()
        }
      }
      // The takeover clears itself on up/cancel, so release works even if `endPullGesture` is
      // never called.
      return true
    }
    if (!scrollEnabled) {
      // Swipe mode is no longer active, but the expand already fired this gesture; the rest of it
      // is swallowed until release.
      if (swipeUpTriggered) {
        when (ev.actionMasked) {
          MotionEvent.ACTION_UP,
          MotionEvent.ACTION_CANCEL -> {
            swipeUpTriggered = false
            allowParentIntercept()
          }
          MotionEvent.ACTION_MOVE -> {
            lastY = ev.y
          }
        }
        return true
      }
      return false
    }

    if (elasticOverScrollEnabled) {
      // Without a child there is nothing to translate, so ScrollView handles it.
      val child = getChildAt(0) ?: return super.onTouchEvent(ev)
      when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          cancelSpringAnimator()
          downX = ev.x
          downY = ev.y
          lastY = ev.y
          scrollRemainder = 0f
          awaitingFirstMove = false
          disallowParentIntercept()
        }
        MotionEvent.ACTION_MOVE -> {
          if (awaitingFirstMove) {
            lastY = ev.y
            awaitingFirstMove = false
            disallowParentIntercept()
            return true
          }
          // A per-event delta from lastY (positive means the finger moves down). Interception uses
          // total distance from the down point instead.
          val dy = ev.y - lastY
          lastY = ev.y
          if (Math.abs(ev.y - downY) > touchSlop || Math.abs(ev.x - downX) > touchSlop) {
            disallowParentIntercept()
          }
          applyElasticDrag(child, dy)
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          springBack(child)
          allowParentIntercept()
          swipeUpTriggered = false
          awaitingFirstMove = false
        }
      }
      return true
    }
    updateParentIntercept(ev)
    return super.onTouchEvent(ev)
  }

  // ==================== Edge Overscroll ====================

  private fun canScrollUp(): Boolean = canScrollVertically(-1)

  private fun canScrollDown(): Boolean = canScrollVertically(1)

  /** 已有偏移或处于边缘时按系数位移子 View，否则按累计的整像素滚动内容。 */
  private fun applyElasticDrag(child: View, dy: Float) {
    // With no offset, the child translates if content cannot scroll at all, or if it is pulled
    // down at the top or pushed up at the bottom. Otherwise the content scrolls.
    if (elasticOffset == 0f) {
      if (!canScrollDown() && !canScrollUp()) {
        elasticOffset += dy * elasticFactor
        child.translationY = elasticOffset
        return
      }
      val atTop = !canScrollUp()
      val atBottom = !canScrollDown()
      if (atTop && dy > 0f) {
        elasticOffset += dy * elasticFactor
        child.translationY = elasticOffset
        return
      }
      if (atBottom && dy < 0f) {
        elasticOffset += dy * elasticFactor
        child.translationY = elasticOffset
        return
      }
      // Finger movement is inverted into scroll distance; fractions accumulate. Two moves of dy
      // -0.6 give remainders 0.6 (no scroll), then 1.2, which scrolls 1 px and keeps 0.2.
      scrollRemainder += -dy
      val step = scrollRemainder.toInt()
      if (step != 0) {
        scrollRemainder -= step
        scrollBy(0, step)
      }
      return
    }
    // While an offset exists, all movement goes to the offset, not scrolling. Offset 4 and dy -10
    // give 4 - 4.5 = -0.5; the sign flips, so it becomes 0.
    val previousOffset = elasticOffset
    elasticOffset += dy * elasticFactor
    // A move that would carry the offset past zero stops at zero, so content can scroll again.
    if (previousOffset * elasticOffset < 0f) elasticOffset = 0f
    child.translationY = elasticOffset
  }

  private fun springBack(child: View) {
    if (elasticOffset == 0f) return
    cancelSpringAnimator()
    // Animates from the current offset to 0 over 220 ms. Each frame writes the field too, so a
    // down that cancels it mid-way resumes dragging from the offset where it stopped.
    val animator = ValueAnimator.ofFloat(elasticOffset, 0f)
    animator.duration = 220L
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener { animation ->
      val value = animation.animatedValue as Float
      elasticOffset = value
      child.translationY = value
    }
    animator.start()
    springAnimator = animator
  }

  fun updateParentIntercept(ev: MotionEvent) {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        val scrollable = canScrollDown() || canScrollUp()
        // The parent may only take the gesture when the content cannot scroll either way. This
        // path calls the parent directly rather than through the `parentInterceptDisallowed`
        // cache.
        parent?.requestDisallowInterceptTouchEvent(scrollable)
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        parent?.requestDisallowInterceptTouchEvent(false)
      }
    }
  }

  // ==================== Public ====================

  /** 外部接管拖动：清除弹性偏移并禁止父布局拦截，直到 ACTION_UP / ACTION_CANCEL。 */
  fun beginPullGesture() {
    pullGestureActive = true
    awaitingFirstMove = false
    // Snaps the child back to rest so the external drag starts from zero offset.
    resetElasticOffset()
    disallowParentIntercept()
  }

  /** 结束外部接管，下一次 ACTION_MOVE 重新同步位置。 */
  fun endPullGesture() {
    pullGestureActive = false
    // Handled on the next ACTION_MOVE in both elastic branches.
    awaitingFirstMove = true
  }

  fun resetElasticOffset() {
    cancelSpringAnimator()
    elasticOffset = 0f
    scrollRemainder = 0f
    getChildAt(0)?.translationY = 0f
  }

  fun disallowParentIntercept() {
    // The flag avoids repeating the request within a gesture; down handling clears it so each
    // gesture asks again.
    if (!parentInterceptDisallowed) {
      parent?.requestDisallowInterceptTouchEvent(true)
      parentInterceptDisallowed = true
    }
  }

  fun allowParentIntercept() {
    if (parentInterceptDisallowed) {
      parent?.requestDisallowInterceptTouchEvent(false)
      parentInterceptDisallowed = false
    }
  }

  fun cancelSpringAnimator() {
    // Cancelling leaves `elasticOffset` and the child's translation at the last animated value.
    springAnimator?.cancel()
    springAnimator = null
  }

}
