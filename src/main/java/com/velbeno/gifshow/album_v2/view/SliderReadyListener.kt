/*
 * Once the slider layout reports it is ready, flags the fragment's slider as ready and adds a
 * SliderStateListener for that fragment to the slider's state listeners.
 */
package com.velbeno.gifshow.album_v2.view

import com.velbeno.utility.KLogger
import slider.SliderLayout

class SliderReadyListener(
    val fragment : ElveNorFragmentV2,
    val sliderLayout : SliderLayout
) :
    SliderLayout.OnLayoutReadyListener {
    override fun onLayoutReady() {
        KLogger.e("AlbumAssetFragmentV2", "mSliderLayout onLayoutReady")
        fragment.isSliderLayoutReady = true

        // 注册滚动状态监听器
        sliderLayout.slider.sliderStateListeners.add(SliderStateListener(fragment))
    }
}
