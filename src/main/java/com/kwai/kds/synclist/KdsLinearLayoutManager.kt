/*
 * Extends LinearLayoutManager for a KdsSyncRenderListView that it holds only through a weak
 * reference. It rebuilds the horizontal scroll offset from the shadow-node sizes in the list's
 * adapter instead of from laid-out views. It forwards each finished layout to the list's scroll
 * listener. Layout and scroll passes log their exceptions and swallow them.
 */
package com.kwai.kds.synclist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import logging.Logger

open class KdsLinearLayoutManager(private val kdsSyncRenderListViewRef: WeakReference<KdsSyncRenderListView>, context: Context?,
    orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(
    context, orientation, reverseLayout
) {
    /**
     * The offset is the sum of screen sizes for positions 0 until the position returned by I(),
     * plus that item's shift inside its parent. For example, anchor 3 with items 100 tall, parent
     * top 0 and item top -40 gives 300 + 0 - (-40) = 340.
     */
    final override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val lastVisibleItemPosition = I()

        // If no view is bound at that position there is nothing to measure, so the offset is 0.
        var firstVisibleItem: View? = findViewByPosition(lastVisibleItemPosition)
            ?: return 0
        val listView = kdsSyncRenderListViewRef.get()
        var scrollY = 0
        var i = 0
        // Once the list view is collected, its adapter sizes can no longer be read.
        if (listView == null) {
            return 0
        }
        // Sum the measured sizes of all items before the anchor position.
        while (i < lastVisibleItemPosition) {
            scrollY += if (orientation == RecyclerView.VERTICAL) {
                listView.mEvtaLioViewAdapter.getNodeWrapperWithPosition(i).reactShadowNode.screenHeight
            } else {
                listView.mEvtaLioViewAdapter.getNodeWrapperWithPosition(i).reactShadowNode.screenWidth
            }
            i++
        }
        return if (orientation == RecyclerView.VERTICAL) { // 竖向
            scrollY + (firstVisibleItem!!.parent as ViewGroup).top - firstVisibleItem.top
        } else {
            scrollY + (firstVisibleItem!!.parent as ViewGroup).left - firstVisibleItem.left
        }
    }

    /**
     * The base bookkeeping runs first, so the listener sees the finished layout.
     */
    final override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val listView = kdsSyncRenderListViewRef.get()
        listView?.let { it.mKdsScrollListener.onLayoutCompleted(it.mRecyclerView) }
    }

    final override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Any exception from the base layout is logged and dropped, which ends this pass
            // early.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Logger.log("KdsSyncList KdsLinearLayoutManager onLayoutChildren IndexOutOfBoundsException")
        }
    }

    final override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.log("KdsSyncList KdsLinearLayoutManager scrollHorizontallyBy IndexOutOfBoundsException")
            // Returning 0 tells RecyclerView that no scroll distance was consumed.
            return 0
        }
    }

    final override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            Logger.log("KdsSyncList KdsLinearLayoutManager scrollVerticallyBy IndexOutOfBoundsException")
            return 0
        }
    }
}
