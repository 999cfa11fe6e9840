/*
 * Builds and drives a bottom dialog that lists download options for a work item and offers a
 * no-watermark switch. ViewModel2.showDownloadInfo sorts the item's download entries into
 * watermarked and non-watermarked lists and shows the component. onBindModel then turns those
 * lists into clickable rows and the switch row. Switch state flows through ViewModel2.switchState,
 * which the component observes after checkWaterMarkSupport starts a background request. Each
 * method first offers the call to PatchProxy and returns early, or returns its result, when that
 * call reports it handled it.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.valmedex.ValmeDexApiFactory
import com.kwai.kling.R
import com.kwai.kling.track.GeneralTracker
import com.kwai.library.widget.button.SlipSwitchButton
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import app.insets.ValmeDexUtils
import app.insets.LivePhotoTypeChecker
import kotlinx.coroutines.launch
import app.bramevio.ContainerDetector
import app.bramevio.ValmeDexPageJumper
import app.bramevio.ValmeDexUserCenter
import app.bramevio.ValmeDexWorkUtil
import network.ResponseMapper
import observable.ObservableValue
import app.exception.AppContext
import schedulers.AppSchedulers
import storage.KeyValueStore
import valmedex.detail.component.FavoriteStateSupplier
import app.toast2.ToastUtil
import app.valmedex.component.BaseViewModel
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.WatermarkDialogKeyProvider
import ui.LivePhotoSwitch

/**
 * Holds view references that setupViews fills, so onViewReady and onBindModel must run after it.
 */
class ValmeDexDownloadInfoComponent(model: ViewModel2) : ValmeDexUiComponent<ValmeDexDownloadInfoComponent.ViewModel2>(model) {
    lateinit var closeView: View
    lateinit var downloadItemList: ViewGroup
    lateinit var noWaterMarkSwitch: SlipSwitchButton
    lateinit var switchLayout: View
    private val viewModel2: ViewModel2 = model
    /**
     * Key under which the switch state is read from KeyValueStore; a missing entry counts as true.
     */
    @JvmField val switchKey = "WATER_MARK_SWITCH"

    override fun getLayoutRes(): Int = R.layout.valmedex_dialog_download_info

    override fun setupViews() {
        // Returns without finding views when PatchProxy handles the call, which leaves the
        // lateinit fields unset.
        if (PatchProxy.applyVoid(this, ValmeDexDownloadInfoComponent::class.java, "6")) {
            return
        }
        this.closeView = findViewById(R.id.valmedex_bottom_select_close)
        this.downloadItemList = findViewById<ViewGroup>(R.id.valmedex_download_item_list)
        this.noWaterMarkSwitch = findViewById<SlipSwitchButton>(R.id.valmedex_switch_no_watermark)
        this.switchLayout = findViewById(R.id.valmedex_download_watermark_switch)
    }

    override fun onViewReady() {
        if (PatchProxy.applyVoid(this, ValmeDexDownloadInfoComponent::class.java, "5")) {
            return
        }
        (viewModel as ViewModel2).checkWaterMarkSupport()
        // A null value starts the state off and is ignored, so the switch keeps its current
        // position until the first true or false arrives.
        observe((viewModel as ViewModel2).switchState, object : Observer<Boolean?> {
            override fun onChanged(it: Boolean?) {
                if (!PatchProxy.applyVoidOneRefs(it, this, javaClass, "1")) {
                    // A true value from a non-member is reset to false, which fires this observer
                    // again and turns the switch off.
                    if (it as Boolean? == true) {
                        // Only members may turn the watermark removal on
                        if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                            noWaterMarkSwitch.switch = true
                        } else {
                            (viewModel as ViewModel2).switchState.value = false
                        }
                    } else if (it as Boolean? == false) {
                        noWaterMarkSwitch.switch = false
                    }
                }
            }
        })
    }

    val isNoWaterMarkOn: Boolean
        get() {
            val apply = PatchProxy.apply(this, ValmeDexDownloadInfoComponent::class.java, "3")
            // A hidden switch row always reads as off, even if the switch itself was left on.
            return if (apply != PatchProxyResult::class.java) (apply as Boolean) else if (switchLayout.visibility == View.GONE) false else noWaterMarkSwitch.switch
        }

    override fun onBindModel(model: ViewModel2) {
        val viewModel = model as ViewModel2
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexDownloadInfoComponent::class.java, "4")) {
            return
        }
        // Clicking the close view goes to HideOnClickListener with this model.
        closeView.setOnClickListener(HideOnClickListener(viewModel))
        // The switch row shows only when at least one watermarked option exists.
        switchLayout.visibility = if (viewModel.waterMarkItems.isEmpty()) View.GONE else View.VISIBLE
        downloadItemList.visibility = if (viewModel.noWaterMarkItems.isEmpty() && viewModel.waterMarkItems.isEmpty()) View.GONE else View.VISIBLE
        // Clears rows from any earlier bind so rebinding does not duplicate them.
        downloadItemList.removeAllViews()
        for (res in viewModel.waterMarkItems) {
            // A divider goes before every row but the first. Two watermarked items and one plain
            // item give row, divider, row, divider, row.
            if (downloadItemList.childCount > 0) {
                addDivider(downloadItemList)
            }
            // Watermarked rows use SaveClickListener and plain rows use SubmitClickListener, both
            // given the item's model.
            addDownloadItem(downloadItemList, res.showName).setOnClickListener(SaveClickListener(viewModel, res , this))
        }
        for (res in viewModel.noWaterMarkItems) {
            if (downloadItemList.childCount > 0) {
                addDivider(downloadItemList)
            }
            addDownloadItem(downloadItemList, res.showName).setOnClickListener(SubmitClickListener(viewModel,res , this))
        }
        noWaterMarkSwitch.setOnSwitchChangeListener2(WatermarkSwitchListener(this , viewModel))
        if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
            // Only members get the stored switch position restored; for others the switch keeps
            // its state.
            noWaterMarkSwitch.setSwitch(KeyValueStore.getBoolean(switchKey, true))
        }
    }

    /**
     * Builds a 52dp row with the title, a spacer and an arrow icon, appends it to the container
     * and returns it so the caller can attach a click listener.
     */
    fun addDownloadItem(container: ViewGroup, title: String): View {
        val result = PatchProxy.applyTwoRefs(container, title, this, ValmeDexDownloadInfoComponent::class.java, "2")
        if (result != PatchProxyResult::class.java) {
            return result as View
        }
        val item = LinearLayout(context())
        // The row is added before its layoutParams are read, because the parent assigns default
        // params on addView and they would be null otherwise.
        container.addView(item)
        val layoutParams = item.layoutParams
        layoutParams.height = AppContext.dpToPx(52.0f)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        item.layoutParams = layoutParams
        item.gravity = Gravity.CENTER_VERTICAL
        val tvTitle = TextView(context())
        item.addView(tvTitle)
        val titleLayoutParams = tvTitle.layoutParams
        titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tvTitle.layoutParams = titleLayoutParams
        tvTitle.text = title
        tvTitle.gravity = Gravity.CENTER_VERTICAL
        tvTitle.setTextColor(AppContext.getColor(R.color._16272F))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        tvTitle.setLineHeight(AppContext.dpToPx(20.0f))
        // Weighted spacer pushing the arrow icon to the end of the row
        val placeholder = View(context())
        item.addView(placeholder)
        // This cast holds because the spacer's parent is a LinearLayout, which supplies
        // LinearLayout.LayoutParams.
        val placeholderLayoutParams = placeholder.layoutParams as LinearLayout.LayoutParams
        // A zero width with weight 1 lets the spacer take all the width the title and icon leave.
        placeholderLayoutParams.width = 0
        placeholderLayoutParams.height = AppContext.dpToPx(18.0f)
        placeholderLayoutParams.weight = 1.0f
        placeholder.layoutParams = placeholderLayoutParams
        val imageView = ImageView(context())
        item.addView(imageView)
        val iconLayoutParams = imageView.layoutParams
        iconLayoutParams.width = AppContext.dpToPx(18.0f)
        iconLayoutParams.height = AppContext.dpToPx(18.0f)
        imageView.layoutParams = iconLayoutParams
        imageView.setBackgroundResource(R.drawable._e1_noproject_arrow)
        return item
    }

    fun addDivider(container: ViewGroup) {
        if (PatchProxy.applyVoidOneRefs(container, this, ValmeDexDownloadInfoComponent::class.java, "1")) {
            return
        }
        val divider = View(context())
        divider.setBackgroundColor(AppContext.getColor(R.color._E8E9EB))
        container.addView(divider)
        val dividerLayoutParams = divider.layoutParams
        dividerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is one raw pixel, not dp.
        dividerLayoutParams.height = 1
        divider.layoutParams = dividerLayoutParams
    }

    /**
     * showName is the row label; resourceType is the value handed to the click listeners.
     */
    data class DownloadModel(val showName: String, val resourceType: String)

    /**
     * Owns the option lists, the switch state and the download callback shared with the component.
     */
    class ViewModel2 : BaseViewModel() {
        val waterMarkItems: MutableList<DownloadModel> = ArrayList()

        val noWaterMarkItems: MutableList<DownloadModel> = ArrayList()

        /**
         * Set by showDownloadInfo only when an activity is passed in.
         */
        var switchCallback: FenmeRexModel.BiConsumer2<String, Boolean>? = null
        val switchState: ObservableValue<Boolean?> = ObservableValue<Boolean?>(null)
        var dialogEnabled: Boolean = true
        val title: String by lazy { WatermarkDialogKeyProvider.INSTANCE.invoke() as String }
        val isSupportWaterMark: Boolean by lazy(FavoriteStateSupplier(this))

        init {
            // Registers ItemClickAction as an intent type this model accepts.
            registerIntentType(ItemClickAction::class.java)
        }

        fun checkWaterMarkSupport() {
            if (PatchProxy.applyVoid(this, ViewModel2::class.java, "4")) {
                return
            }
            // Without watermark support no request is made, and switchState stays null.
            if (isSupportWaterMark) {
                // Fetches the user's watermark switch in the background and passes the mapped
                // result to DownloadConfigConsumer. Errors go to NoOpErrorConsumer.
                ValmeDexApiFactory.getService().getUserWatermarkSwitch()
                    .subscribeOn(AppSchedulers.background())
                    .map(ResponseMapper())
                    .observeOn(AppSchedulers.background())
                    .subscribe(DownloadConfigConsumer(this), NoOpErrorConsumer.INSTANCE)
            }
        }

        fun showDownloadInfo(workItem: ValmeDexWorkItem, fraManager: FragmentActivity?) {
            if (PatchProxy.applyVoidTwoRefs(workItem, fraManager, this, ViewModel2::class.java, "5")) {
                return
            }
            // In a container the toast is shown but the flow continues.
            if (ContainerDetector.INSTANCE.isInContainer()) {
                ToastUtil.show(R.string.valmedex_unsupport_download, "若下载失败，可前往可灵网页版重试")
            }
            GeneralTracker.reportDownloadShow()
            // No download items means a toast and no dialog; the lists keep their earlier
            // contents.
            if (workItem.downloadInfo.downloadItems.isEmpty()) {
                ToastUtil.show(R.string.valmedex_unsupport_download, AppContext.getString(R.string.valmedex_download_info_empty))
                return
            }
            if (!PatchProxy.applyVoidOneRefs(workItem , this , ViewModel2::class.java , "6")) {
                scope?.let {
                    it.launch {
                        ValmeDexUtils.prepare()
                    }
                }
                // Both lists are rebuilt from scratch on every call.
                noWaterMarkItems.clear()
                waterMarkItems.clear()
                val simpleName = AppContext.getString(R.string.valmedex_web_page_name)
                for (downloadItem in workItem.downloadInfo.downloadItems) {
                    if (downloadItem.waterMark) {
                        // If the resource name resolves to N, an MP4 entry gives the row "N MP4"
                        // with resourceType "MP4".
                        waterMarkItems.add(DownloadModel("$simpleName ${downloadItem.type}", downloadItem.type))
                        if (downloadItem.type == "MP4") {
                            // Offer a silent variant when the video has both audio tracks
                            if (downloadItem.audioTrack?.contains("audio") == true && downloadItem.audioTrack?.contains("silent") == true) {
                                waterMarkItems.add(DownloadModel("$simpleName ${downloadItem.type} (${AppContext.getString(R.string.valmedex_mp4_no_audio)})", "mp4_no_audio"))
                            }
                            if (LivePhotoTypeChecker.INSTANCE.isLivePhotoSupported() && LivePhotoSwitch.isEnabled()) {
                                // The live photo option is listed with the plain items but is only
                                // added alongside a watermarked MP4 entry.
                                noWaterMarkItems.add(DownloadModel(AppContext.getString(R.string.valmedex_download_live_photo), "live_photo"))
                            }
                        }
                    } else {
                        noWaterMarkItems.add(DownloadModel("$simpleName ${downloadItem.type}", downloadItem.type))
                    }
                }
                // The component is shown only after both lists are filled.
                setVisible(true)
            }

            // With a null activity the earlier callback is left as it was.
            if (fraManager != null) {
                switchCallback = object : FenmeRexModel.BiConsumer2<String, Boolean> {
                    override fun accept(type: String, removeWater: Boolean) {
                        if (!PatchProxy.applyVoidObjectBoolean(javaClass, "1", this, type, removeWater)) {
                            // Without watermark support the download starts at once. With support,
                            // dialogEnabled decides between opening the watermark settings page
                            // and downloading.
                            if (!isSupportWaterMark) {
                                startDownload(fraManager, type, workItem, removeWater)
                            } else if (dialogEnabled) {
                                ValmeDexPageJumper.INSTANCE.openWatermarkSetting(activity)
                            } else {
                                startDownload(fraManager, type, workItem, removeWater)
                            }
                        }
                    }
                }
            }

        }

        /**
         * Does nothing for a null activity. Otherwise the download runs only from
         * checkStoragePermission's callback.
         */
        public fun startDownload(activity: FragmentActivity?, type: String, item: ValmeDexWorkItem, isRemoveWater: Boolean) {
            if (PatchProxy.isSupport(ViewModel2::class.java)) {
                 if (PatchProxy.applyVoidFourRefs(activity, type, item, isRemoveWater, this, ViewModel2::class.java, "7")) {
                     return
                 }
            }
            if (activity != null) {
                ValmeDexUtils.checkStoragePermission(activity) {
                    ValmeDexWorkUtil.INSTANCE.downloadAndSave(activity, item, type, isRemoveWater, ValmeDexFeedTrackType.ASSETS)
                }
            }
        }

        /**
         * Action describing a clicked option: its resource type, whether to remove the watermark
         * and whether the switch dialog should be shown.
         */
        data class ItemClickAction(val resourceType: String, val removeWater: Boolean, val needShowSwitchDialog: Boolean)
    }
}
