/*
 * Shows one pager page for an uploaded asset: video and audio items play in a cover video view,
 * image items show in a thumbnail view, and a cover image is loaded into a background view. When
 * the page is selected it binds a first-frame listener and a QoS reporter to the player and
 * records a page start time. That start time comes from the view model if it holds one for this
 * same asset, and from the clock otherwise. The first rendered frame stamps a second time, and the
 * reporter sends the gap as a VSE event and then zeroes both times. bindItem also refills the
 * shared AssetGenerateViewModel's action lists for the item now shown.
 */
package app.valmedex.ui2

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.valmedex.assets.AssetFile
import app.valmedex.assets.AssetItem
import com.kwai.kling.R
import com.kwai.player.qos.KwaiPlayerResultQos
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.logreport.DataReporter
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.feed.item.VseParams
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.utility.KLogger
import app.valmedex.feed.ContextExtKt
import app.valmedex.feedshare.AssetGenerateViewModel
import app.valmedex.feedshare.BottomBarComponent
import imagehelper.ImageResetHelper
import app.insets.ImageViewUtilsKt
import listitem.ItemModel
import app.evmero.report.EvmeroLogger
import app.valmedex.media.FloatSetter
import app.startup2.LogOptFlag
import app.viewpage.ViewPageItemComponent
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder

class DetailPageUploadItemComponent(viewModel: DetailFeedItemViewModel) :
    ViewPageItemComponent<DetailFeedItemViewModel, ItemModel>(viewModel) {

    /**
     * Each view is created on the first read of value, through a provider that is given this
     * component.
     */
    private val thumbImageView: Lazy<KwaiImageView> = lazy(CoverImageViewProvider(this))
    private val playerView: Lazy<PostCoverVideoView> = lazy(CoverVideoViewProvider(this))
    fun getPlayerView(): PostCoverVideoView = playerView.value

    private val coverImageView: Lazy<KwaiImageView> = lazy(FeedAssetsBgViewProvider(this))
    private val cardView: Lazy<CardView> = lazy(ImageVideoContainerViewProvider(this))
    /**
     * Fetched once from the page view model and passed to the BottomBarComponent added in
     * bindModel, so the bar works on the same action lists and selected item that bindItem fills.
     */
    private val workViewModel: AssetGenerateViewModel = viewModel
        .getModel(AssetGenerateViewModel::class.java)
        .also { it.moreDialogViewModel = viewModel.getActionPanel() }


    override fun onPause() {
        super.onPause()
        // Pausing unbinds the listeners, so a page that comes back relies on onSelected to bind
        // them again.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the same pause-and-unbind steps as releasePlayer, but without calling
        // super.releasePlayer.
        playerView.value.pausePlayback()
        unbindPlayerListeners()
    }

    private fun unbindPlayerListeners() {
        // Removal passes the same listener instances that were added, which is why both are held
        // in fields instead of being created on each bind.
        playerView.value.releaseWithoutDestroy()
        playerView.value.removeDataReporter(qosReporter)
        playerView.value.removeFirstFrameListener(
            firstFrameListener
        )
    }

    override fun onSelected() {
        super.onSelected()
        // Passes the bound item's hash code, or 0 when no item is bound.
        ContextExtKt.finishWithCode(rootView.context, data?.hashCode() ?: 0)
        // 绑定监听器
        resetPlayback()
        processDuration()
        // The player is visible only for video and audio items (see bindItem), so image pages
        // never start playback here.
        if (playerView.value.visibility == View.VISIBLE) {
            playerView.value.startPlayback()
        }
    }

    private fun resetPlayback() {
        // Only video items get the listeners; audio items are played by the same view but skip
        // this block, so no duration is reported for them.
        if ((data as? AssetItem)?.isVideo == true) {
            playerView.value.setFirstFrameListener(firstFrameListener)
            playerView.value.setDataReporter(qosReporter)
        }
        // Zeroing both times drops any pair left from an earlier selection, so the reporter fires
        // only after this selection has set both.
        pageInitTime = 0L
        firstFrameTime = 0L
    }

    private fun processDuration() {
        val assetItem = data as? AssetItem
        if (assetItem != null && assetItem.isVideo) {
            val detailViewModel = viewModel as DetailFeedItemViewModel
            // A positive timestamp stored for this same asset replaces the current time, so the
            // gap is measured from that earlier moment: stored 1000 and first frame at 1800 report
            // 800 ms.
            if (detailViewModel.getAssetInfo() == data &&
                detailViewModel.getTimestamp() > 0
            ) {
                pageInitTime = detailViewModel.getTimestamp()
            } else {
                pageInitTime = System.currentTimeMillis()
            }
            KLogger.f("valmedex_vse_log", "onSelected: pageInitTimeStamp:$pageInitTime")
        }
    }

    /**
     * Both are epoch milliseconds, and 0 means not yet set.
     */
    private var firstFrameTime: Long = 0L
    private var pageInitTime: Long = 0L
    private val qosReporter: DataReporter = object : DataReporter {
        override fun report(data: KwaiPlayerResultQos?) {
            // For example, a page start of 5000 and a first frame at 4990 give -10, which is
            // coerced to 0.
            if (firstFrameTime != 0L && pageInitTime != 0L) {
                val duration = (firstFrameTime - pageInitTime).coerceAtLeast(0L)
                // A missing stat JSON is sent as an empty string.
                val fid: String = data?.videoStatJson.let { if (it == null) "" else it }
                EvmeroLogger.reportVseEvent(
                    VseParams.newBuilder().apply {
                        setTrackType((viewModel as DetailFeedItemViewModel).getTrackType().value)
                        setSourceId((viewModel as DetailFeedItemViewModel).getSourceId())
                        setDuration(duration)
                        setVideoStatJson(fid)
                        setOperationType((viewModel as DetailFeedItemViewModel).getOperationType())
                    }.build().toEvent()
                )
                KLogger.f("valmedex_vse_log", "duration: $duration")
            }
            // These steps run after every report, sent or not: a stored timestamp for this asset
            // is cleared so later selections use the clock, and a CLICK operation type becomes
            // UP_DOWN for later events.
            val inViewModel = (this@DetailPageUploadItemComponent.viewModel as DetailFeedItemViewModel)
            if (inViewModel.getAssetInfo() == this@DetailPageUploadItemComponent.data) {
                inViewModel.setTimestamp(0)
            }
            if (inViewModel.getOperationType() == VseParams.OperationType.CLICK) {
                inViewModel.setOperationType(VseParams.OperationType.UP_DOWN)
            }
            firstFrameTime = 0L
            pageInitTime = 0L
        }
    }
    private val firstFrameListener: IMediaPlayer.OnFirstFrameRenderingStartListener =
        object : IMediaPlayer.OnFirstFrameRenderingStartListener {
            override fun onFirstFrameRenderingStart(
                player: IMediaPlayer?,
                what: Int,
                extra: Int
            ) {
                // Only the first frame after a reset is kept; later frames leave it alone until
                // the reporter clears it.
                if (firstFrameTime == 0L) {
                    firstFrameTime = System.currentTimeMillis()
                }
                if (LogOptFlag.logOptFlag != 0) {
                    what.toString()
                }
            }
        }

    /**
     * Pauses and unbinds after the base release, as onDestroy does.
     */
    override fun releasePlayer() {
        super.releasePlayer()
        playerView.value.pausePlayback()
        unbindPlayerListeners()
    }

    override fun getLayoutRes(): Int {
        return 2131558777
    }

    // The action bar is added with the page's views (as the work item adds its own); the pager never
    // runs an item's onBindModel, and the item binds its children on each bind.
    override fun bindModel(data: DetailFeedItemViewModel) {
        addChildComponent(BottomBarComponent(workViewModel), R.id.valmedex_stub_detail_bottomBar)
    }

    override fun onBindModel(viewModel: DetailFeedItemViewModel) {
    }

    override fun setupViews() {
        // A tap on the player goes to ToggleClickListener, and side-open-size actions from the
        // view model go to DetailSideOpenSizeHandler while this component is registered.
        playerView.value.setOnClickListener(ToggleClickListener(this))
        (this.viewModel as DetailFeedItemViewModel).onInAction(
            this,
            DetailFeedItemViewModel.SideOpenSize::class.java,
            DetailSideOpenSizeHandler(this) as (DetailFeedItemViewModel.SideOpenSize) -> Unit
        )
        playerView.value.apply {
            @Suppress("UNCHECKED_CAST")
            coverImageControllerBuilder = ImageControllerBuilder.INSTANCE as (String) -> PipelineDraweeControllerBuilder
        }
    }

    override fun bindItem(item: ItemModel, position: Int) {
        val assetItem = item as AssetItem
        // Children get the current side-open percent at bind time, before the views are filled in.
        dispatchOffset((viewModel as DetailFeedItemViewModel).sideOpenPercent)
        // The component can be rebound to another item, so the previous item's actions are cleared
        // first. Image items gain quick actions only when they exist in actionButtons.
        workViewModel.creationItems.clear()
        workViewModel.manipulationItems.clear()
        // The selected item is set before updateActions, so the refreshed actions refer to this
        // item.
        workViewModel.selectedItem = assetItem
        if (assetItem.isImage) {
            // A key missing from actionButtons is skipped, and GENERATE_VIDEO is always added
            // ahead of ADD_REFERENCE.
            workViewModel.actionButtons["GENERATE_VIDEO"]?.let { workViewModel.manipulationItems.add(it) }
            workViewModel.actionButtons["ADD_REFERENCE"]?.let { workViewModel.manipulationItems.add(it) }
        } else if (assetItem.isVideo) {
            assetItem.resource?.duration
        } else {
            assetItem.isAudio
        }
        workViewModel.updateActions()
        playerView.value.setOnLongClickListener(LongClickListener(this, assetItem))
        thumbImageView.value.setOnLongClickListener(SecondLongClickListener(this, assetItem))
        var cover: AssetFile? = null
        // Video and audio take their cover from the item's cover file, while images use their own
        // resource as the cover.
        if (assetItem.isVideo || assetItem.isAudio) {
            // bind qos reporter

            resetPlayback()
            thumbImageView.value.visibility = View.GONE
            playerView.value.visibility = View.VISIBLE
            // With no resource, setVideoUrl is not called at all.
            assetItem.resource?.let {
                playerView.value.setVideoUrl(assetItem.cover?.resource, it.resource)
            }
            cover = assetItem.cover
        } else {
            thumbImageView.value.visibility = View.VISIBLE
            playerView.value.visibility = View.GONE
            cover = assetItem.resource
        }
        if (cover != null) {
            // The background cover loads whenever a cover exists, but the thumbnail loads only
            // when it is visible, which means only for image items.
            ImageViewUtilsKt.loadResizedImage(coverImageView.value, cover.resource, 1440, cover.width)
            if (thumbImageView.value.visibility == View.VISIBLE) {
                ImageViewUtilsKt.loadImageVariant(thumbImageView.value, cover.resource, 1440, cover.width)
            }
            // The card keeps the cover's aspect: a 1080 by 1920 cover gives "1080:1920", and
            // ConstraintLayout sizes the card to that ratio.
            cardView.value.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "${cover.width}:${cover.height}"
            }
        }
    }

    fun dispatchOffset(percent: Float) {
        // Only children that implement FloatSetter get the value, through setVolume; all other
        // children are ignored.
        getChildComponents().forEach { (_, component) ->
            (component as? FloatSetter)?.setVolume(percent)
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The pager's scroll offset is passed to each FloatSetter child through setSpeed.
        getChildComponents().forEach { (_, component) ->
            (component as? FloatSetter)?.setSpeed(positionOffset)
        }
    }

    override fun clearImages() {
        ImageResetHelper.clearImage(coverImageView.value)
        ImageResetHelper.clearImage(thumbImageView.value)
    }
}
