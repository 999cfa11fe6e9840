/*
 * Handles a tap on an album grid item by deciding whether the tapped media may fill the first
 * selected slot that holds an UnavailableMedia, then either hands it to the album fragment's
 * select callback or selects it itself, after scrolling the selected strip if needed. Eligibility
 * comes from the view model's select controller and a per-slot video duration limit in the custom
 * option bundle. A static isSelecting flag on the item binder blocks further taps while a deferred
 * select is pending. Only toSelect and the missing-recycler-view branch clear that flag.
 */
package app.album.click

import android.view.View
import app.toast2.ToastFactory
import app.media.UnavailableMedia
import com.kwai.kling.R
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.selected.SelectedAssetPanel
import com.velbeno.gifshow.album.viewbinder.MultiSelectElveNorItemViewBinder
import com.velbeno.gifshow.album.viewbinder.MultiSelectSelectedItemViewBinder
import com.velbeno.gifshow.album_v2.api.IAssetFragment
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import interpolator.NoopAnimatorListener
import album.report.AlbumInnerUtil
import album.report.ScreenUtils
import album.viewmodel2.ElveNorViewModel

class AlbumItemClickListener(
    val viewModel: ElveNorViewModel?,
    val binder: MultiSelectElveNorItemViewBinder
) : View.OnClickListener {
    /**
     * Ends with no effect when there is no view model, when a deferred select is still pending, or
     * when the view has no AlbumMedia tag.
     */
    override fun onClick(v: View?) {
        val viewModel = viewModel ?: return
        if (MultiSelectElveNorItemViewBinder.isSelecting) return
        val media = v?.getTag(R.id.ksa_media_item) as? AlbumMedia ?: return
        val items = viewModel.getSelectedItems()
        // The result is -1 when the list is null or holds no UnavailableMedia, and then nothing
        // past the selectability check runs. Otherwise it serves as the slot to fill, the index
        // into the duration limit array and the scroll target.
        val unknownMediaIndex = items?.indexOfFirst { it is UnavailableMedia } ?: -1
        // Looks up the media from the fragment's type, the adapter position (0 when there is no
        // holder) and the asset source. Only the check below uses it; the tagged media is what
        // gets selected.
        val targetMedia = viewModel.findMedia((binder.getFragment() as IAssetFragment).type, binder.getViewHolder()?.adapterPosition ?: 0, (binder.getFragment() as IAssetFragment).getAssetSource())
        val checkStatus = targetMedia?.let { viewModel.selectController.checkSelectable(targetMedia) }
        var isSelectable = true
        // A nonzero first value blocks selection and shows the optional second value as a toast. A
        // null targetMedia blocks nothing here.
        if (targetMedia != null && checkStatus!!.first != 0) {
            checkStatus.second?.let { ToastFactory.makePlain(it) }
            KLogger.f("ElveNorViewModel", "checkMediaSelectable: media=$targetMedia, checkStatus=$checkStatus, return false")
            isSelectable = false
        }
        if (isSelectable && unknownMediaIndex >= 0) {
            if (media.isVideo()) {
                // Reads the limit at unknownMediaIndex from the long array stored under
                // durationLimitKey. When there is no bundle or no array, the limit is
                // Long.MAX_VALUE, so no video is rejected.
                val maxDurationSec = viewModel.getAlbumOptions().getCustomOption().getBundle()?.let { it.getLongArray(MultiSelectSelectedItemViewBinder.durationLimitKey())?.get(unknownMediaIndex) } ?: Long.MAX_VALUE
                if (media.duration > maxDurationSec) {
                    ToastFactory.makePlain(ScreenUtils.getStringById(2131832340, AlbumInnerUtil.formatDurationSeconds(maxDurationSec)))
                    isSelectable = false
                }
            }
            if (isSelectable) {
                // When the fragment's grandparent is an AlbumFragment, selection is handed to its
                // media select listener and the click ends. If the view holder or the listener is
                // missing, the click also ends with nothing selected.
                if (viewModel.getAlbumOptions().getUiOption().isSelectCallbackEnabled() && !binder.skipSelectCallback) {
                    val albumFragment = binder.getFragment().parentFragment?.parentFragment as? AlbumFragment
                    if (albumFragment != null) {
                        val adapterPosition = binder.getViewHolder()?.adapterPosition ?: return
                        val albumMediaSelectController = albumFragment.getMediaSelectListener() ?: return
                        albumMediaSelectController.onMediaSelected(adapterPosition, media, unknownMediaIndex, true)
                        return
                    }
                }
                val albumFragment = binder.getFragment().parentFragment?.parentFragment as? AlbumFragment
                if (albumFragment != null && unknownMediaIndex >= 0) {
                    // Set before scrolling so that taps made during the animation are dropped by
                    // the check at the top. toSelect clears it.
                    MultiSelectElveNorItemViewBinder.isSelecting = true
                    val toSelect = {
                        MultiSelectElveNorItemViewBinder.isSelecting = false
                        viewModel.selectMedia(media, unknownMediaIndex)
                        if (viewModel.getAlbumOptions().getUiOption().getSelectedCount() > 0) {
                            // Moves the selected container to the slot after the one just filled.
                            albumFragment.getSelectedContainer().scrollToSlot(unknownMediaIndex + 1)
                            albumFragment.refreshSelectedPanel()
                        }
                    }
                    // The flag is reset here, or every later tap would be ignored.
                    val recyclerView = albumFragment.getSelectedPanel()?.getRecyclerView() ?: run {
                        MultiSelectElveNorItemViewBinder.isSelecting = false
                        return
                    }
                    // Scroll the selected strip so that the target slot is visible before selecting
                    val panel = SelectedAssetPanel
                    val itemWidth = panel.itemSize() + panel.itemSpacing()
                    // Target end offset for the slot. For example, padding 10, item 50 and spacing
                    // 10 give itemWidth 60, so index 1 gives 10 + 3*60 - 10 = 180.
                    val curScrollOffset = panel.startPadding() + (unknownMediaIndex + 2) * itemWidth - panel.itemSpacing()
                    val curRight = recyclerView.computeHorizontalScrollOffset()
                    val recyclerViewWidth = recyclerView.computeHorizontalScrollExtent()
                    val distance1 = curRight - curScrollOffset
                    val distance2 = curRight + recyclerViewWidth
                    // Traces with a target of 180: offset 0 and extent 300 give -180 + 120 = -60,
                    // so select at once. Offset 200 gives 20 + 120 = 140, so scroll back 140.
                    // Offset 0 and extent 100 give 80 + scrollExtra forward.
                    val scrollBy = if (distance2 > curScrollOffset) {
                        distance1 + itemWidth * 2
                    } else {
                        -(curRight - curScrollOffset) - recyclerView.computeHorizontalScrollExtent() + binder.scrollExtra
                    }
                    if (scrollBy > 0) {
                        recyclerView.smoothScrollBy(if (distance2 > curScrollOffset) -scrollBy else scrollBy, 0, NoopAnimatorListener())
                        // Selection waits for MultiScrollListener to call toSelect.
                        recyclerView.addOnScrollListener(MultiSelectElveNorItemViewBinder.MultiScrollListener(toSelect))
                    } else {
                        toSelect()
                    }
                }
            }
        }
    }
}
