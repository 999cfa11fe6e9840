/*
 * When the slider layout reports ready, marks the fragment's layout as ready and adds a new
 * SliderStateListener to the slider; each ready call adds one more listener.
 */
package com.velbeno.gifshow.album_v2.view

import com.velbeno.utility.KLogger
import gallery.slider.SliderLayout

/**
 * 布局就绪监听，就绪后注册 SliderStateListener。
 */
internal class SliderLayoutListener(
    private val fragment: ElveNorFragmentV2,
    private val sliderLayout: SliderLayout
) : SliderLayout.Listener {

    override fun onLayoutReady() {
        KLogger.info("AlbumAssetFragmentV2", "mSliderLayout onLayoutReady")
        fragment.layoutReady = true
        sliderLayout.slider.sliderStateListeners.add(SliderStateListener(fragment))
    }
}
