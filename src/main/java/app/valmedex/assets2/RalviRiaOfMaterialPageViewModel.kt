/*
 * A view model for a paged list of work assets, backed by AssetsApi. Pages load through the
 * recycler adapter. The base class's hooks are routed to private helpers: deleteAssets sends a
 * favor or disfavor request, checkDeletable sends a delete request, and updateItemSelection runs
 * the download flow. Only ValmeDexWorkItem entries take part; other assets are skipped or give
 * false. Audio downloads go into a cache file that is then saved through AssetDownloadUtil, while
 * other types only pass their URL to AssetDownloadUtil.checkAssetExists.
 */
package app.valmedex.assets2

import api.AssetsApi
import app.valmedex.assets.WorkListResponse
import valmedex.assets.ui.AssetDownloadUtil
import valmedex.assets.ui.FilterParamsBuilder
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import cp.CacheDirProvider
import cache.CacheFileNamer
import app.valmedex.FileDownloader
import util.StringUtils2
import java.io.File
import java.io.Serializable
import json.JsonSerializer
import app.valmedex.media.ValmeDexAsset
import okhttp3.MediaType
import okhttp3.RequestBody
import paging.PagedList
import io.reactivex.Observable
import response.Response2
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.TaskStatusRequester
import service.ServiceLocator

open class RalviRiaOfMaterialPageViewModel : CommonAssetsPageViewModel() {

    var selectAll = false

    init {
        // The cache key is set before the listener is registered, and the listener gets this view
        // model so it can react to each item model that is created.
        getRecyclerAdapter().setCacheKey("assetsOfMaterialPage")
        getAssetsState().onAction(
            ValmeDexRecycleItemViewModel.OnItemModelCreated::class.java,
            AssetModelCreatedListener(this)
        )
    }

    override fun getPageTypes(): List<Int> {
        return listOf(RalviRiaItemType.COMMON.value)
    }

    override fun getSearchKeyword(): String {
        return "assetCreatives"
    }

    override fun createAssetsState(): CommonAssetItem {
        return ValmeDexCommonAssetItemComponent.ItemViewModel()
    }

    override suspend fun loadAssetsPage(
        recycleViewItem: ValmeDexRecycleViewModel.RecycleViewItem,
        filterAction: CommonAssetsPageViewModel.FilterAction
    ): PagedList<ValmeDexAsset>? {
        return loadPageData(recycleViewItem, filterAction)
    }

    /**
     * Returns the result of the attitude request, not a delete: isCollect true sends "favor" and
     * false sends "disfavor".
     */
    override suspend fun deleteAssets(assetList: List<ValmeDexAsset?>, isCollect: Boolean): Boolean {
        return collectSelectList(assetList, isCollect)
    }

    /**
     * Sends the actual delete request for the selected works and returns whether it succeeded.
     */
    override suspend fun checkDeletable(assetList: List<ValmeDexAsset?>): Boolean {
        return deleteSelectList(assetList)
    }

    /**
     * isSelected is passed on as isCollect, so it decides the boolean flag sent with the download
     * URL request.
     */
    override suspend fun updateItemSelection(valmeDexAsset: ValmeDexAsset, isSelected: Boolean): Boolean {
        return downloadSelectItem(valmeDexAsset, isSelected);
    }

    private suspend fun deleteSelectList(
        selectList: List<ValmeDexAsset?>
    ): Boolean {
        // Each work becomes a pair of workId and taskId strings. If no entry is a
        // ValmeDexWorkItem, the body still goes out with an empty workInfos array.
        val workInfoList = arrayListOf<WorkId>()
        for (asset in selectList) {
            if (asset !is ValmeDexWorkItem) {
                continue
            }
            workInfoList.add(WorkId(asset.workId.toString(), asset.taskId.toString()))
        }
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            "{\"workInfos\": ${JsonSerializer.instance.toJson(workInfoList)}}"
        )
        val response =
            ValmeDexRequestUtil.request(AssetsApi.get().deleteWorkAssets(requestBody))
        // False both when the request helper returns null and when the response reports failure.
        return response != null && response.isSuccess
    }

    private suspend fun collectSelectList(
        selectList: List<ValmeDexAsset?>,
        isCollect: Boolean
    ): Boolean {
        val workInfoList = arrayListOf<WorkId>()
        for (asset in selectList) {
            if (asset !is ValmeDexWorkItem) {
                continue
            }
            workInfoList.add(WorkId(asset.workId.toString(), asset.taskId.toString()))
        }
        // The JSON body is built by hand around the serialized list, so attitudeType is inserted
        // as a quoted literal.
        val favorDisfavor = if (isCollect) "favor" else "disfavor"
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            "{\"attitudeType\":\"${favorDisfavor}\", \"workInfos\": ${JsonSerializer.instance.toJson(workInfoList)}}"
        )
        val response =
            ValmeDexRequestUtil.request(AssetsApi.get().reflectWorkAssets(requestBody))
        return response != null && response.isSuccess
    }

    private suspend fun loadPageData(
        item: ValmeDexRecycleViewModel.RecycleViewItem,
        filterAction: CommonAssetsPageViewModel.FilterAction
    ): PagedList<ValmeDexAsset>? {
        // The filter combines the UI filter, the page cursor and the fixed creation type
        // "NORMAL_CREATION".
        val filter =
            FilterParamsBuilder.build(filterAction, item.getCursor(), "NORMAL_CREATION", "")
        val page =
            getRecyclerAdapter().loadData(AssetsApi.get().getAssetsWorkList(filter) as Observable<Response2<WorkListResponse>>, item, WorkListResponse::class.java)
        // Task status is requested only on a refresh, and only after the page has loaded.
        if (item.isRefresh()) {
            TaskStatusRequester.instance.requestTaskStatus(null)
        }
        return page
    }

    suspend fun downloadSelectItem(selectItem: ValmeDexAsset, isCollect: Boolean): Boolean {
        if (selectItem !is ValmeDexWorkItem) {
            return false
        }
        // The audio check comes first, so an item flagged as both audio and video gets "MP3".
        // Video gives "MP4", and anything else gives "PNG".
        val type = if (selectItem.isAudio) "MP3" else {
            if (selectItem.isVideo) {
                "MP4"
            } else {
                "PNG"
            }
        }
        val response =
            ValmeDexRequestUtil.request(AssetsApi.get().getWorkDownloadUrl2(selectItem.workId.toString(), !isCollect, type), true)
        if (response == null) {
            return false
        }else if (selectItem.isAudio) {
            // The audio path needs a non-blank URL and a live activity; otherwise result stays
            // false.
            val activity = getActivity()
            val url = response.data?.cndUrl
            var result = false
            if (url != null && !url.isBlank() && activity != null) {
                // cache directory provider is looked up by its service id
                val cacheDir = (ServiceLocator.get(-1504323719) as CacheDirProvider).getCacheDir()
                val fileExtension = StringUtils2.getSuffix(url)
                // The cache file name is built from the URL and its suffix, so the same URL always
                // maps to the same file in the cache directory.
                val cacheFileNamer = CacheFileNamer.buildFileName(url, fileExtension)
                val outputFile = File(cacheDir, cacheFileNamer)
                // On success the file is saved only if it exists. On failure any partly written
                // file is deleted, and false is returned.
                if (FileDownloader.INSTANCE.download(url, outputFile)) {
                    // 下载成功
                    if (outputFile.exists()) {
                        result = AssetDownloadUtil.saveAudioFile(activity, outputFile)
                    }
                }else if (outputFile.exists()) {
                    outputFile.delete()
                }
            }
            return result
        }else {
            // Non-audio items skip the download: the URL, which may be null, is checked together
            // with the video flag.
            return AssetDownloadUtil.checkAssetExists(response.data?.cndUrl, selectItem.isVideo)
        }
    }

    /**
     * Both ids are kept as strings because they are built with toString on the work item's fields.
     */
    data class WorkId(val workId: String, val taskId: String) : Serializable
}
