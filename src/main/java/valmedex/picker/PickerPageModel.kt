/*
 * Page view model for a media picker that owns the tab component, the picked-item manager and the
 * navigator. When an item is picked while selectionFlag is true, it compresses every picked album
 * image through ImageCompressHelper callbacks and writes the new paths back into the selection
 * list. An atomic countdown then lets the last callback finish the activity with the selection as
 * its result. A HEIF/HEIC-to-JPEG pass runs only when the "klHeif2Jpg" switch is on. Toggling
 * selection mode reaches the album page's model through the tab list.
 */
package valmedex.picker

import android.app.Activity
import android.content.Intent
import app.valmedex.picker.ValmeDexPickerResult
import app.valmedex.picker.ValmeDexPickerResultItem
import cp.CacheDirProvider
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.picker.album.AlbumPickerPage
import com.velbeno.gifshow.valmedex.picker.album.ValmeDexPickerAlbumFragment
import com.velbeno.gifshow.valmedex.picker.album.ValmeDexPickerAlbumPageViewModel
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.FileDirUtils
import com.velbeno.utility.ImageCompressHelper
import com.velbeno.utility.KLogger
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import valmedex.tabs.ValmeDexTabComponent
import navigation.PickerNavigation
import service.ServiceLocator
import com.kwai.framework.preference.ValmeDexSwitchManager
import util.fileExtension
import util.isOneOf

class PickerPageModel : ValmeDexPageViewModel() {

    lateinit var pageManager: ValmeDexTabComponent
    lateinit var selectionModel: PickedItemManager
    lateinit var navigator: PickerNavigation.Navigator

    init {
        pageManager = ValmeDexTabComponent()
        selectionModel = PickedItemManager()
        navigator = PickerNavigation.Navigator()
        // Registered in init, so every pick on this manager can start the submit flow.
        selectionModel.addListener(object : PickerResultListener {
            override fun onPicked(item: ValmeDexPickerResultItem) {
                // A null flag counts as false, so no submit happens.
                if (selectionModel.selectionFlag.value == true) {
                    convertAndSubmit()
                }
            }

            override fun onCancelled(item: ValmeDexPickerResultItem) {
            }
        })
    }

    /**
     * Returns every selected item under "selected_result" with RESULT_OK. Without an activity,
     * nothing is set or finished.
     */
    fun finishWithResult() {
        val resultIntent = Intent()
        val resultData = ValmeDexPickerResult(selectionModel.items)
        resultIntent.putExtra("selected_result", resultData)
        getActivity()?.setResult(Activity.RESULT_OK, resultIntent)
        getActivity()?.finish()
    }

    fun findAlbumPage(): AlbumPickerPage? {
        // Takes the first tab whose fragment is the album fragment showing an AlbumPickerPage, or
        // returns null when there is none.
        return (pageManager.getUiData() as ValmeDexTabComponent.TabState).items.find {
            it.fragment is ValmeDexPickerAlbumFragment && it.fragment.getPage() is AlbumPickerPage
        }?.fragment?.getPage() as? AlbumPickerPage
    }

    /**
     * When picking is currently allowed this resets the album picker. Otherwise it turns picking
     * on in both the picked-item manager and the album listener, the reverse of resetPicker.
     */
    fun toggleAlbumSelection() {
        // A null canPick takes the else branch.
        if (selectionModel.canPick.value == true) {
            findAlbumPage()?.model()?.resetPicker()
        } else {
            findAlbumPage()?.model()?.let {
                it.pickedItemManager.canPick.value = true
                it.albumListener?.onSelectionModeChanged(true)
            }
        }
    }

    fun convertAndSubmit() {
        // 筛选图片类型 (fileType == 0)
        val imageItems = selectionModel.items.filter { it.isAlbumItem && it.fileType == 0 }
        // 筛选视频类型 (fileType == 1)
        val videoItems = selectionModel.items.filter { it.isAlbumItem && it.fileType == 1 }

        var allDone = imageItems.isEmpty()
        var canFinish = true

        // With no album images, the page finishes at once, even if videos are selected.
        if (imageItems.isEmpty()) {
            finishWithResult()
            return
        }

        // Without an activity, compression never starts and the page stays open.
        val ctx = getActivity() ?: return

        val params = selectionModel.params
        // One count per image: with 3 images, each skip, completion or error decrements it, and
        // whichever one reaches 0 finishes the page.
        val remaining = AtomicInteger(imageItems.size)
        var errorOccurred = false

        imageItems.forEachIndexed { index, item ->
            val path = item.localFilePath
            // An empty path counts as done, but it finishes the page only if no error has been
            // seen yet.
            if (path.isNullOrEmpty()) {
                if (remaining.decrementAndGet() == 0 && !errorOccurred) {
                    finishWithResult()
                }
                return@forEachIndexed
            }
            // Per image, maps the block number to the converted JPEG path. It is filled in
            // onBlockComplete and read in onComplete.
            var newPath: MutableMap<Int, String> = HashMap()
            ImageCompressHelper.getInstance().compress(
                ctx,
                FileDirUtils.getCompressDir(),
                path,
                params.getImageFileLimit().getMaxWidthRequirement(),
                params.getImageFileLimit().getMaxHeightRequirement(),
                params.getImageFileLimit().maxFileSize.toInt(),
                index,
                object : ImageCompressHelper.Callback {
                    override fun onBlockComplete(s: String?, blockNo: Int) {
                        if (ValmeDexSwitchManager.getBoolean("klHeif2Jpg", false) && s != null) {
                            heif2Jpg(s, path)?.let { newPath[blockNo] = it }
                        }
                    }

                    override fun onStart() {
                    }

                    override fun onComplete(s: String?, blockNo: Int) {
                        // A converted JPEG path wins over the compressor's output path.
                        val finalPath = newPath[blockNo] ?: s
                        if (!finalPath.isNullOrEmpty()) {
                            // The item is looked up by equality. If it is no longer in the list,
                            // the index is -1 and the new path is dropped.
                            val originalIndex = selectionModel.items.indexOf(item)
                            if (originalIndex >= 0) {
                                // Both the copied item and its AlbumMedia get the new path, so the
                                // two agree.
                                val updated = item.copy(localFilePath = finalPath)
                                (updated.albumItem as? AlbumMedia)?.path = finalPath
                                selectionModel.items[originalIndex] = updated
                            }
                        }

                        // The last callback finishes the page whether or not earlier images
                        // failed.
                        if (remaining.decrementAndGet() == 0) {
                            allDone = true
                            if (canFinish) finishWithResult()
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        // A failed image keeps its original path in the selection.
                        errorOccurred = true
                        if (remaining.decrementAndGet() == 0) {
                            allDone = true
                            if (canFinish) finishWithResult()
                        }
                    }
                })
        }

    }

    /**
     * Converts only when the original photoPath ends in heif or heic. It decodes the compressed
     * output and saves it as a .jpg with a random UUID name in the "klalbum" cache directory. It
     * returns that path, or null for other formats and on any decode or save exception.
     */
    private fun heif2Jpg(outputPath: String, photoPath: String): String? {
        KLogger.info("valmedex album heif2Jpg", "heif2Jpg outputPath=$outputPath photoPath=$photoPath")
        if (fileExtension(photoPath).isOneOf("heif", "heic")) {
            val dirPath = (ServiceLocator.get(-1504323719) as CacheDirProvider).dir("klalbum").absolutePath
            val uuid = UUID.randomUUID().toString()
            try {
                val newPath = "$dirPath/${uuid}.jpg"
                val bitmap = BitmapUtil.decodeFile(outputPath)
                BitmapUtil.saveToFile(
                    bitmap,
                    newPath,
                    100
                )
                // Frees the bitmap's pixels once saving has succeeded.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                KLogger.info("valmedex album heif2Jpg", "heif2Jpg success outputPath=$newPath")
                return newPath
            } catch (e: Exception) {
                KLogger.error(
                    "valmedex album heif2Jpg", "在将图片加载为bitmap的时候出错 ${e.message}"
                )
            }
        }
        // Reached for files that are not HEIF/HEIC and for failed conversions, and in both cases
        // null is returned.
        KLogger.info(
            "valmedex album heif2Jpg",
            "SelectImage onBlockComplete outputPath=$outputPath photoPath=$photoPath"
        )
        return null
    }
}
