package app.pager.child

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the FrameLayout that ChildViewAdapter puts one child view into.
 */
class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
