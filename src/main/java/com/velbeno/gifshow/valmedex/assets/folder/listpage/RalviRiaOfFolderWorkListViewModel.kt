/*
 * View model for one folder's work list. setFolder stores the folder id and work count and writes
 * the title. Each page load builds a filter, adds folderId through fillQuery and requests the work
 * list. Entering or leaving select mode dispatches HideTitle and flips the count bar. Selected
 * works are taken out of the folder by checkDeletable, and onItemsLoaded then lowers the count in
 * the title.
 */
package com.velbeno.gifshow.valmedex.assets.folder.listpage

import valmedex.model.BaseResponse
import paging.PagedList
import api.AssetsApi
import app.valmedex.assets.FolderInfo
import app.valmedex.assets.WorkListResponse
import app.valmedex.assets2.RalviRiaOfMaterialPageViewModel
import app.valmedex.folder.AssetsFolderPageViewModel
import app.valmedex.media.ValmeDexAsset
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle
import io.reactivex.Observable
import response.Response2
import valmedex.assets.ui.FilterParamsBuilder
import kotlin.math.max
import okhttp3.MediaType
import okhttp3.RequestBody
import app.bramevio.ValmeDexRequestUtil
import handler.FolderPageEventHandler
import handler.TopBarEventHandler
import json.JsonSerializer

class RalviRiaOfFolderWorkListViewModel: RalviRiaOfMaterialPageViewModel() {

    override fun getSearchKeyword(): String = "assetFolder"

    /**
     * Starts at the folder's creativeCount and is reduced by the size of each removed batch.
     */
    var creativeCount: Int = 0
    private var folder: FolderInfo? = null

    val titleModel: ValmeDexPageTitle.PageTitleModel
    val topBarModel: AssetsCountBarComponent.AssetsCountBarModel

    /**
     * Sent as folderId in every list query and as targetFolderId in the removal request. It stays
     * empty until setFolder runs.
     */
    private var folderId: String = ""

    init {
        titleModel = addComponent(ValmeDexPageTitle.PageTitleModel())
        topBarModel = addComponent(AssetsCountBarComponent.AssetsCountBarModel())

        // Empty until setFolder runs; no cache key (the material page's cached list is not this
        // folder's) and loading off are the starting state.
        folderId = ""
        recyclerAdapter.setCacheKey("")
        loadingFlag.setValue(false)

        bottomBar.setUiType(RalviRiaManagerBottomBar.UIType.Folder)

        // Folder events from the sort model and batch-download events from the count bar go to
        // handlers that hold this view model.
        sortViewModel.onAction(AssetsFolderPageViewModel.FolderEvent::class.java, FolderPageEventHandler(this))
        topBarModel.onAction(AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent::class.java, TopBarEventHandler(this))
        // Registers HideTitle so that the dispatches in enterSelectMode and clearSelection reach
        // the page's onOutAction listener.
        registerEventType(HideTitle::class.java)
    }

    // Posted to show (true) or hide (false) the page title.
    data class HideTitle(val show: Boolean)
    override fun createAssetsState(): CommonAssetItem {
        return ValmeDexCommonAssetItemComponent.ItemViewModel()
    }

    // The title gives way to the count bar while works are being selected and comes back when
    // selection ends (the bar's visible value hides it, as on the assets tab page).
    override fun enterSelectMode() {
        super.enterSelectMode()
        dispatchEvent(HideTitle(false))
        topBarModel.visible.value = false
    }

    override fun clearSelection() {
        super.clearSelection()
        dispatchEvent(HideTitle(true))
        topBarModel.visible.value = true
    }

    fun onPageShow() {
        topBarModel.visible.value = true
    }

    fun onPageHide() {
        topBarModel.visible.value = false
    }

    fun setFolder(folder: FolderInfo) {
        this.folder = folder
        folderId = folder.folderId
        creativeCount = folder.creativeCount
        updateTitleCount(folder.creativeCount)
    }

    fun updateTitleCount(count: Int) {
        // Formats the name and then the count in full-width parentheses, with the count clamped at
        // zero. A folder "Trips" at -2 shows "Trips（0）". With no folder set, the name part renders
        // as "null".
        titleModel.getTitle().value = "${folder?.folderName}（${max(0, count)}）"
    }

    fun fillQuery(params: MutableMap<String, String>) {
        params["folderId"] = folderId
    }

    override fun onSelectionChanged(count: Int) {
        topBarModel.count.value = count
    }

    // Called with the works just taken out of the list.
    override fun onItemsLoaded(list: List<ValmeDexAsset>) {
        super.onItemsLoaded(list)

        // Example: a folder of 10 with 3 works removed drops to 7. The title shows 7 and
        // "folder_list_count" is emitted with 7.
        creativeCount -= list.size
        updateTitleCount(creativeCount)
        emitUpdateFinish("folder_list_count", creativeCount)
    }

    override suspend fun loadAssetsPage(params: ValmeDexRecycleViewModel.RecycleViewItem, query: CommonAssetsPageViewModel.FilterAction): PagedList<ValmeDexAsset>? {
        // Built from the filter action, the page cursor and "NORMAL_CREATION". It is copied into a
        // mutable LinkedHashMap so fillQuery can add folderId.
        val filter = LinkedHashMap(FilterParamsBuilder.build(query, params.cursor, "NORMAL_CREATION", ""))
        fillQuery(filter)
        return recyclerAdapter.loadData(AssetsApi.get().getAssetsWorkList(filter) as Observable<Response2<WorkListResponse>>, params, WorkListResponse::class.java)
    }

    // Takes the selected works out of this folder; they are not deleted.
    override suspend fun checkDeletable(list: List<ValmeDexAsset?>): Boolean {
        // The !! means a null entry throws before any request is sent.
        val ids = list.map { it!!.baseProperty().assetId }
        // A JSON body naming this folder as the target, with the asset ids serialized as a JSON
        // array under creativeIds.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), "{\"targetFolderId\":\"${folderId}\", \"creativeIds\": ${JsonSerializer.instance.toJson(ids)}}")
        val response: BaseResponse? = ValmeDexRequestUtil.requestFromObservable(AssetsApi.get().remove2Folder(requestBody))

        // A null response or a non-success result returns false.
        return response?.isSuccess() == true
    }

}
