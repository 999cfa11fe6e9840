/*
 * Backs a page that lists the user's uploaded assets, with filters, selection, and favor or
 * disfavor actions on chosen items. Filter choices flow into loadAssetsPage, which requests a page
 * from the service and hands it to the recycler adapter with a LoadPageCallback. On refresh, that
 * callback puts prependedItems and, when showUploadButton is true, an upload entry at the top of
 * the list. Entering and leaving select mode toggles uiStore.favored, and upload state events on
 * uiStore go to an UploadEventHandler registered in init.
 */
package soltarex

import android.os.Bundle
import app.valmedex.ValmeDexApiFactory
import api.AssetsApi
import app.valmedex.media.ValmeDexAsset
import app.valmedex.assets.AssetItem
import app.valmedex.assets.ValmeDexUploadAssetDataWrapper
import app.valmedex.assets.UploadItem
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel.FilterAction
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem.FilterType
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel.RecycleViewItem
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper
import valmedex.assets.ui.AssetDownloadUtil
import json.JsonSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import paging.PagedList
import app.bramevio.ValmeDexRequestUtil
import resource.ResourceUtils
import valmedex.soltarex.item.SoltaRexItemComponent.ItemModel
import valmedex.soltarex.item.UploadEntryComponent.UploadEntryModel
import valmedex.soltarex.item.UploadEntryComponent.UploadEntryModel.UploadState

class AssetSoltaRexViewModel() : CommonAssetsPageViewModel() {

    /**
     * Filled as an empty list at the end of init, so LoadPageCallback can read it on the first
     * refresh without hitting an uninitialized lateinit.
     */
    lateinit var prependedItems: ArrayList<AssetItem>
    val uiStore = UploadEntryModel()
    /**
     * Read by LoadPageCallback on each refresh, so a change only shows after the next refresh.
     */
    var showUploadButton = true

    override fun createAssetsState(): CommonAssetItem {
        return ItemModel()
    }

    override fun clearSelection() {
        super.clearSelection()
        uiStore.favored.value = false
    }

    override fun enterSelectMode() {
        super.enterSelectMode()
        uiStore.favored.value = true
    }

    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        // A missing key reads as false, so the upload button shows unless the caller asks to hide
        // it.
        showUploadButton = !bundle.getBoolean("hide_upload_button", false)
    }

    override fun getPageTypes(): List<Int> = listOf(RalviRiaItemType.UPLOADED_ITEM.value)

    // On refresh, puts the locally kept items and, if enabled, the upload entry at the top of the page.
    class LoadPageCallback
    constructor(private val item: RecycleViewItem, private val viewModel: AssetSoltaRexViewModel) :
        ValmeDexRecycleViewDataHelper.ResultProcessor<PagedList<ValmeDexAsset>> {
        // Each insert goes to index 0, so the items end up reversed and the upload entry sits on
        // top. For example, prependedItems [A, B] over page [X] gives [Upload, B, A, X]. Pages
        // that are not a refresh are left as they are.
        override fun process(data: PagedList<ValmeDexAsset>, unused: RecycleViewItem) {
            if (item.isRefresh) {
                data.mutableList()?.apply {
                    viewModel.prependedItems.forEach {
                        this.add(0, it)
                    }
                    if (viewModel.showUploadButton) {
                        this.add(0, UploadItem())
                    }
                }
            }
        }
    }

    override suspend fun loadAssetsPage(item: RecycleViewItem, action: FilterAction): PagedList<ValmeDexAsset>? {
        // A filter group with no selection, or a null filterValue, is sent as an empty string
        // rather than null.
        val type = action.assetType?.filterValue ?: ""
        val tab = action.collectType?.filterValue ?: ""

        // item.cursor is passed through, so a refresh and the next page differ only in the cursor
        // held by the item.
        val response =
            ValmeDexApiFactory.getService().getUploadedAssets(type, tab, item.cursor, action.sortType, action.keyword, null, 45)
        return recyclerAdapter.loadDataWithCallback<ValmeDexUploadAssetDataWrapper>(
            response,
            item,
            ValmeDexUploadAssetDataWrapper::class.java, LoadPageCallback(item, this)
        )
    }

    init {
        recyclerAdapter.cacheKey = "assetsOfSoltaRex"
        bottomBar.setUiType(RalviRiaManagerBottomBar.UIType.UpLoad)
        filterViewModel.folderVisible.value = false

        // Existing filter items are cleared before two groups are added, a COLLECT group and an
        // ASSERT_TYPE group. Each group opens with a header and a default-selected ALL entry.
        loadViewModel.filterItems.clear()
        loadViewModel.addHeader(ResourceUtils.string(2131831263))
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131822292),
            "ALL", "false", FilterType.COLLECT, true
        ).setDefaultSelected(true)
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131831262), "FAVORITES", "true",
            FilterType.COLLECT
        )

        loadViewModel.addHeader(ResourceUtils.string(2131831254))
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131822292),
            "ALL", "", FilterType.ASSERT_TYPE, true
        ).setDefaultSelected(true)
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131847062),
            "VIDEOS", "video", FilterType.ASSERT_TYPE
        )
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131829936),
            "IMAGES", "image", FilterType.ASSERT_TYPE
        )
        loadViewModel.addFilterItem(
            ResourceUtils.string(2131846718),
            "AUDIO", "audio", FilterType.ASSERT_TYPE
        )

        // UploadState actions raised on uiStore are routed to an UploadEventHandler that holds
        // this view model.
        uiStore.onAction(UploadState::class.java, UploadEventHandler(this))
        recyclerAdapter.cacheKey = "assetsOfUploadAssets"
        prependedItems = arrayListOf()
    }

    override suspend fun checkDeletable(it: List<ValmeDexAsset>): Boolean {
        // The body has the form {"ids": [...]}, holding the assetId of each given asset in list
        // order, and goes to the deleteUploadAsset endpoint.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            "{\"ids\": ${JsonSerializer.toJson(it.map { asset ->
                asset.baseProperty().assetId
            })}}"
        )
        val response = ValmeDexRequestUtil.request(AssetsApi.get().deleteUploadAsset(body))
        // A null response counts as failure.
        return response?.isSuccess ?: false
    }

    override suspend fun deleteAssets(it: List<ValmeDexAsset>, favor: Boolean): Boolean {
        // The attitudeType field is "favor" when favor is true and "disfavor" otherwise. It is
        // sent with the same ids array to reflectUploadAssets.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            "{\"attitudeType\":\"${if (favor) "favor" else "disfavor"}\", \"ids\": ${JsonSerializer.toJson(it.map { asset ->
                asset.baseProperty().assetId
            })}}"
        )
        val response = ValmeDexRequestUtil.request(AssetsApi.get().reflectUploadAssets(body))
        return response?.isSuccess ?: false
    }

    override suspend fun updateItemSelection(it: ValmeDexAsset, selected: Boolean): Boolean {
        if (it !is AssetItem) {
            return false
        }
        // A missing resource gives an empty key, which is then passed to checkAssetExists as it
        // is.
        val fileKey = it.resource?.resource ?: ""
        // Only video and image assets are checked, with the boolean set to true for video. Any
        // other AssetItem, and any asset that is not an AssetItem, returns false.
        return when {
            it.isVideo -> AssetDownloadUtil.checkAssetExists(fileKey, true)
            it.isImage -> AssetDownloadUtil.checkAssetExists(fileKey, false)
            else -> false
        }
    }

    override fun getSearchKeyword(): String {
        // A fixed value, so it does not change with the filter or the typed keyword.
        return "assetUploadHistory"
    }
}
