package albumselect

import app.media.AlbumItem

/** Told of each change to the album's selected list. */
interface SelectListener {
  fun onSelectItemAdded(item: AlbumItem, index: Int)

  fun onSelectItemRemoved(item: AlbumItem, index: Int)

  fun onSelectItemSwapped(fromIndex: Int, toIndex: Int)

  fun onSelectedListSet(list: List<AlbumItem>)
}
