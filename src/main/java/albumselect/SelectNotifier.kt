package albumselect

import app.media.AlbumItem
import java.util.concurrent.CopyOnWriteArrayList

/** Passes each change of the selected list on to every listener, in the order they were added. */
class SelectNotifier {
  val listeners: MutableList<SelectListener> = CopyOnWriteArrayList()

  fun notifyItemAdded(item: AlbumItem, index: Int) {
    listeners.forEach { it.onSelectItemAdded(item, index) }
  }

  fun notifyItemRemoved(item: AlbumItem, index: Int) {
    listeners.forEach { it.onSelectItemRemoved(item, index) }
  }

  fun notifyItemSwapped(fromIndex: Int, toIndex: Int) {
    listeners.forEach { it.onSelectItemSwapped(fromIndex, toIndex) }
  }

  fun notifySelectedListSet(list: List<AlbumItem>) {
    listeners.forEach { it.onSelectedListSet(list) }
  }
}
