/*
 * Shows a list of already-built child views in a RecyclerView, each placed inside its own
 * full-size FrameLayout cell. Binding moves the child out of whatever cell held it and into the
 * cell for its position, since recycled cells are bound to different children over time.
 */
package app.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ChildViewAdapter : RecyclerView.Adapter<ViewHolder>() {
    val childrenViews: ArrayList<View> = ArrayList()

    override fun getItemCount(): Int {
        return childrenViews.size
    }

    /**
     * The index must be in range, or removeAt throws IndexOutOfBoundsException before any
     * notification is sent.
     */
    fun removeChildAt(i: Int) {
        childrenViews.removeAt(i)
        notifyItemRemoved(i)
    }

    fun getChildAt(index: Int): View {
        return childrenViews[index]
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val viewGroup = (holder as LayoutViewHolder).itemView as FrameLayout
        val childAt = getChildAt(i)
        // A recycled cell still holds the child it showed before, so it is emptied first.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews()
        }
        // A view can have only one parent, so detach it from the cell that held it before
        if (childAt.parent != null) {
            (childAt.parent as FrameLayout).removeView(childAt)
        }
        viewGroup.addView(childAt)
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val layout = FrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The cell itself keeps no saved instance state.
        layout.isSaveEnabled = false
        return LayoutViewHolder(layout)
    }
}
