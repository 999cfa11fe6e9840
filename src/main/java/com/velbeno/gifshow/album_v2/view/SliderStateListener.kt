/*
 * Reacts to slider callbacks for the album fragment. A scroll state change may hide the
 * selected-asset panel of the grandparent AlbumFragment. A drag start schedules the panel to be
 * shown again. A fling either resets the adapter items or scrolls it to the end. Each path tracks
 * a slide-in or slide-out event.
 */
package com.velbeno.gifshow.album_v2.view

import albumevent.AlbumEventTracker
import app.startup2.LogOptFlag
import album.asset.ShowContainerRunnable
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.home.AlbumHomeFragment
import com.velbeno.utility.KLogger
import kotlin.math.abs
import gallery.slider.SliderStateCallbacks

internal class SliderStateListener(private val fragment: ElveNorFragmentV2) :
    SliderStateCallbacks.Listener {

    var animationDelayMillis = 300L
    var lastHideTimeMillis = 0L
    var lastShowTimeMillis = 0L
    /**
     * Minimum gap in milliseconds before another hide: with 300, a change 200 ms after
     * lastShowTimeMillis is skipped, one 300 ms after passes.
     */
    var thresholdMillis = 300L

    override fun onScrollStateChanged() {
        fragment.isSliding = true
        (fragment.parentFragment as? AlbumHomeFragment)?.onSlideStart()

        val canScrollVertical =
            fragment.contentHolder().recyclerView?.canScrollVertically(-1) ?: false
        val canScrollHorizontal =
            fragment.contentHolder().recyclerView?.canScrollVertically(1) ?: false

        // Hides only when more pages exist, none is loading, the gap has passed and the list can
        // scroll both up and down. The slide-out event is tracked even if no AlbumFragment
        // grandparent exists.
        if (fragment.vm.albumHolder.pagination.hasMore &&
            fragment.vm.albumHolder.pagination.isLoading.not() &&
            System.currentTimeMillis() - lastShowTimeMillis >= thresholdMillis &&
            canScrollVertical && canScrollHorizontal
        ) {
            (fragment.parentFragment?.parentFragment as? AlbumFragment)?.let {
                lastHideTimeMillis = System.currentTimeMillis()
                lastShowTimeMillis = System.currentTimeMillis()
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("AlbumAssetFragmentV2", "onScrollStateChanged hide container")
                }
                it.selectedAssetPanel()?.hide(
                    animation = false,
                    forceCollapse = false,
                    animationDuration = 450
                )
            }
            AlbumEventTracker.tracker.trackSlideOut(fragment)
        }
    }

    override fun onDragStart(sliderState: Float) {
        fragment.isSliding = false
        fragment.mAssetListAdapter.resetItems()
        if (fragment.vm.albumHolder.pagination.hasMore &&
            fragment.vm.albumHolder.pagination.isLoading.not()
        ) {
            (fragment.parentFragment?.parentFragment as? AlbumFragment)?.let {
                // The panel is shown 300 ms later by ShowContainerRunnable, which receives this
                // listener. Nothing is scheduled if the list is null.
                fragment.contentHolder().recyclerView?.postDelayed(
                    ShowContainerRunnable(this, it, fragment),
                    300L
                )
            }
        }
        AlbumEventTracker.tracker.trackSlideIn(fragment)
        fragment.syncSelection()
    }

    override fun onFling(sliderState: Float, yVel: Float) {
        // Flings with a speed up to 100 in either direction count as slide-in. needsReset is read
        // before resetItems, so selection syncs only when a reset was needed.
        if (abs(yVel) <= 100.0f) {
            val needsRefresh = fragment.mAssetListAdapter.needsReset()
            fragment.mAssetListAdapter.resetItems()
            AlbumEventTracker.tracker.trackSlideIn(fragment)
            if (needsRefresh) {
                fragment.syncSelection()
            }
        } else {
            fragment.mAssetListAdapter.scrollToEnd()
            AlbumEventTracker.tracker.trackSlideOut(fragment)
        }
    }
}
