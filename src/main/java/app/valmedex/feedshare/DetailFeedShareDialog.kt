/*
 * Builds the share panel for a template-download view model. It shows a description chosen by
 * asset kind, two child components placed into stubs, and a row of share channels built for work
 * items. The row is rebuilt when the panel is bound with a selected asset and again on each
 * refreshTrigger value. Each channel click goes through WorkShareClickListener, which fills
 * viewModel.shareInfo as a template share or a work share, fires the channel and hides the panel.
 * The lateinit views are assigned in setupViews, and onBindModel and addActionsForWork rely on
 * them being set already.
 */
package app.valmedex.feedshare

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareFragment
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.common.share.Platform
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import switches.SwitchConfig
import app.bramevio.launchWithMain
import inflater.ViewInflater
import app.exception.AppContext
import app.share3.ShareCallback
import app.toast2.ToastFactory

class DetailFeedShareDialog(model: TemplateDownloadViewModel) : ValmeDexUiComponent<TemplateDownloadViewModel>(model) {
    private lateinit var closeButton: View
    lateinit var displayContainer: View
    lateinit var selectContainer: View
    private lateinit var shareContainer: LinearLayout
    lateinit var descView: TextView
    /**
     * Null until addActionsForWork adds a row whose icon is the WeChat moments logo; it then
     * points at the last such row added.
     */
    @JvmField var selectedChannelView: View? = null
    /**
     * Read at click time by WorkShareClickListener: when false, a click only shows a toast, and
     * the panel stays open.
     */
    @JvmField var enabled = true
    /**
     * Reset to empty on every bind and set to ORIGINAL_VIDEO or ORIGINAL_IMAGE only when
     * keepSelection is true; it is reported as tab_type only while the view model's tabType is
     * empty.
     */
    @JvmField var tabType: String = ""
    override fun getLayoutRes(): Int = R.layout.valmedex_layout_detail_feed_share

    override fun setupViews() {
        displayContainer = findViewById<View>(R.id.fl_assets_share_display_content)
        selectContainer = findViewById<View>(R.id.fl_assets_share_select_content)
        shareContainer = findViewById<LinearLayout>(R.id.ll_assets_share_container)
        closeButton = findViewById<View>(R.id.iv_close)
        // Closing only changes the view model's visibility; this component removes nothing itself.
        closeButton.setOnClickListener {
            viewModel.setVisible(false)
        }
        descView = findViewById<TextView>(R.id.tv_share_to)
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }


    /**
     * 子component
     */
    override fun bindModel(data: TemplateDownloadViewModel) {
        super.bindModel(data)
        // Both children take their sub-models from the same view model, downloadComponent and
        // templateListComponent, and are placed into the named stubs.
        addChildComponent(DownloadTemplateComponent(data.downloadComponent), R.id.valmedex_stub_assets_share_display)
        addChildComponent(ValmeDexDownloadDialogTemplateListComponent(data.templateListComponent), R.id.valmedex_stub_assets_share_select_template_list)
    }

    override fun onBindModel(data: TemplateDownloadViewModel) {
        val model = data
        val asset = model.selectedAsset
        // Rows are built at once only when an asset is already selected; with no scope on the
        // model, nothing is launched.
        if (asset != null) {
            model.scope?.launchWithMain {
                addActionsForWork()
            }
        }
        // Each trigger value rebuilds the rows in the view model's scope; when that scope is null
        // the value has no effect here.
        observe(model.refreshTrigger) {
            viewModel.scope?.launchWithMain {
                addActionsForWork()
            }
        }
        // The same trigger is also observed by a SelectionObserver that holds this panel; the cast
        // only changes the observer's generic type.
        @Suppress("UNCHECKED_CAST")
        observe(model.refreshTrigger, SelectionObserver<Boolean>(this) as androidx.lifecycle.Observer<Boolean>)
        // Listened on the registered type: dispatchIntent hands a subtype only to its listeners.
        model.templateListComponent.onAction(
            ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TemplateListItemState::class.java
        ) { componentState ->
            if (componentState is ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState.TemplateListItemState.Selected) {
                // Only the Selected subtype is forwarded, together with its data and a
                // ShowDescriptionRunnable that holds this panel.
                model.onTemplateSelected(componentState.data, ShowDescriptionRunnable(this))
            }
        }

        tabType = ""
        val currentAsset = viewModel.selectedAsset
        // Cases are checked in order, so an AI-effect work item wins over isVideo, then video,
        // then audio. Anything else, including a null asset, gets the image text; for example, a
        // video with keepSelection true sets tabType to ORIGINAL_VIDEO and shows the new-video
        // text.
        val desc = when {
            currentAsset is ValmeDexWorkItem && currentAsset.isAiEffect -> {
                AppContext.getString(R.string.valmedex_ai_effect_same_style_share_to)
            }

            currentAsset?.isVideo == true -> {
                if (viewModel.keepSelection) {
                    tabType = "ORIGINAL_VIDEO"
                    AppContext.getString(R.string.valmedex_new_asset_release_video)
                } else {
                    AppContext.getString(R.string.valmedex_asset_release_video)
                }
            }

            currentAsset?.isAudio == true -> {
                AppContext.getString(R.string.valmedex_share_audio)
            }

            else -> {
                if (viewModel.keepSelection) {
                    tabType = "ORIGINAL_IMAGE"
                    AppContext.getString(R.string.valmedex_new_asset_release_image)
                } else {
                    AppContext.getString(R.string.valmedex_asset_release_image)
                }
            }
        }
        descView.text = desc
        // Reported once per bind, with no extra parameters.
        reportElementShow("SHARE", emptyMap())
    }

    suspend fun addActionsForWork() {
        // With no selection, or a selection that is not a work item, it returns before clearing,
        // so the previous rows stay.
        val currentAsset = viewModel.selectedAsset ?: return
        val item = currentAsset as? ValmeDexWorkItem ?: return
        val shareCallback = object : ShareCallback {
            override fun onPrepare() {

            }

            override fun onPlatformChosen(platform: Platform) {
                // Platforms outside the five listed are reported with an empty operation_type.
                val operationType = when (platform) {
                    Platform.SHARE_KWAI -> "KUAISHOU"
                    Platform.SHARE_WECHAT -> "WECHAT_CONTACTS"
                    Platform.SHARE_ACTIVITY -> "SPIRIT_MIRROR_PROJECT"
                    Platform.SHARE_COPY -> "COPY_LINK"
                    Platform.SHARE_MORE -> "MORE"
                    else -> ""
                }
                // viewModel.tabType holds a template id. When it is non-empty, tab_type becomes
                // BEFORE_AFTER_TEMPLATE and type becomes TEMPLATE. When it is null, the report
                // carries this panel's tabType, an empty template_id and type from
                // item.trackType().
                val templateId = viewModel.tabType
                val map = mapOf(
                    "operation_type" to operationType,
                    "tab_type" to if (templateId.isNullOrEmpty()) tabType else "BEFORE_AFTER_TEMPLATE",
                    "template_id" to (templateId ?: ""),
                    "type" to (if (templateId.isNullOrEmpty()) item.trackType() else "TEMPLATE"),
                    "work_id" to item.workId.toString(),
                )
                this@DetailFeedShareDialog.sendAction("SHARE", map)
            }

            override fun onCancel() {

            }
        }

        // Without a GifshowActivity nothing is built, and the old rows remain.
        val activity = this.activity as? GifshowActivity ?: return
        val shareInfo = with(ValmeDexShareUtil) { item.workToSharedItem() }
        // Kept on the view model so that a later click can set itemId, category and copy text on
        // it before the channel fires.
        viewModel.shareInfo = shareInfo
        // The main-feed option is offered only while not loaded, visible, and with the switch on.
        val isShowIntoMainFeed = !viewModel.loaded && viewModel.visible && SwitchConfig.isEnabled("open_aigc_share_to_main")
        // The options are built (off the main thread) before the rows are cleared, so that two
        // builds that overlap (the bind's and the trigger's first value) each clear and fill the
        // row in one go on the main thread, and the row holds one set of rows.
        val shareItems = ValmeDexShareUtil.buildShareOptions(activity, shareInfo, false, false, false, isShowIntoMainFeed, false, shareCallback)
        shareContainer.removeAllViews()
        // Works in motion-control progress or in failure status end with an emptied row, because
        // the clear has already happened.
        if (item.isMotionControlMotionProgress || item.isFailureStatus) {
            return
        }
        // Audio works get no community entry; every other work gets it ahead of the channel rows.
        if (!item.isAudio) {
            val guideView = ViewInflater.inflate(context(), R.layout.valmedex_layout_list_item_share)
            val iconView = guideView.findViewById<ImageView>(R.id.iv_share_icon)
            val textView = guideView.findViewById<TextView>(R.id.tv_channel)
            textView.text = AppContext.getString(R.string.share_to_community_dialog_title)
            iconView.setImageResource(R.drawable.valmedex_ic_share_friends)
            if (shareContainer.childCount >= 1) {
                shareContainer.addView(guideView, shareContainer.childCount - 1)
            } else {
                shareContainer.addView(guideView)
            }
            // Community clicks go to CommunityShareClickListener holding this panel, not through
            // the enabled check below.
            guideView.setOnClickListener(CommunityShareClickListener(this))
        }

        // Channel rows are appended in the order buildShareOptions returns them, after the
        // community entry.
        shareItems.forEach { shareItem ->
            val shareItemView = ViewInflater.inflate(context(), R.layout.valmedex_layout_share_item)
            val shareIcon = shareItemView.findViewById<ImageView>(R.id.iv_share_icon)
            val tvChannel = shareItemView.findViewById<TextView>(R.id.tv_channel)
            shareIcon.setImageResource(shareItem.iconRes)
            tvChannel.text = shareItem.title
            shareContainer.addView(shareItemView)
            if (shareItem.iconRes == R.drawable.valmedex_share_logo_wechat_moments) {
                selectedChannelView = shareItemView
            }
            shareItemView.setOnClickListener(WorkShareClickListener(item, shareItem))
        }
    }


    /**
     * Captures the work item and option when the row is built, and reads enabled and the view
     * model only when clicked.
     */
    private inner class WorkShareClickListener(
        private val workItem: ValmeDexWorkItem,
        private val shareItem: ValmeDexShareFragment.ShareItem
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!enabled) {
                ToastFactory.makeFromResPlain(R.string.error_canvas_rendering)
                return
            }
            val templateId = viewModel.tabType
            // A non-empty view-model tabType selects the template path.
            if (!templateId.isNullOrEmpty()) {
                // A template share first resolves the id to share, then fires the chosen channel.
                val callback = object : TemplateNameCallback {
                    override fun onResult(templateName: String?) {
                        // With a null or empty name, a toast is shown and the channel is not
                        // fired.
                        if (templateName.isNullOrEmpty()) {
                            ToastFactory.makeFromResPlain(R.string.no_template)
                            return
                        }
                        viewModel.shareInfo?.let {
                            it.itemId = templateName
                            it.category = ValmeDexSkitWorkMixData.Type.TEMPLATE
                            // The copy text is built last, so it reads the itemId and category
                            // just set.
                            it.copyResourceContent = ValmeDexShareUtil.buildShareContent(it)
                        }
                        val template = viewModel.pendingTemplate
                        // The resource url is replaced only when there is a pending template.
                        template?.resourceUrl?.let {
                            viewModel.shareInfo?.resourceUrl = it
                        }
                        shareItem.invokeClick()
                    }

                }
                // This runs on the main dispatcher in the view model's scope and is cancelled with
                // the view model.
                viewModel.scope?.launchWithMain {
                    // The fetched name is delivered to the callback on the main dispatcher; when
                    // the scope is null, nothing is fetched or shared.
                    callback.onResult(ValmeDexShareUtil.fetchTemplateShareId(workItem, templateId))
                }
            } else {
                viewModel.shareInfo?.let {
                    // The work path uses workId as the shared id and WORK as the category.
                    it.itemId = workItem.workId.toString()
                    it.category = ValmeDexSkitWorkMixData.Type.WORK
                    it.copyResourceContent = ValmeDexShareUtil.buildShareContent(it)
                }
                val workId = workItem.workId.toString()
                // The personal-work share call runs before the chosen channel fires.
                ValmeDexShareUtil.sharePersonalWorkById(workId)
                shareItem.invokeClick()
            }
            // In the template path this runs right after the launch, so the panel hides before the
            // template id arrives; in the work path it runs after the channel fires.
            viewModel.setVisible(false)
        }
    }

    /**
     * Receives the fetched template share id; null or empty means there is nothing to share.
     */
    interface TemplateNameCallback {
        fun onResult(templateName: String?)
    }

}
