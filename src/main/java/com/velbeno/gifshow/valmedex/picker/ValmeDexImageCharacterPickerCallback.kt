/*
 * Handles the result of an image character picker. Errors are forwarded unchanged. An empty
 * result, or one whose first item is already an image character item, is passed straight through.
 * Otherwise the first item is resolved to an ImageCharacterSource, flat-mapped and mapped by
 * helper classes, run on the io scheduler and observed on the main thread, with the outcome handed
 * to ImageCharacterSuccess or ImageCharacterError, both built with this callback. A blocking
 * loading indicator is shown before that asynchronous chain starts. Each method first asks
 * PatchProxy and returns its result instead when it takes over.
 */
package com.velbeno.gifshow.valmedex.picker

import ac2.ImageCharacterError
import ac2.ImageCharacterMapper
import ac2.ImageCharacterSuccess
import android.app.Activity
import android.os.Bundle
import resource.ResourceUtils
import bk0.JsonUtil
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem as WorkData
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil
import com.velbeno.gifshow.valmedex.picker.model.ValmeDexImageCharacterImageUrlRequest
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingUtils
import com.velbeno.gifshow.widget.loading.LoadingScene
import com.velbeno.utility.KLogger
import d52.LoadingCondition
import io.reactivex.android.schedulers.AndroidSchedulers
import nc2.ImageCharacterItem
import nc2.ImageResponse
import nz.PickerCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.Observable
import x52.PickerListener
import y02.UploadedItem

class ValmeDexImageCharacterPickerCallback(
    activity: GifshowActivity,
    callback: PickerListener,
    loadingCondition: LoadingCondition?
) : PickerCallback<ImageResponse> {

    val activity: Activity = activity
    val callback: PickerCallback<ImageResponse> = callback
    /**
     * Asked once per resolved result to choose whether the loading indicator runs in background
     * mode; a null function counts as false.
     */
    private val loadingCondition: (() -> Boolean)? = loadingCondition

    companion object

    class NoFaceDetectedException : RuntimeException()

    /**
     * The resolved image the rest of the chain works from; sourceFrom is 3 for both work and asset
     * items here, and asset items carry an empty sourceFromId.
     */
    data class ImageCharacterSource(
        val imageUrl: String,
        val sourceFrom: Int,
        val sourceFromId: String
    )

    override fun onError(errorCode: Int, errorMsg: String?, params: Bundle?) {
        if (PatchProxy.applyVoidIntObjectObject(ValmeDexImageCharacterPickerCallback::class.java, "1", this, errorCode, errorMsg, params)) {
            return
        }
        callback.onError(errorCode, errorMsg, params)
    }

    override fun onSuccess(result: ImageResponse?) {
        if (!PatchProxy.applyVoidOneRefs(result, this, ValmeDexImageCharacterPickerCallback::class.java, "2")) {
            val imageResponse = result
            // A null result is reported through onError with code 10086, an empty message and no
            // params.
            if (imageResponse == null) {
                callback.onError(10086, "", null)
                return
            }
            // Only the first data item is examined; any later items are carried along only inside
            // the original response.
            val imageCharacterItemData = imageResponse.data.firstOrNull()
            if (imageCharacterItemData == null) {
                callback.onSuccess(imageResponse)
                return
            }
            val isImageCharacterItem = imageCharacterItemData.isImageCharacterItem
            if (isImageCharacterItem) {
                callback.onSuccess(imageResponse)
                return
            }
            // Loading is shown before subscribing, so the indicator covers the upload or lookup as
            // well as the mapping steps.
            val isLoadingCondition = loadingCondition?.invoke() ?: false
            showLoading(isLoadingCondition)
            val single =
                mapToImageCharacterSource(imageCharacterItemData).flatMap(ImageCharacterFlatMapper(this)).map(ImageCharacterMapper(imageResponse))
            single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageCharacterSuccess(this), ImageCharacterError(this))
        }
    }

    /**
     * Tries three sources in a fixed order and returns the first that gives a URL: an album file
     * that is uploaded, then a work item's image, then an uploaded asset's image. A source whose
     * flag is false, or whose URL is blank, falls through to the next one.
     */
    private fun mapToImageCharacterSource(item: ImageCharacterItem): Observable<ImageCharacterSource> {
        val proxy = PatchProxy.applyOneRefs(item, this, ValmeDexImageCharacterPickerCallback::class.java, "4")
        if (proxy != PatchProxyResult::class.java) {
            return proxy as Observable<ImageCharacterSource>
        }
        val localFilePathLocal = item.localFilePath
        if (localFilePathLocal != null) {
            // For example, a non-blank path on an item whose isAlbumItem is false gives null here,
            // so the file is not uploaded and the work item is tried next.
            val localFilePath = if (!item.isAlbumItem || localFilePathLocal.isBlank()) {
                null
            } else {
                localFilePathLocal
            }
            if (localFilePath != null) {
                // The upload happens inside the returned Observable, so it only starts once
                // onSuccess subscribes on the io scheduler.
                return ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(localFilePath, "", ValmeDexUploadFileUtil.UploadMediaType.Image)
                    .map(UploadResultMapper.instance)
            }
        }
        val workItem = item.workItem
        if (workItem != null) {
            val targetWorkItem = if (!item.isWorkItem) {
                null
            } else {
                workItem
            }
            if (targetWorkItem != null) {
                val url = getWorkImageUrl(targetWorkItem)
                // A blank URL, such as one where both the resource URL and the background image
                // are blank, skips this source and does not fail here.
                if (!url.isBlank()) {
                    return Observable.just(
                        ImageCharacterSource(
                            imageUrl = url,
                            sourceFrom = 3,
                            sourceFromId = targetWorkItem.workId.toString()
                        )
                    )
                }
            }
        }
        val uploadedItem = item.uploadedItem
        if (uploadedItem != null) {
            val targetUploadedItem = if (!item.isAssetItem) {
                null
            } else {
                uploadedItem
            }
            if (targetUploadedItem != null) {
                val url = getUploadedImageUrl(targetUploadedItem)
                if (!url.isBlank()) {
                    return Observable.just(
                        ImageCharacterSource(
                            imageUrl = url,
                            sourceFrom = 3,
                            sourceFromId = ""
                        )
                    )
                }
            }
        }
        // Reached when no source applies; the error travels down the chain to ImageCharacterError.
        return Observable.error(IllegalArgumentException("image character picker result without image url"))
    }

    // Prefers the resource url and falls back to the background image when it is missing or blank
    private fun getWorkImageUrl(workItem: WorkData): String {
        val proxy = PatchProxy.applyOneRefs(workItem, this, ValmeDexImageCharacterPickerCallback::class.java, "10")
        if (proxy != PatchProxyResult::class.java) {
            return proxy as String
        }
        return workItem.resource?.url?.takeIf { !it.isBlank() } ?: workItem.backgroundImageUrl()
    }

    // Prefers the uploaded resource and falls back to the background image when it is missing or blank
    private fun getUploadedImageUrl(uploadedItem: UploadedItem): String {
        val proxy = PatchProxy.applyOneRefs(uploadedItem, this, ValmeDexImageCharacterPickerCallback::class.java, "11")
        if (proxy != PatchProxyResult::class.java) {
            return proxy as String
        }
        return uploadedItem.resource?.resource?.takeIf { !it.isBlank() } ?: uploadedItem.backgroundImageUrl()
    }

    private fun showLoading(inBackground: Boolean) {
        if (!PatchProxy.applyVoidBoolean(ValmeDexImageCharacterPickerCallback::class.java, "5", this, inBackground)) {
            // Shows the BlockingLong scene with the R.string.obn text, passing false and the
            // background flag from loadingCondition.
            ValmeDexLoadingUtils.show(activity, LoadingScene.BlockingLong, ResourceUtils.string(R.string.obn), false, inBackground)
            KLogger.e("ValmeDexImageCharacterPickerCallback", "image character picker loading")
        }
    }

    /**
     * Serializes the request to JSON with Gson-style JsonUtil and wraps it as an application/json
     * body; nothing in this class calls it.
     */
    fun buildRequestBody(params: ValmeDexImageCharacterImageUrlRequest): RequestBody {
        val proxy = PatchProxy.applyOneRefs(params, this, ValmeDexImageCharacterPickerCallback::class.java, "9")
        if (proxy != PatchProxyResult::class.java) {
            return proxy as RequestBody
        }
        val json = JsonUtil.toJson(params)
        val jsonMedia = MediaType.parse("application/json")
        return RequestBody.create(jsonMedia, json)
    }
}
