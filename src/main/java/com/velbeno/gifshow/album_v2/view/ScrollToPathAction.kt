/*
 * Runs as the callback for a path-to-position lookup. A -1 position logs an error and may refresh
 * the list. Any other position scrolls the fragment's list there once the list has a height, then
 * marks a scroll as pending and refreshes. onScrollFinished runs for every non-negative-one
 * position.
 */
package com.velbeno.gifshow.album_v2.view

import app.startup2.LogOptFlag
import album.asset.ScrollToPositionRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbeno.gifshow.album_v2.model.LoadState
import com.velbeno.utility.KLogger
import util.MainThreadRunner

/**
 * 按路径查到的位置滚动列表；未找到且加载已结束时刷新列表。
 */
internal class ScrollToPathAction(
    private val path: String,
    private val fragment: ElveNorFragmentV2
) : (Int?) -> Unit {

    override fun invoke(position: Int?) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("AlbumAssetFragmentV2", "scrollToPath QMediaPosition: $position")
        }
        // The list is refreshed only when loading is SUCCESS or FAILED. While data is still
        // loading, a missing path is just logged.
        if (position == -1) {
            KLogger.error("AlbumAssetFragmentV2", "getQMediaPositionByPath not found the path=$path")
            if (listOf(LoadState.SUCCESS, LoadState.FAILED).contains(
                    fragment.mediaPageViewModel?.dataStateFlow?.value?.state
                )
            ) {
                fragment.refreshList()
            }
            return
        } else {
            val height = fragment.contentHolder().recyclerView?.height ?: 0
            // A zero height means the list has no size yet, so no scroll is made, but
            // onScrollFinished still runs.
            if (height != 0) {
                val pos: Int = position!!
                val itemHeight = fragment.itemHeight
                val visibleRows = height / itemHeight
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug(
                        "AlbumAssetFragmentV2",
                        "scrollToPosition() called with: position = [$pos], height = [$height], itemHeight = [$itemHeight]"
                    )
                }
                val layoutManager = fragment.contentHolder().recyclerView?.layoutManager as LinearLayoutManager
                // Example: height 1200 and itemHeight 300 give 4 visible rows. With spanCount 4,
                // pos 20 exceeds 16, so offset 2*4+20 = 28 is posted to ScrollToPositionRunnable 1
                // ms later instead of scrolling directly.
                if (pos > visibleRows * fragment.spanCount || pos < layoutManager.J() || fragment.isScrollLocked.value) {
                    val offset = (visibleRows / 2) * fragment.spanCount + pos
                    KLogger.debug(
                        "AlbumAssetFragmentV2",
                        "real scrollToPosition : [$offset] visibleRows = [$visibleRows] getItemCount = [${fragment.mAssetListAdapter.itemCount - 1}]"
                    )
                    MainThreadRunner.postDelayed(
                        ScrollToPositionRunnable(fragment, offset, pos),
                        1L
                    )
                } else {
                    fragment.scrollToItem(pos)
                }

                // These steps run after either scroll branch.
                fragment.isPendingScroll = true
                fragment.scrollCallback?.onScrollRequested()
                fragment.refreshList()
            }
            fragment.onScrollFinished()
        }
    }
}
