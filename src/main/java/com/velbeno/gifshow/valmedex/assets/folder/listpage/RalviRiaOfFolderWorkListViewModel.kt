package com.velbeno.gifshow.valmedex.assets.folder.listpage

import valmedex.model.BaseResponse
import paging.PagedList
import app.works.ApiServiceFactory
import app.valmedex.assets.FolderInfo
import assetdata.WorkListResponse
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaQuery
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetModel
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaTopBarComponent
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexTitleComponent
import app.valmedex.folderlist.RalviRiaFolderPageViewModel
import request.AssetsRequestUtil
import work.KLingWork
import kotlin.math.max
import okhttp3.MediaType
import okhttp3.RequestBody
import app.cyvadex.ValmeDexRequestUtil
import handler.FolderPageEventHandler
import handler.TopBarEventHandler
import json.JsonUtils

/**
 * Lists the works in one folder and keeps the title count in step with removals.
 */
class RalviRiaOfFolderWorkListViewModel: CommonAssetsPageViewModel() {

    override fun getPageName(): String = "assetFolder"

    var creativeCount: Int = 0
    private var folder: FolderInfo? = null

    val titleModel: ValmeDexTitleComponent.TitleModel
    val topBarModel: RalviRiaTopBarComponent.Model

    private var folderId: String = ""

    init {
        titleModel = create(ValmeDexTitleComponent.TitleModel())
        topBarModel = create(RalviRiaTopBarComponent.Model())

        // Empty until setFolder runs; no keyword, loading off and a collapsed title are the
        // starting state.
        folderId = ""
        pageLoader().setKeyword("")
        pageState().loadingLiveData().setValue(false)
        titleModel.isExpanded = false

        bottomBarModel().uiType = RalviRiaManagerBottomBar.UIType.Folder

        eventDispatcher().register(RalviRiaFolderPageViewModel.FolderPageEvent::class.java, FolderPageEventHandler(this))
        topBarModel.register(RalviRiaTopBarComponent.Model.Event::class.java, TopBarEventHandler(this))
    }

    // Posted to show (true) or hide (false) the page title.
    data class HideTitle(val show: Boolean)
    override fun createItemViewModel(): ValmeDexCommonAssetModel {
        return ValmeDexCommonAssetItemComponent.ViewModel()
    }

    override fun onPageShow() {
        super.onPageShow()
        // The top bar is visible only while the page is shown.
        topBarModel.visibleLiveData().value = true
    }

    override fun onPageHide() {
        super.onPageHide()
        topBarModel.visibleLiveData().value = false
    }

    fun setFolder(folder: FolderInfo) {
        this.folder = folder
        folderId = folder.folderId
        creativeCount = folder.creativeCount
        updateTitleCount(folder.creativeCount)
    }

    fun updateTitleCount(count: Int) {
        // Clamps at zero, e.g. name "Trips" with count -2 shows "Trips（0）"; a null folder prints
        // "null" as the name.
        titleModel.titleText().value = "${folder?.folderName}（${max(0, count)}）"
    }

    override fun fillQuery(params: RalviRiaFolderPageViewModel.FolderQuery) {
        params.folderId = folderId

        super.fillQuery(params)
    }

    override fun onSelectionChanged(count: Int) {
        topBarModel.selectedCountLiveData().value = count
    }

    override fun onItemsRemoved(list: List<KLingWork>) {
        super.onItemsRemoved(list)

        // Can fall below zero if more items are removed than the folder reported; the title
        // clamps, but the raw value is reported.
        creativeCount -= list.size
        updateTitleCount(creativeCount)
        reportCount("folder_list_count", creativeCount)
    }

    override suspend fun loadPage(params: ValmeDexRecycleViewModel.Params, query: RalviRiaQuery.PageQuery): PagedList<KLingWork>? {
        // Pages through this folder's works using the cursor from params.
        return pageLoader().load(ApiServiceFactory.getApiService().getAssetsWorkList(AssetsRequestUtil.buildWorkListParams(query, params.cursor, "NORMAL_CREATION", folderId)), params, WorkListResponse::class.java)
    }

    // Takes the selected works out of this folder; they are not deleted.
    override suspend fun deleteSelectList(list: List<KLingWork>): Boolean {
        val ids = list.map { it.baseProperty().id }
        // With folderId "f1" and ids a, b the body is {"targetFolderId":"f1", "creativeIds":
        // ["a","b"]}.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), "{\"targetFolderId\":\"${folderId}\", \"creativeIds\": ${JsonUtils.toJsonString(ids)}}")
        val response: BaseResponse? = ValmeDexRequestUtil.requestSuspend(ApiServiceFactory.getApiService().remove2Folder(requestBody))

        // A null response and a failed one both return false.
        return response?.isSuccess() == true
    }

}
