/*
 * Builds a vertical popup menu inside a focusable PopupWindow that is 120dp wide. Callers add rows
 * with addItem and then call showAt to drop the window below an anchor. Every row after the first
 * gets a one-pixel divider before it. A row's click runs the caller's listener and then dismisses
 * the popup. clear removes all rows and dividers so the menu can be refilled.
 */
package app.valmedex.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import util.DimensionUtils
import inflater.ViewInflater
import com.kwai.kling.R

internal class PopupMenu(private val context: Context) {
    private val popupWindow: PopupWindow
    private val content: LinearLayout
    init {
       val root: FrameLayout = FrameLayout(context)
       content = LinearLayout(context).apply {
           orientation = LinearLayout.VERTICAL
           setBackgroundResource(R.drawable.valmedex_popup_bg)
       }
       root.addView(content)
       // root.addView gave content default FrameLayout params, so this cast holds; the 4dp margin
       // keeps space around the background inside the root.
       val params = content.layoutParams as FrameLayout.LayoutParams
       val margin = DimensionUtils.dpToPx(context, 4f)
       params.setMargins(margin, margin, margin, margin)
       content.layoutParams = params
       // The final true makes the window focusable, so it takes input focus while shown.
       popupWindow = PopupWindow(root, DimensionUtils.dpToPx(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    fun clear() {
        content.removeAllViews()
    }
    fun showAt(anchor: View, offX: Int, offY: Int) = popupWindow.showAsDropDown(anchor, offX, offY)
    fun addItem(iconResId: Int, name: String, clickListener: View.OnClickListener?) {
        if (content.childCount > 0) {
            val dividerView = View(context).apply {
                setBackgroundColor(context.resources.getColor(R.color.valmedex_gray_4))
            }
            content.addView(dividerView)
            // These params come from addView; a height of 1 is one pixel, not one dp.
            val layoutParams = dividerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = 1
            dividerView.layoutParams = layoutParams
        }
        val viewGroup = ViewInflater.inflate(content, R.layout.valmedex_popup_item)
        val nameText: TextView = viewGroup.findViewById(R.id.valmedex_popup_item_name)
        val iconImage: ImageView = viewGroup.findViewById(R.id.valmedex_popup_item_icon)
        nameText.text = name
        iconImage.setImageResource(iconResId)
        // Rows without a listener get no click handler, so tapping them leaves the popup open.
        clickListener?.let { viewGroup.setOnClickListener(PopupMenuItemClickListener(it)) }
        content.addView(viewGroup)
    }

    private inner class PopupMenuItemClickListener(
        private val clickListener: View.OnClickListener
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            clickListener.onClick(v)
            popupWindow.dismiss()
        }
    }
}
