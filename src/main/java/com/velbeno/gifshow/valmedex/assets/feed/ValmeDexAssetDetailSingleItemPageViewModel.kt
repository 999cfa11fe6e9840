/*
 * Sets up the detail feed for exactly one work: the paged list is put in single-item mode, and its
 * only page holds either the work item passed in the arguments or one fetched by work id.
 * restoreState has to run before handleAction, because it fills workId and workData and turns on
 * omni sharing for the "Omni" type. Deletion events from the action panel and from the title
 * decoration are sent to delete actions. finishWithResult reports an operation type back and
 * closes the activity.
 */
package com.velbeno.gifshow.valmedex.assets.feed

import android.os.Bundle
import app.valmedex.media.ValmeDexAsset
import api.AssetsApi
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import app.valmedex.feedshare.DalriNorActionModel
import app.feed.ui.DeleteItemAction
import app.feed.ui.DeleteItemWithTrackAction
import valmedex.feed.title.AssetDeletedEvent
import app.edit.state.OperationInfo
import paging.PagedList
import app.bramevio.ValmeDexRequestUtil

class ValmeDexAssetDetailSingleItemPageViewModel constructor() : DetailFeedPageViewModel() {
    @JvmField
    var omniEnabled: Boolean = false
    var workData: ValmeDexWorkItem? = null
    var workId: String

    init {
        this.workId = ""
        // While initialized stays false, the feed page's first-run guide does not play.
        this.initialized = false
        getPagedListModel().setSingleItemMode(true)
        // Deletions from the action panel and from the title decoration are handled by separate
        // actions.
        this.getAdapterModel().getActionPanel()
            .onAction(AssetDeletedEvent::class.java, DeleteItemAction(this) as (AssetDeletedEvent) -> Unit)
        this.getDecorationModel().onAction(
            AssetDeletedEvent::class.java,
            DeleteItemWithTrackAction(this) as (AssetDeletedEvent) -> Unit
        )
        // ItemBinder runs each time the adapter model reports a new item view model.
        this.getAdapterModel().onAction(
            ValmeDexRecycleItemViewModel.OnItemModelCreated::class.java,
            ItemBinder(this) as (ValmeDexRecycleItemViewModel.OnItemModelCreated) -> Unit
        )
        this.getLoadingFlag().value = false
    }

    override fun getPageTypes(): List<Int> {
        return listOf(RalviRiaItemType.COMMON.value)
    }

    /**
     * The OperationInfo goes out under "result_data" before the activity closes; with no activity,
     * the result is still emitted.
     */
    fun finishWithResult(result: String) {
        val operationInfo = OperationInfo()
        operationInfo.operationType = result
        this.emitUpdateFinish("result_data", operationInfo)
        val activity = this.getActivity()
        activity?.finish()
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        this.workId = bundle.getString("work_id", "")
        val serializable = bundle.getSerializable("valmedex_work_data")
        // Any value under "valmedex_work_data" that is not a ValmeDexWorkItem clears workData, so
        // handleAction fetches by workId instead.
        if (serializable is ValmeDexWorkItem) {
            this.workData = serializable
        } else {
            this.workData = null
        }
        // Only the exact type "Omni" turns on omni mode. If viewModels returns null, enabling
        // share is skipped, but omniMode is still set.
        if (bundle.getString("type", "") == "Omni") {
            this.omniEnabled = true
            val dalriNorActionModels = this.getAdapterModel().viewModels(
                DalriNorActionModel::class.java
            )
            dalriNorActionModels?.forEach { it.setShareEnabled(true) }
            this.getAdapterModel().omniMode = true
        }
    }

    /**
     * Uses the work passed in the arguments when there is one; otherwise it fetches the work by
     * workId. A null response gives a null item, so the page shows an empty list.
     */
    override suspend fun handleAction(recycleViewItem: ValmeDexRecycleViewModel.RecycleViewItem): PagedList<ValmeDexAsset>? {
        var workData = this.workData
        if (workData == null) {
            val observable = AssetsApi.get().getWorkDetailData(this.workId)
            val response = ValmeDexRequestUtil.requestFromObservable(observable)
            workData = response?.workData
        }
        return SingleItemPageResult(workData)
    }

    override fun processIndexChange(i: Int) {
    }

    // A single-page result that holds at most the one work item and never loads more
    private class SingleItemPageResult(private val item: ValmeDexWorkItem?) : PagedList<ValmeDexAsset> {

        override fun getList(): List<ValmeDexAsset> {
            // The item goes into a one-element list, or an empty list when it is null.
            return if (this.item != null) mutableListOf(this.item) else ArrayList()
        }

        override fun pageCursor(): String {
            // The cursor is the fixed "no_more" value, whether or not an item is present.
            return "no_more"
        }
    }
}
