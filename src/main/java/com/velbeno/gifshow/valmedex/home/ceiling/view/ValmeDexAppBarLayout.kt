/*
 * Extends AppBarLayout with scripted moves that replay small scroll deltas into its
 * CoordinatorLayout behavior instead of setting an offset directly. currentOffset is kept current
 * by a listener that is re-registered on every layout, and ValmeDexHomeEntranceAppbarBehavior
 * reads it to measure how much of the bar is visible. animateOffset runs one animation at a time
 * through isAnimating and a single pending request, and both animateToFold and animateCollapse go
 * through it. animateOffsetNoNested is a separate path guarded by isFlingAnimating. Both paths
 * send scroll type 2.
 */
package com.velbeno.gifshow.valmedex.home.ceiling.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import kotlin.math.max
import kotlin.math.min

class ValmeDexAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {
    /**
     * Mirrors listeners passed through the add and remove overrides below; currentOffsetListener
     * is registered through super and never lands here.
     */
    private val offsetChangedListeners = ArrayList<OnOffsetChangedListener>()

    private val currentOffsetListener = OnOffsetChangedListener { _, verticalOffset ->
        currentOffset = verticalOffset
    }

    /**
     * Subtracted from the fold height in animateToFold, so a fold stops this many pixels short.
     */
    var foldAllComponentBgHeight = 0

    /**
     * Returns null instead of throwing when the cast fails, for example when the bar is not inside
     * a CoordinatorLayout; callers then do nothing.
     */
    fun findBehavior(): Behavior? {
        return try {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior as? Behavior
        } catch (e: Exception) {
            null
        }
    }

    override fun addOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        listener?.let { offsetChangedListeners.add(it) }
        super.addOnOffsetChangedListener(listener)
    }

    override fun removeOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        listener?.let { offsetChangedListeners.remove(it) }
        super.removeOnOffsetChangedListener(listener)
    }

    /**
     * The request is dropped silently when layoutParams is not a CoordinatorLayout.LayoutParams.
     */
    fun setBehavior(behavior: Behavior) {
        try {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        } catch (e: Exception) {
        }
    }


    /**
     * True while an animateOffset run is active; a call made during that time is parked in
     * pendingOffset.
     */
    private var isAnimating = false
    var currentOffset = 0
        private set
    /**
     * Holds only the latest request as offset to duration, so a newer call made while animating
     * overwrites an older one.
     */
    private var pendingOffset: Pair<Int, Int>? = null
    /**
     * Guards animateOffsetNoNested: it is set when a run starts and cleared by doOnEnd.
     */
    var isFlingAnimating = false

    /**
     * Scales linearly, so the duration reaches MAX_DURATION at 1440 px and is capped there. Offset
     * -720 gives 720 * 350 / 1440 = 175 ms, and offset 2000 gives 486, which is capped to 350.
     * Integer division truncates.
     */
    fun calculateDuration(offset: Int): Int {
        // 基础参数
        val baseDuration = MAX_DURATION
        val distance = Math.abs(offset)
        val maxDistance = 1440

        // 根据距离计算基础时长
        return min(MAX_DURATION, distance * baseDuration / maxDistance)
    }

    /**
     * Animates from 0 to offset and forwards only the change since the previous frame, so the
     * total movement equals offset whatever the frame timing.
     */
    fun animateOffset(offset: Int, duration: Int) {
        if (isAnimating) {
            pendingOffset = offset to duration
            return
        }


        val behavior = findBehavior() ?: return

        var consumed = 0
        val animator = ValueAnimator.ofInt(0, offset)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration.toLong()
        animator.addUpdateListener { animation ->
            // offset.toFloat() 是正数，
            if (currentOffset == 0 && offset < 0) {
                isAnimating = false
                return@addUpdateListener
            }
            val animatedValue = animation.animatedValue as Int
            // consumed holds the total already sent: frames at 30 and then 75 send 30 and then 45.
            val delta = animatedValue - consumed

            // Positive deltas go through onNestedPreScroll. Zero or negative ones are offered as
            // unconsumed scroll to onNestedScroll.
            if (delta > 0) {
                behavior.onNestedPreScroll(
                    this.parent as CoordinatorLayout,
                    this,
                    this,
                    0,
                    delta,
                    IntArray(2),
                    2
                )
            } else {
                behavior.onNestedScroll(
                    this.parent as CoordinatorLayout,
                    this,
                    this,
                    0,
                    0,
                    0,
                    delta,
                    2
                )
            }
            consumed += delta
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false

                // Starts the parked request now that isAnimating is false, and clears it once the
                // new run has been started.
                pendingOffset?.let { (nextOffset, nextDuration) ->
                    animateOffset(nextOffset, nextDuration)
                    pendingOffset = null
                }
            }

            override fun onAnimationCancel(animator: Animator) {}


            override fun onAnimationRepeat(animator: Animator) {}
        })
        isAnimating = true
        AnimationOptimizer.start(animator)
    }

    // Scrolls by the height of the scroll|snap children, less the background height
    fun animateToFold() {
        var foldHeight = 0
        for (child in children) {
            val params = child.layoutParams as AppBarLayout.LayoutParams
            // 0x11 is SCROLL_FLAG_SCROLL | SCROLL_FLAG_SNAP; a child with only one of the two adds
            // nothing.
            if ((params.scrollFlags and 0x11) == 0x11) {
                foldHeight += child.measuredHeight
            }
        }
        val behavior = findBehavior()
        // With a nonzero threshold the bar may already be partly scrolled, so the zero-or-negative
        // current offset is added to get the remaining distance. foldHeight 600, background 100
        // and currentOffset -200 give 300.
        val hasThreshold = behavior is ValmeDexHomeEntranceAppbarBehavior && behavior.thresholdHeight != 0
        val offset = if (hasThreshold) {
            foldHeight - foldAllComponentBgHeight + currentOffset
        } else {
            foldHeight - foldAllComponentBgHeight
        }
        animateOffset(offset, calculateDuration(offset))
    }

    /**
     * Sends each animated value itself, not a difference, as unconsumed scroll. Values run from
     * offset toward 0 with acceleration, and the total is capped at minOffset. Calls made while a
     * run is active are dropped, not queued.
     */
    fun animateOffsetNoNested(offset: Int, duration: Int, minOffset: Int) {
        if (isFlingAnimating) {
            return
        }
        val behavior = findBehavior() ?: return

        var consumed = 0
        val animator = ValueAnimator.ofInt(offset, 0)
        animator.interpolator = AccelerateInterpolator(2.0f)
        animator.duration = duration.toLong()
        animator.addUpdateListener { animation ->
            val step = animation.animatedValue as Int
            // Never scroll beyond minOffset in total
            val delta = max(step, minOffset - consumed)
            // Stops once the cap is reached (minOffset - consumed is 0) or the step reaches 0;
            // cancelling still ends the animator, so doOnEnd clears isFlingAnimating.
            if (delta >= 0) {
                animator.cancel()
                return@addUpdateListener
            }
            behavior.onNestedScroll(
                this.parent as CoordinatorLayout,
                this,
                this,
                0,
                0,
                0,
                delta,
                2
            )
            consumed += delta
        }
        animator.doOnEnd {
            isFlingAnimating = false
        }
        isFlingAnimating = true
        AnimationOptimizer.start(animator)
    }

    fun animateCollapse() {
        // Moves by minus the bar's full measured height, with the duration taken from
        // calculateDuration.
        val offset = -this.measuredHeight
        animateOffset(offset, calculateDuration(offset))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Removing before adding keeps currentOffsetListener registered exactly once however often
        // layout runs. Both calls go to super, so the listener stays out of
        // offsetChangedListeners.
        super.removeOnOffsetChangedListener(currentOffsetListener)
        super.addOnOffsetChangedListener(currentOffsetListener)
    }


    companion object {
        /**
         * 动画持续时间
         */
        const val MAX_DURATION = 350
    }


}
