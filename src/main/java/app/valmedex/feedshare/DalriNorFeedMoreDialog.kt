/*
 * Shows a feed item's name and creation time in a bottom panel, and builds a row of share channels
 * for work items. onBindModel hides the info area, shows it again for the two known item types,
 * sets up the close handlers, then starts addActionsForWork on the model's scope.
 * addActionsForWork rebuilds shareContainer from the options that ValmeDexShareUtil returns, and
 * each row passes its click to its share item. When a platform is chosen, FeedShareCallback
 * reports the work's id.
 */
package app.valmedex.feedshare

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import app.valmedex.assets.AssetItem
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareFragment
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.common.share.Platform
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import app.bramevio.launchWithMain
import app.resource.dp
import inflater.ViewInflater
import app.insets.NavigationBarHelper
import app.share3.ShareCallback
import switches.SwitchConfig
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Bottom sheet listing a work's name, creation time and share channels. Share channels are built
 * only for ValmeDexWorkItem.
 */
class DalriNorFeedMoreDialog(model: FeedMoreViewModel) : ValmeDexUiComponent<FenmeRexModel>(model) {
    override fun getLayoutRes(): Int = R.layout.item_detail_feed_more_panel

    /**
     * These lazy lookups run on first access, so rootView must already exist before any bind reads
     * them.
     */
    private val shareContainer: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.root_share_container) }
    private val nameView: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_name) }
    private val closeButton: ImageView by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }
    private val dateView: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_date) }
    private val containerView: ViewGroup by lazy { rootView.findViewById<ViewGroup>(R.id.detail_panel_info) }
    /**
     * One callback instance serves every rebind, and it reads the dialog's current viewModel when
     * it runs.
     */
    private val shareCallback: ShareCallback by lazy { FeedShareCallback(this) }

    override fun setupViews() {
        // Keep the panel content above the navigation bar.
        rootView.updatePadding(
            bottom = NavigationBarHelper.getNavigationBarHeight() + dp(10f)
        )
    }

    override fun onBindModel(model: FenmeRexModel) {
        val realModel = model as FeedMoreViewModel
        // Hidden by default, so a null item or an item of any other type shows no info.
        containerView.visibility = View.GONE
        realModel.workItem?.run {
            when (this) {
                is ValmeDexWorkItem -> {
                    containerView.visibility = View.VISIBLE
                    nameView.text = this.workName
                    // Formats epoch milliseconds in the device's default time zone. For example,
                    // createTime 0 shows 1970-01-01 00:00:00 under UTC.
                    dateView.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(this.createTime))
                }

                is AssetItem -> {
                    containerView.visibility = View.VISIBLE
                    nameView.text = this.name
                    dateView.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(this.createTime))
                }
            }

            // The close button and a tap on the name both call closeCallback. Nothing happens if
            // it is null. These listeners are only set when workItem is non-null.
            closeButton.setOnClickListener {
                realModel.closeCallback?.invoke()
            }

            nameView.setOnClickListener {
                realModel.closeCallback?.invoke()
            }

            // With a null scope no share rows are built, and any rows from an earlier bind stay.
            realModel.scope?.launchWithMain {
                addActionsForWork()
            }
        }
    }

    suspend fun addActionsForWork() {
        val realModel = viewModel as FeedMoreViewModel
        // An AssetItem or a missing activity returns here without clearing rows from an earlier
        // bind.
        val workItem = realModel.workItem as? ValmeDexWorkItem ?: return
        val componentContext = activity as? GifshowActivity ?: return

        // A work whose motion control is still in progress, or that has failed, gets an empty
        // channel row.
        if (workItem.isMotionControlMotionProgress || workItem.isFailureStatus) {
            shareContainer.removeAllViews()
            return
        }

        val sharedItem = with(ValmeDexShareUtil) { workItem.workToSharedItem() }
        // AIGC sharing needs three things: no pending update, a visible model, and the remote
        // switch turned on.
        val canShareAigc = !realModel.pendingUpdate && realModel.visible && SwitchConfig.isEnabled("open_aigc_share_to_main")
        val shareOptions = ValmeDexShareUtil.buildShareOptions(
            componentContext,
            sharedItem,
            false,
            enableDelete = false,
            enableReport = false,
            enableAigc = canShareAigc,
            xhsItem = false,
            callback = shareCallback
        )

        // The container is cleared before adding rows, so a rebind does not duplicate channels.
        shareContainer.removeAllViews()
        shareOptions.forEach {
            val itemView = ViewInflater.inflate(context(), R.layout.layout_detail_share_item)
            val iconView = itemView.findViewById<ImageView>(R.id.iv_share_icon)
            val titleView = itemView.findViewById<TextView>(R.id.tv_channel)
            iconView.setImageResource(it.iconRes)
            titleView.text = it.title
            shareContainer.addView(itemView)
            itemView.setOnClickListener(ShareItemClickListener(it))
        }
    }

    /**
     * Reads the model when the callback runs, so the reported id belongs to the most recently
     * bound work.
     */
    private class FeedShareCallback(private val dialog: DalriNorFeedMoreDialog): ShareCallback {
        override fun onPrepare() {}

        override fun onCancel() {}

        override fun onPlatformChosen(platform: Platform) {
            val realModel = (dialog.viewModel as FeedMoreViewModel)
            val workItem = realModel.workItem as? ValmeDexWorkItem ?: return
            // Items that are not a ValmeDexWorkItem skip this report.
            ValmeDexShareUtil.sharePersonalWorkById(workItem.workId.toString())
        }
    }

    private class ShareItemClickListener(private val item: ValmeDexShareFragment.ShareItem): View.OnClickListener {
        override fun onClick(v: View) {
            item.invokeClick()
        }
    }
}
