/*
 * Shows a list of ready-made views in a RecyclerView, one per item, by wrapping each in a
 * full-size FrameLayout created per holder. Binding moves the view out of any container it sits in
 * and into the holder's frame, so one view is never attached twice.
 */
package app.pager.child

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ChildViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is the adapter position order.
     */
    private val childViews = ArrayList<View>()

    override fun getItemCount(): Int = childViews.size

    fun removeChildAt(index: Int) {
        childViews.removeAt(index)
        // Notifying after the removal keeps RecyclerView's count in step with getItemCount.
        notifyItemRemoved(index)
    }

    fun getChildAt(index: Int): View = childViews[index]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come from onCreateViewHolder, whose item view is a FrameLayout.
        val viewHolder = holder as ChildViewHolder
        val parent = viewHolder.itemView as FrameLayout
        val view = getChildAt(position)
        if (parent.childCount > 0) {
            parent.removeAllViews()
        }
        // A view may have only one parent, so addView below would throw if it were still attached
        // elsewhere; the old parent is assumed to be a FrameLayout.
        view.parent?.let {
            val parentView = view.parent as FrameLayout
            parentView.removeView(view)
        }
        parent.addView(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The frame's own view state is not saved or restored.
        root.isSaveEnabled = false
        return ChildViewHolder(root)
    }
}
