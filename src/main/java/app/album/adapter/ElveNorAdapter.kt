/*
 * Splices pages of album media into the list adapter and animates the change with a DiffUtil diff.
 * update replaces a range of items, lets the inherited helpers rebuild mList, snapshots that
 * result as the list to show, then puts the old mList back. The diff between the two snapshots is
 * computed on Dispatchers.Default. On the main thread, mList is then swapped to the new snapshot
 * just before dispatchUpdatesTo. Logging goes through logMessage.
 */
package app.album.adapter

import util.MainThreadRunner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import albumoption.PackageListAction
import album.viewmodel2.ElveNorViewModel
import app.media.AlbumItem
import app.startup2.LogOptFlag
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import album.report.AlbumTypeMapper
import ui.rx.AssetListAdapter
import albumpage.AlbumTypeProvider
import app.album.media.MediaDiffUtils

class ElveNorAdapter(
    val fragment: Fragment,
    mViewModel: ElveNorViewModel,
    private var enabled: Boolean,
    startIndex: Int,
    fixedSize: Int,
    totalSize: Int,
    condition: PackageListAction?,
    showSystemCamera: Boolean,
    currentType: Int,
    displayMode: Int,
) : AssetListAdapter(fragment, mViewModel, enabled, startIndex, fixedSize, totalSize, condition, showSystemCamera, currentType, displayMode) {

    private val startIndex: Int = startIndex

    override fun getEnabled(): Boolean {
        return this.enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Writes nothing when the fragment is not an AlbumTypeProvider; otherwise the message is
     * tagged with the mapped album type name and the current thread name, which shows which
     * dispatcher ran each step.
     */
    override fun logMessage(message: String) {
        (fragment as? AlbumTypeProvider)?.let {
            val albumTypeValue = it.type
            val typeName = AlbumTypeMapper.getTypeName(albumTypeValue)
            val threadName = Thread.currentThread().name
            KLogger.f("AlbumAssetAdapterV2", "$message...type=$typeName, thread=$threadName")
        }
    }

    suspend fun update(newList: List<AlbumMedia>, offset: Int, total: Int) {
        val startTime = System.currentTimeMillis()
        logMessage("update START: list size=${newList.size}")
        val list = this.items
        // The range is clamped to the list: offset=-2, total=50 on a 30-item list replaces
        // subList(0, 30), the whole list, with newList, while offset=10, total=20 replaces items
        // 10 to 19 only.
        list.subList(offset.coerceAtLeast(0), total.coerceAtMost(list.size)).apply {
            clear()
            addAll(newList)
        }
        // Snapshot of what the cells show now; it becomes the old side of the diff.
        val oldList = this.mList.toList()
        this.mList.clear()
        this.mTempList.clear()
        resetItems()
        resetIndexes()
        updateIndexes(items)
        // The cells keep showing the old list until the diff is dispatched: a layout that runs
        // while the diff is calculated must not see a count the adapter has not announced.
        val shownList = this.mList.toList()
        this.mList.clear()
        this.mList.addAll(oldList)
        val message = "update PROCESSING: handle list cost=${MainThreadRunner.elapsedMillis(startTime)}ms, old size=${oldList.size}, new size=${shownList.size}"

        (fragment as? AlbumTypeProvider)?.let {
            val albumTypeValue = it.type
            // Only written when the log option flag is switched on
            if (LogOptFlag.logOptFlag != 0) {
                val typeName = AlbumTypeMapper.getTypeName(albumTypeValue)
                val threadName = Thread.currentThread().name
                KLogger.a("AlbumAssetAdapterV2", "$message...type=$typeName, thread=$threadName")
            }
        }

        // The diff is calculated off the main thread, then dispatched on it
        val diffResult = withContext(Dispatchers.Default) {
            val result = androidx.recyclerview.widget.DiffUtil.calculateDiff(
                DiffCallback(oldList, shownList)
            )
            logMessage("update PROCESSING: calculate diff cost=${MainThreadRunner.elapsedMillis(startTime)}ms")
            result
        }

        withContext(Dispatchers.Main) {
            // The new list is installed in the same main-thread block as dispatchUpdatesTo, so the
            // item count changes exactly when the notifications announce it.
            this@ElveNorAdapter.mList.clear()
            this@ElveNorAdapter.mList.addAll(shownList)
            diffResult.dispatchUpdatesTo(this@ElveNorAdapter)
            logMessage("update FINISH: notify cost=${MainThreadRunner.elapsedMillis(startTime)}ms")
        }
    }

    companion object

    class DiffCallback(
        private val oldList: List<AlbumItem>,
        private val newList: List<AlbumItem>
    ) : DiffUtil.Callback() {

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            val oldItem = oldList[oldIndex]
            val newItem = newList[newIndex]
            // Media pairs use the media-specific content check; any other pair falls back to
            // objectEquals.
            return if (oldItem is AlbumMedia && newItem is AlbumMedia) {
                MediaDiffUtils.areContentsTheSame(oldItem, newItem)
            } else {
                newItem.objectEquals(oldItem)
            }
        }

        override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
            // Identity is plain equality, so an equal pair whose contents differ is reported as a
            // change rather than a removal and insertion.
            return oldList[oldIndex] == newList[newIndex]
        }
    }
}
