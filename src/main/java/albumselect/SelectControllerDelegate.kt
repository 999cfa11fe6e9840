package albumselect

import album.preview.ShareViewInfo
import albumdelegate.PreloadListener
import androidx.fragment.app.Fragment
import app.livedata.list.ObservableList
import app.media.AlbumHolder
import app.media.AlbumItem
import app.media.UnavailableMedia
import com.velbeno.gifshow.album.vm.viewdata.DataType
import com.velbeno.utility.KLogger
import preview.PreviewCallback
import preview.PreviewConfig
import java.io.File
import java.util.Collections

/**
 * The album's select controller: keeps the selected list (observable), checks each new item
 * against the limits of [albumHolder] and the host's [preloadListener], and tells the listeners
 * of [selectNotifier] of every change. Call it on the main thread.
 */
open class SelectControllerDelegate @JvmOverloads constructor(
  val albumHolder: AlbumHolder,
  var preloadListener: PreloadListener? = null,
) : AlbumSelectController {

  val selectNotifier = SelectNotifier()

  private val selectedListHolder = ObservableList<AlbumItem>()

  fun getSelectedListHolder(): ObservableList<AlbumItem> = selectedListHolder

  fun getSelectIndex(item: AlbumItem): Int = selectedListHolder.list?.indexOf(item) ?: -1

  /** The summed duration of the selected items. */
  fun getSelectedDuration(): Long = selectedListHolder.list?.sumOf { it.duration } ?: 0L

  /**
   * 0 and no text when the item can be added. Otherwise a negative code and the text to show:
   * -1 the count limit, -2 bad media, -3 the duration limits (the longest, the shortest), -4 the file's
   * size or a picture's width and height.
   */
  fun getCheckStatus(item: AlbumItem): Pair<Int, String?> {
    val limit = albumHolder.limitOptions
    val selected = selectedListHolder.list?.filter { it !is UnavailableMedia } ?: emptyList()
    if (limit.mediaCheckDelegate.isBadMediaInfo(item)) {
      return Pair(-2, "")
    }
    // the host's checker takes the picked videos' count first, then the pictures' (as ElveNorViewModel
    // hands them to doIReachMaxSelectCount)
    val checkerAlert = limit.selectCountChecker?.shouldIBlockTheNextChoiceAndShowToast(
      selected.count { it.dataType == DataType.VIDEO }, selected.count { it.dataType == DataType.IMAGE }, item.dataType)
    if (checkerAlert != null) {
      return Pair(-1, checkerAlert)
    }
    if (selected.size >= limit.maxSelectCount || preloadListener?.isPickerOpen() == true) {
      return Pair(-1, limit.maxSelectAlert ?: "")
    }
    if (item.isVideoType() && getSelectedDuration() + item.duration > limit.maxDuration) {
      return Pair(-3, limit.maxDurationAlert ?: "")
    }
    if (item.isVideoType() && item.duration < limit.minDuration) {
      return Pair(-3, limit.minDurationAlert ?: "")
    }
    if (File(item.path).length() > limit.maxFileSize) {
      return Pair(-4, limit.maxSizeAlert ?: "")
    }
    if (!item.isVideoType() && item.width > 0 && (item.width < limit.minWidth || item.height < limit.minHeight)) {
      return Pair(-4, "")
    }
    return Pair(0, null)
  }

  override fun addSelectListener(listener: SelectListener) {
    selectNotifier.listeners.add(listener)
  }

  override fun removeSelectListener(listener: SelectListener) {
    selectNotifier.listeners.remove(listener)
  }

  override fun getSelectedList(): List<AlbumItem>? = selectedListHolder.list

  /** A placeholder ([UnavailableMedia]) holds its slot without the media checks. */
  override fun addSelectItem(item: AlbumItem): Boolean {
    if (getSelectIndex(item) >= 0 || (item !is UnavailableMedia && getCheckStatus(item).first != 0)) {
      return false
    }
    val index = selectedListHolder.size
    selectedListHolder.add(item, index)
    selectNotifier.notifyItemAdded(item, index)
    return true
  }

  override fun removeSelectItem(item: AlbumItem): Boolean {
    val index = getSelectIndex(item)
    if (index < 0 || !selectedListHolder.removeAt(index)) {
      return false
    }
    selectNotifier.notifyItemRemoved(item, index)
    albumHolder.mainFragmentListeners.forEach { it?.onSelectItemRemoved(item) }
    return true
  }

  override fun toggleSelect(item: AlbumItem): Boolean =
    if (removeSelectItem(item)) false else addSelectItem(item)

  override fun toggleSelectAt(index: Int): Boolean {
    val item = selectedListHolder.get(index) ?: return false
    return removeSelectItem(item)
  }

  override fun setSelectedList(inputList: List<AlbumItem>?) {
    val list = inputList?.toList() ?: emptyList()
    selectedListHolder.replaceAll(list)
    selectNotifier.notifySelectedListSet(list)
  }

  override fun swapSelectItem(fromIndex: Int, toIndex: Int) {
    val list = selectedListHolder.list ?: return
    if (fromIndex !in list.indices || toIndex !in list.indices) {
      return
    }
    Collections.swap(list, fromIndex, toIndex)
    selectedListHolder.value?.let {
      it.lastIndex = fromIndex
      it.anchorIndex = toIndex
      it.updateType = com.velbeno.gifshow.base.livedata.UpdateType.SWAP
    }
    selectedListHolder.refresh()
    selectNotifier.notifyItemSwapped(fromIndex, toIndex)
  }

  override fun canSubmit(): Boolean {
    val selected = selectedListHolder.list?.filter { it !is UnavailableMedia } ?: emptyList()
    return selected.size >= albumHolder.limitOptions.minSelectedCount &&
      getSelectedDuration() <= albumHolder.limitOptions.maxDuration
  }

  override fun filterUnExistSelectedFiles(): Boolean {
    var removed = false
    selectedListHolder.list?.toList()
      ?.filter { it !is UnavailableMedia && (it.path == null || !File(it.path).exists()) }
      ?.forEach { removed = removeSelectItem(it) || removed }
    return removed
  }

  override fun hasVideoSelected(): Boolean = selectedListHolder.list?.any { it.isVideoType() } ?: false

  override fun getFirstSelectedPath(): String? = selectedListHolder.list?.firstOrNull()?.path

  /** Hands the preview to the host, which opens it. */
  override fun startPreview(
    fromFragment: Fragment,
    requestFrom: Int,
    prevData: List<AlbumItem>?,
    mediaInfo: Int,
    options: ShareViewInfo?,
    data: PreviewConfig?,
    data2: PreviewCallback?,
  ) {
    KLogger.i(TAG, "startPreview: requestFrom=$requestFrom, index=$mediaInfo")
    preloadListener?.onPreview(mediaInfo, prevData ?: selectedListHolder.list)
  }

  /** Drops the listeners and the selection when the session ends. */
  fun release() {
    selectNotifier.listeners.clear()
    selectedListHolder.replaceAll(emptyList())
  }

  companion object {
    private const val TAG = "AlbumSelectControllerImpl"
  }
}
