/*
 * Turns drag events from a DragScrollContainerLayout into album fragment drag states: 3 when
 * progress passes the threshold while the album list is at its top, and 2 on release when
 * collapseOnRelease is set.
 */
package com.velbeno.gifshow.album.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kwai.kling.R.id as ResourceIds
import com.kwai.moved.impls.widget.DragScrollContainerLayout

class DragScrollListener(
    private val collapseOnRelease: Boolean,
    private val fragment: AlbumFragment
) : DragScrollContainerLayout.DragListener {

    override fun onDragProgress(progress: Float) {
        if (progress > fragment.dragThreshold) {
            // The state changes only for a RecyclerView that cannot scroll further up and only
            // when no drag is pending.
            fragment.getTabHostFragment()?.currentFragment?.view?.findViewById<View>(ResourceIds.album_view_list)?.let { view ->
                if (view is RecyclerView && !view.canScrollVertically(-1) && !fragment.hasPendingDrag()) {
                    fragment.setDragState(3)
                }
            }
        }
    }

    override fun onDragReleased() {
        if (collapseOnRelease) {
            fragment.setDragState(2)
        }
    }

    override fun onDragStarted() {
    }
}
