package albumselect

import album.preview.ShareViewInfo
import androidx.fragment.app.Fragment
import app.media.AlbumItem
import preview.PreviewCallback
import preview.PreviewConfig

/** Keeps the album's selected list within the session's limits and tells listeners of changes. */
interface AlbumSelectController {
  fun addSelectListener(listener: SelectListener)

  fun removeSelectListener(listener: SelectListener)

  fun getSelectedList(): List<AlbumItem>?

  /** Returns true when the item was added. */
  fun addSelectItem(item: AlbumItem): Boolean

  /** Returns true when the item was selected and is now removed. */
  fun removeSelectItem(item: AlbumItem): Boolean

  /** Adds the item when it is not selected, else removes it; true when it was added. */
  fun toggleSelect(item: AlbumItem): Boolean

  fun toggleSelectAt(index: Int): Boolean

  fun setSelectedList(inputList: List<AlbumItem>?)

  fun swapSelectItem(fromIndex: Int, toIndex: Int)

  fun canSubmit(): Boolean

  /** Drops selected items whose files are gone; true when any was dropped. */
  fun filterUnExistSelectedFiles(): Boolean

  fun hasVideoSelected(): Boolean

  fun getFirstSelectedPath(): String?

  fun startPreview(
    fromFragment: Fragment,
    requestFrom: Int,
    prevData: List<AlbumItem>?,
    mediaInfo: Int,
    options: ShareViewInfo?,
    data: PreviewConfig?,
    data2: PreviewCallback?,
  )
}
