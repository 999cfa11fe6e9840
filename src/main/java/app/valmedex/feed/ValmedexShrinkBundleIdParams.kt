/*
 * Tracks transition registrations per position and supplies a drag callback that decides on
 * dismissal. bindShrinkView registers a view with TransitionRegistry and stores the returned id
 * under its position. computeShrinkDistance and release later look up that id, so a position must
 * be bound first; otherwise computeShrinkDistance returns 0 and release does nothing.
 */
package app.valmedex.feed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import registry.TransitionRegistry
import app.transition.BitmapTransitionSource
import app.transition.DragDismissHelper

object ValmedexShrinkBundleIdParams {

    private val shrinkIds: HashMap<Int, Int> = HashMap()

    @JvmField
    val shrinkTouchListener: DragDismissHelper.DragCallback = object : DragDismissHelper.DragCallback {
        override fun shouldDismiss(
            ev: MotionEvent,
            isCancel: Boolean,
            startX: Float,
            startY: Float,
            velocityX: Float,
            velocityY: Float,
            viewWidth: Int,
            viewHeight: Int
        ): Boolean {
            // Only positive deltas count, so only rightward or downward drags can dismiss; with a
            // 1000-wide view, deltaX 301 exceeds 300 and dismisses.
            val deltaX = ev.rawX - startX
            val deltaY = ev.rawY - startY
            // Either a fast enough velocity or a drag beyond 30% of the view size dismisses
            return if (isCancel) {
                velocityX > 500.0f || velocityY > 500.0f
            } else {
                deltaX > viewWidth * 0.3f || deltaY > viewHeight * 0.3f
            }
        }

        override fun computeProgress(deltaX: Float, deltaY: Float, viewWidth: Int, viewHeight: Int): Float {
            // Progress uses only horizontal movement: deltaX 150 on a 600-wide view gives 0.25.
            return deltaX / viewWidth
        }
    }

    fun release(position: Int) {
        val bundleId = shrinkIds[position]
        if (bundleId != null) {
            TransitionRegistry.unregister(bundleId)
        }
    }

    fun computeShrinkDistance(position: Int, gridHeight: Int): Int {
        val bundleId = shrinkIds[position]
        val view = if (bundleId != null) {
            TransitionRegistry.find(bundleId, View::class.java)
        } else {
            null
        }

        // Returns 0 when the position is unbound, the view is not found, or its context is not a
        // FragmentActivity.
        if (view?.context is FragmentActivity) {
            val rect = Rect()
            val activity = view.context as FragmentActivity
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            // Without a content view the rect stays empty; otherwise its bottom is raised by
            // gridHeight, so bottom 2000 with gridHeight 400 becomes 1600.
            if (contentView != null) {
                contentView.getGlobalVisibleRect(rect)
                rect.bottom -= gridHeight
            }

            val activityForSource = view.context as FragmentActivity
            val bitmapSource = BitmapTransitionSource(
                view,
                rect,
                intArrayOf(0, 0),
                null
            )
            bitmapSource.isSnapshotEnabled = true
            bitmapSource.cacheKey = TransitionRegistry.register(bitmapSource, activityForSource)
            return bitmapSource.cacheKey
        }
        return 0
    }

    fun bindShrinkView(shrinkTransitionView: View, position: Int) {
        if (shrinkTransitionView.context is FragmentActivity) {
            val activity = shrinkTransitionView.context as FragmentActivity
            val bundleId = TransitionRegistry.register(shrinkTransitionView, activity)
            // Binding the same position again replaces the stored id without unregistering the
            // earlier one.
            shrinkIds[position] = bundleId
        }
    }
}
