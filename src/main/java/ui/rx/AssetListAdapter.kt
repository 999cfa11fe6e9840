package ui.rx

import adapter.ItemAdapter
import album.viewmodel2.ElveNorViewModel
import albumoption.PackageListAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.album3.ViewBinderOption
import app.media.AlbumItem
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder
import com.velbeno.gifshow.album.viewbinder.DefaultElveNorItemViewBinder
import com.velbeno.gifshow.models.AlbumMedia
import java.io.File

/**
 * The album grid's adapter: [items] are the media of one tab, [mList] what the grid shows of them
 * (those the [condition] accepts, numbered from [startIndex]). Each cell is made and bound by the
 * item view binder the album was opened with; a tap on a cell goes to [onItemClick]. The cell's
 * pick number, mask and check mark follow the view model's selected list.
 */
abstract class AssetListAdapter(
  private val hostFragment: Fragment,
  private val viewModel: ElveNorViewModel,
  enabled: Boolean,
  private val startIndex: Int,
  /** The side of a cell in pixels. */
  private val fixedSize: Int,
  totalSize: Int,
  private val condition: PackageListAction?,
  /** Whether the grid begins with a take-photo cell; this grid has none, so it stays false. */
  val showSystemCamera: Boolean,
  /** The tab's media type (AlbumTypeMapper). */
  val currentType: Int,
  /** 0 a grid of square cells. */
  val displayMode: Int,
) : ItemAdapter<AlbumItem, AssetListAdapter.AssetViewHolder>() {

  /** The tab's media. */
  val items: MutableList<AlbumItem> = ArrayList(totalSize.coerceIn(0, 1024))

  /** What the grid shows. */
  val mList: MutableList<AlbumItem> = ArrayList()

  /** Filled while [mList] is rebuilt. */
  val mTempList: MutableList<AlbumItem> = ArrayList()

  /** A shown item's place in [mList], by the item. */
  private val indexes = HashMap<AlbumItem, Int>()

  private var listEnabled = enabled

  /** Told of a tap on the cell at a position of [mList]. */
  var onItemClick: ((position: Int, item: AlbumItem) -> Unit)? = null

  open fun getEnabled(): Boolean = listEnabled

  open fun setEnabled(enabled: Boolean) {
    listEnabled = enabled
  }

  open fun logMessage(message: String) {}

  /** Drops what the shown list knew of its items: their pick state is read again on binding. */
  fun resetItems() {
    for (item in items) {
      if (item is AlbumMedia) {
        item.selected = false
      }
    }
  }

  fun resetIndexes() {
    indexes.clear()
  }

  /** Rebuilds the shown list from [list]: the items the condition accepts, numbered in order. */
  fun updateIndexes(list: List<AlbumItem>) {
    mTempList.clear()
    for (item in list) {
      if (condition == null || condition.accept(item)) {
        if (item is AlbumMedia) {
          item.position = startIndex + mTempList.size
        }
        indexes[item] = mTempList.size
        mTempList.add(item)
      }
    }
    mList.clear()
    mList.addAll(mTempList)
    mTempList.clear()
  }

  /** Marks each shown item from [from] on as picked or not; notifies those cells when asked. */
  fun refreshItemInfo(notify: Boolean, from: Int) {
    val selected = viewModel.getSelectedList() ?: emptyList()
    for (i in from until mList.size) {
      mList[i].setSelected(selected.contains(mList[i]))
    }
    if (notify && from < mList.size) {
      notifyItemRangeChanged(from, mList.size - from, PAYLOAD_SELECTION)
    }
  }

  /** Whether the cells from [from] on can still be picked; notifies those cells when asked. */
  fun refreshGroupInfo(notify: Boolean, from: Int) {
    if (notify && from < mList.size) {
      notifyItemRangeChanged(from, mList.size - from, PAYLOAD_SELECTION)
    }
  }

  fun notifyListInfoChanged() {
    logMessage("notifyListInfoChanged size=${mList.size}")
  }

  fun indexOf(item: AlbumItem): Int = indexes[item] ?: -1

  override fun getItemCount(): Int = mList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
    val binder = ViewBinderOption.of(hostFragment)
      .create(AbsElveNorItemViewBinder::class.java, DefaultElveNorItemViewBinder::class.java, hostFragment, viewType)
    val view = binder.createView(LayoutInflater.from(parent.context), parent, null)
    binder.bindViews(view)
    binder.adjustItemView(view, fixedSize)
    return AssetViewHolder(view, binder)
  }

  override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
    onBindViewHolder(holder, position, emptyList())
  }

  override fun onBindViewHolder(holder: AssetViewHolder, position: Int, payloads: List<Any>) {
    val item = mList[position]
    val binder = holder.binder
    binder.onViewRecycled(holder)
    if (payloads.isEmpty()) {
      binder.thumbnailView?.bindFile(File(item.path), fixedSize, fixedSize, null)
      binder.setDuration(if (item.isVideoType) item.duration else -1L)
      // a video whose length is not known shows the play icon in place of its duration
      binder.togglePlayIcon(item.isVideoType && item.duration <= 0)
      holder.itemView.setOnClickListener {
        val at = holder.bindingAdapterPosition
        if (at != RecyclerView.NO_POSITION && listEnabled) {
          onItemClick?.invoke(at, mList[at])
        }
      }
    }
    val pickIndex = viewModel.getSelectedList()?.indexOf(item) ?: -1
    val picked = pickIndex >= 0
    binder.nameView?.text = if (picked) (pickIndex + 1).toString() else ""
    binder.selectedMask?.visibility = if (picked) View.VISIBLE else View.GONE
    binder.maskView?.visibility = if (picked) View.VISIBLE else View.GONE
    binder.checkView?.visibility = if (picked) View.VISIBLE else View.GONE
    // the custom album's binder hands its unable_select_mask through setItemView
    (binder.unableSelectMask ?: binder.itemView)?.visibility =
      if (!picked && viewModel.checkSelectable(item) != null) View.VISIBLE else View.GONE
    binder.onBindViewHolder(this, position, payloads, viewModel)
  }

  class AssetViewHolder(view: View, val binder: AbsElveNorItemViewBinder) : RecyclerView.ViewHolder(view)

  companion object {
    const val PAYLOAD_SELECTION = "selection"
  }
}
