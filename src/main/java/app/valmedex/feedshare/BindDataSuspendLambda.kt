/*
 * Must be called from a coroutine, since it is a suspend extension on the more dialog. A work item
 * returns before the row is cleared, which leaves clearing and filling to addActionsForWork. Any
 * other item gets the row cleared here and one delete entry built.
 */
package app.valmedex.feedshare

import android.widget.ImageView
import android.widget.TextView
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import inflater.ViewInflater
import app.exception.AppContext

/**
 * Fills the share row of the more dialog: work actions for a work item, otherwise a single delete entry.
 */
suspend fun DetailFeedMoreDialog.bindShareActions() {
    if (viewModel.workItem is ValmeDexWorkItem) {
        addActionsForWork()
        return
    }
    shareContainer.removeAllViews()
    val guideView = ViewInflater.inflate(context(), R.layout.valmedex_layout_list_item_share)
    val iconView = guideView.findViewById<ImageView>(R.id.iv_share_icon)
    val textView = guideView.findViewById<TextView>(R.id.tv_channel)
    textView.text = AppContext.getString(R.string.share_to_community_delete)
    iconView.setImageResource(R.drawable.valmedex_ic_moretop_delete)
    // When the row has children, the entry goes just before the last child, so that child stays at
    // the end; an empty row simply gets it appended.
    if (shareContainer.childCount >= 1) {
        shareContainer.addView(guideView, shareContainer.childCount - 1)
    } else {
        shareContainer.addView(guideView)
    }
    guideView.setOnClickListener(DeleteClickListener(this))
}
