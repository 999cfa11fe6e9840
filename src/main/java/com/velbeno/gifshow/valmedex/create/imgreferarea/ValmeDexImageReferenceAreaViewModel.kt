/*
 * Builds the reference-area page from the caller's image list and sends it back with each image's
 * type and marked area filled in. initPageParams turns each image into a pager page, keyed by its
 * name, and asks for segmentation. updateServerResultData then stores the returned masks on the
 * pages as presets and resets their mask histories. The pager's current position and
 * maskRepository's position and item are kept in step through syncMaskRepository, so the mask
 * panel always edits the page on screen. On confirm, validate walks the pages in order, selects
 * each one whose type is not smart, and uploads its exported subject and mask before writing them
 * into the params.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea

import airesponse.SegmentResponse
import android.graphics.Bitmap
import android.view.View
import app.edit.state.ReferImageItem
import app.edit.state.ReferenceImageList
import app.error2.DoodleActionHandler
import app.error2.ErrorDispatcher
import app.error2.ReferenceEventHandler
import app.error2.ReferenceToggleHandler
import app.error2.ShowReferenceAreaListener
import app.error2.UploadClickListener
import app.upload2.SourceSelectViewModel
import app.upload2.TitleBarViewModel
import app.valmedex.api2.ValmedexApiFactory
import app.valmedex.component.BaseViewModel
import app.valmedex.refer.HistoryStatusChange
import app.valmedex.refer.ReferImageEditItemComponent
import app.valmedex.refer.ReferImageEditItemModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceViewModel
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexReferenceMaskType
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import valmedex.base.viewpage2.ReferListModel
import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import java.util.LinkedList
import java.util.UUID
import app.valmedex.refer2.ReferImageItem as ReferAreaItem

/**
 * The reference-area page: a pager of the images, each with its doodle layer; the type bar (smart,
 * subject, face, cloth, custom) and the mask panel to mark the area of the chosen type; a picker
 * to replace an image. The server's segmentation gives each image its preset masks; on confirm
 * every image's chosen type and marked area go back to the caller in the params.
 */
class ValmeDexImageReferenceAreaViewModel : ValmeDexPageViewModel() {
    @JvmField val toolbarComponent = addComponent(ValmeDexPageTitle.PageTitleModel())
    @JvmField val referenceComponent = addComponent(ImageReferenceViewModel())
    @JvmField val selectModel = addComponent(ReferImageEditItemComponent.ReferImageEditModel())
    @JvmField val maskComponent = addComponent(ReferImageAreaComponent.ReferImageViewModel())
    @JvmField val stateModel = addComponent(TitleBarViewModel())
    @JvmField val listModel = addComponent(ReferListModel<ReferAreaItem>(FenmeRexModel.Consumer { }))
    @JvmField val maskRepository = addComponent(ReferImageEditItemModel())
    @JvmField val imageSelectModel = addComponent(SourceSelectViewModel())
    /**
     * Set by initPageParams; validate writes into the list it is given, not necessarily this one.
     */
    @JvmField var params: ReferenceImageList? = null
    /**
     * Only read by buildReportParams, where it is reported as reference_type.
     */
    @JvmField var referenceType = ValmeDexImageReferenceType.SMART
    // True while confirm exports and uploads the marked areas.
    @JvmField var exporting = false

    init {
        // The pages come only from the params, so pull-to-refresh and load-more have nothing to
        // fetch.
        listModel.setRefreshEnabled(false)
        listModel.setLoadMoreEnabled(false)
        // The mask panel opens only when a type is being marked, and the loading bar only while
        // segmentation runs.
        maskComponent.setVisible(false)
        stateModel.setVisible(false)
        // A picked replacement image is not uploaded on selection, and only images can be picked.
        imageSelectModel.uploadOnSelect = false
        imageSelectModel.setSupportedTypes(arrayListOf("image"))
        val uploadAction = ValmeDexPageTitle.Action(R.drawable.valmedex_upload_folder, UploadClickListener(this))
        toolbarComponent.getActions().add(uploadAction)
        toolbarComponent.setBackButtonModel(ShowReferenceAreaListener<Any>(this) as FenmeRexModel.Consumer<View>)
        referenceComponent.onAction(ImageReferenceViewModel.ImageReferenceEvent::class.java, ReferenceItemEventHandler(this) as (Any) -> Unit)
        maskComponent.onAction(ReferImageAreaComponent.ComponentAction::class.java, DoodleActionHandler(this) as (Any) -> Unit)
        maskRepository.onAction(HistoryStatusChange::class.java, ReferenceEventHandler(this) as (Any) -> Unit)
        maskRepository.registerIntentType(BaseViewModel.Changed::class.java)
        // The mask history of the current image changed: its page draws it again.
        maskRepository.onAction(BaseViewModel.Changed::class.java) { refreshCurrentPage() }
        // Each page change points maskRepository at the new page, so undo/redo and export act on
        // the page shown.
        listModel.onAction(ValmeDexRecycleViewModel.OnSelectedAction::class.java) { syncMaskRepository(it.position) }
        listModel.onAction(ValmeDexRecycleViewModel.OnSelectedAction::class.java, ReferenceDataObserver(this) as (Any) -> Unit)
        stateModel.registerIntentType(TitleBarViewModel.TitleBarAction::class.java)
        (stateModel as FenmeRexModel).onAction(TitleBarViewModel.TitleBarAction::class.java, ReferenceToggleHandler(this, uploadAction) as (Any) -> Unit)
        imageSelectModel.onAction(SourceSelectViewModel.ViewAction::class.java, ReferenceUploadEventHandler(this) as (Any) -> Unit)
    }

    fun getReferenceComponent() = referenceComponent
    fun getSelectModel() = selectModel
    fun getStateModel() = stateModel
    fun getListModel() = listModel
    fun getMaskRepository() = maskRepository
    fun getImageSelectModel() = imageSelectModel

    /** Shows the images of the params, each on the type it had, and asks for their segmentation. */
    fun initPageParams(params: ReferenceImageList) {
        this.params = params
        // A missing list gives an empty pager with no segmentation request.
        val images = params.referImageList ?: ArrayList()
        for (image in images) {
            // The name is the key that matches segmentation results back to pages, so each image
            // needs one; an existing name is kept, and duplicates make later results land on the
            // first page with that name.
            if (image.name.isNullOrEmpty()) image.name = UUID.randomUUID().toString()
        }
        // An unknown or empty referenceType becomes smart. resetHistory runs before any preset
        // exists, so each non-smart type starts with one empty entry.
        val pages = images.map { image ->
            ReferAreaItem().apply {
                imageId = image.name
                setImageUrl(image.url ?: "")
                setCurrentType(ValmeDexImageReferenceType.fromValue(image.referenceType).value)
                resetHistory(this)
            }
        }
        listModel.onRefreshResult(pages, null)
        // The index is clamped to the pages: with 3 pages a selectedIndex of 5 gives 2, and with
        // no pages maxOf(-1, 0) gives 0.
        val index = params.selectedIndex.coerceIn(0, maxOf(pages.size - 1, 0))
        listModel.currentPosition.value = index
        syncMaskRepository(index)
        selectModel.count.value = pages.size
        selectModel.selected.value = index
        listModel.currentItem?.let { referenceComponent.text.value = it.currentType }
        refreshMaskFlags()
        if (images.isNotEmpty()) {
            // A copy of the list goes out, so the request and the later index matching see the
            // same images in the same order.
            requestMultiSegment(ArrayList(images), NoOpAction.INSTANCE)
        }
    }

    /** Sends the images to the segmentation task; its masks become the images' presets. */
    fun requestMultiSegment(images: ArrayList<ReferImageItem>, onUpdated: () -> Any?) {
        // The loading bar stays up until updateServerResultData hides it.
        stateModel.updateUi(ReferenceEditSheetConfigurer.INSTANCE as (Any) -> Unit)
        stateModel.setVisible(true)
        val request = ReferenceImageList().apply { referImageList = images }
        val body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.gson.toJson(request))
        // The request runs on the io scheduler, and the result is handled on the main thread.
        addDisposable(ValmedexApiFactory.getApi().recognizeTask(body)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper<SegmentResponse>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val result = response.data ?: SegmentResponse.SegmentResult()
                // The segmentation result and the image list that was sent go to
                // ImageReferenceMaskCoroutine in the view model's scope; onUpdated is wrapped as a
                // lambda.
                scope.launch { ImageReferenceMaskCoroutine(this@ValmeDexImageReferenceAreaViewModel, result, images) { onUpdated() }.invoke() }
            }, { error -> stateModel.updateUi(ErrorDispatcher(error) as (Any) -> Unit) }))
    }

    /**
     * Takes the segmentation of the images: each segment (subject, only_face, with_hair, cloth)
     * holds one mask per image, in the order the images were sent.
     */
    suspend fun updateServerResultData(result: SegmentResponse.SegmentResult, imageDataList: ArrayList<ReferImageItem>) {
        // One preset map per sent image, by the same index.
        val presets = imageDataList.map { HashMap<String, ValmeDexCustomDoodleImageView.Mask>() }
        for (segment in result.segmentResult.orEmpty()) {
            // A mask's index is the image it belongs to. Masks past the image count are skipped,
            // as are masks with no segmentation result or an empty URL, or whose download fails. A
            // later segment with the same name overwrites an earlier one.
            segment.maskList?.forEachIndexed { index, mask ->
                if (index < presets.size && mask.containSegRes && mask.url.isNotEmpty()) {
                    val bitmap: Bitmap? = ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(mask.url)
                    if (bitmap != null) {
                        presets[index][segment.name] = ValmeDexCustomDoodleImageView.BitmapMask(bitmap, 0f, 2, null)
                            .apply { segmentType = mask.type }
                    }
                }
            }
        }
        // The downloads happen before this point; the page and list updates are switched to the
        // main thread.
        withContext(Dispatchers.Main) {
            imageDataList.forEachIndexed { index, image ->
                val page = listModel.dataList.firstOrNull { it.imageId == image.name } ?: return@forEachIndexed
                // Presets from an earlier run are dropped, and resetHistory also discards anything
                // already drawn on the page.
                page.maskByType.clear()
                page.maskByType.putAll(presets[index])
                resetHistory(page)
            }
            listModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
            refreshMaskFlags()
            maskRepository.refreshHistoryStatus()
            stateModel.setVisible(false)
        }
    }

    /** Dims the types the current image has no preset mask for. */
    fun refreshMaskFlags() {
        // With no current page the map is empty, so all three flags come out true.
        val masks = listModel.currentItem?.maskByType ?: HashMap()
        // Each flag is true when its preset is missing. For example, a page with only a subject
        // mask gets loading false, enabled true and visible true.
        referenceComponent.loading.value = !masks.containsKey(ValmeDexReferenceMaskType.SUBJECT.value)
        referenceComponent.enabled.value = !masks.containsKey(ValmeDexReferenceMaskType.ONLY_FACE.value) &&
            !masks.containsKey(ValmeDexReferenceMaskType.FACE_WITH_HAIR.value)
        referenceComponent.visible.value = !masks.containsKey(ValmeDexReferenceMaskType.CLOTH.value)
    }

    /** Leaves the mask panel: drawing off, the pager and the toolbar back. */
    fun resetState() {
        // Drawing is switched off and paging is enabled again, so the user can swipe to other
        // images.
        maskComponent.setVisible(false)
        maskRepository.uploading.value = false
        listModel.userInputEnabled().value = true
        toolbarComponent.setInvisible(false)
    }

    /**
     * Two images with the default type give reference_type "smart" and image_count "2".
     */
    fun buildReportParams(): Map<String, String> = mapOf(
        "reference_type" to referenceType.value,
        "image_count" to listModel.dataList.size.toString())

    fun finishPage(fromBack: Boolean) {
        getActivity()?.finish()
    }

    /**
     * Exports and uploads the marked area of every image whose type is not smart, page by page,
     * and writes each image's type and uploads into the params; false when an upload failed.
     */
    suspend fun validate(params: ReferenceImageList): Boolean {
        // Images are matched to pages by index; extra pages have no image and are skipped.
        val images = params.referImageList ?: return true
        exporting = true
        try {
            // The loop works on a snapshot, so list changes made while it suspends do not affect
            // it.
            listModel.dataList.toList().forEachIndexed { index, page ->
                val image = images.getOrNull(index) ?: return@forEachIndexed
                // The type is written back for every image, including smart images, which keep
                // their old subjectUrl and maskUrl.
                image.referenceType = ValmeDexImageReferenceType.fromValue(page.currentType).value
                if (image.referenceType == ValmeDexImageReferenceType.SMART.value) return@forEachIndexed
                // Selecting the page and syncing maskRepository is done on the main thread so that
                // exportArea acts on this page.
                withContext(Dispatchers.Main) {
                    listModel.currentPosition.value = index
                    syncMaskRepository(index)
                }
                // The page is laid out and its image shown before it is exported.
                delay(PAGE_SETTLE_MS)
                val subject = exportArea("subject")
                // If the subject export fails, the mask export is skipped and the empty result
                // ends validation.
                val mask = if (subject.isEmpty()) "" else exportArea("mask")
                // An early false leaves the images before this one already updated in the params.
                if (mask.isEmpty()) return false
                image.subjectUrl = subject
                image.maskUrl = mask
            }
            return true
        } finally {
            // Reset on every exit, including return false and cancellation.
            exporting = false
        }
    }

    /**
     * A timeout gives null, which becomes an empty string, so callers treat a timeout the same as
     * a failed upload.
     */
    private suspend fun exportArea(type: String): String = withTimeoutOrNull(EXPORT_TIMEOUT_MS) {
        maskRepository.uploadMaskImage(type)
    } ?: ""

    private fun syncMaskRepository(position: Int) {
        maskRepository.position = position
        // An out-of-range position leaves the repository with no item.
        maskRepository.item = listModel.dataList.getOrNull(position)
    }

    private fun refreshCurrentPage() {
        // Does nothing with no current position or one past the list, for example while the list
        // is still empty.
        val position = listModel.currentPosition.value ?: return
        if (position in listModel.dataList.indices) {
            listModel.notifyChange(ValmeDexRecycleViewModel.NotifyItemChange(position))
        }
    }

    /** Each type but smart starts over from one entry: its preset mask, or nothing. */
    private fun resetHistory(page: ReferAreaItem) {
        page.maskHistory.clear()
        page.savedMaskHistory.clear()
        // Smart has no mask, so it gets no history, and the clear above removes any it had.
        for (type in ValmeDexImageReferenceType.values()) {
            if (type == ValmeDexImageReferenceType.SMART) continue
            val preset = when (type) {
                ValmeDexImageReferenceType.SUBJECT -> page.maskByType[ValmeDexReferenceMaskType.SUBJECT.value]
                // Face takes only the only_face preset; the with_hair mask is not used here.
                // Custom falls to null and starts empty.
                ValmeDexImageReferenceType.FACE -> page.maskByType[ValmeDexReferenceMaskType.ONLY_FACE.value]
                ValmeDexImageReferenceType.CLOTH -> page.maskByType[ValmeDexReferenceMaskType.CLOTH.value]
                else -> null
            }
            // The single entry is a one-mask list, or an empty list when there is no preset.
            page.maskHistory[type.value] = LinkedList(listOf(listOfNotNull(preset)))
            page.savedMaskHistory[type.value] = LinkedList()
        }
    }

    companion object {
        /**
         * PAGE_SETTLE_MS is how long validate waits per page before exporting; EXPORT_TIMEOUT_MS
         * limits each single upload.
         */
        const val PAGE_SETTLE_MS = 500L
        const val EXPORT_TIMEOUT_MS = 30_000L
    }
}
