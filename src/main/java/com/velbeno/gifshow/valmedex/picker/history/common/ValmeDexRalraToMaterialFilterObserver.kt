/*
 * Ties a material filter overlay to a lifecycle owner. On stop, the overlay is closed through the
 * view model if it is visible, and on destroy it is detached from its parent container. The
 * observer must be added to the owner's lifecycle to get these callbacks.
 */
package com.velbeno.gifshow.valmedex.picker.history.common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.assets.filter.ValmeDexMaterialFilterPageViewModel

/**
 * 筛选面板生命周期观察者：停止时关闭可见的筛选面板，销毁时从父容器移除面板。
 */
internal class ValmeDexRalraToMaterialFilterObserver(
    private val overlayView: FrameLayout,
    private val filterViewModel: ValmeDexMaterialFilterPageViewModel,
    private val parentContainer: ViewGroup,
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        // When PatchProxy reports the call as handled, the default body is skipped.
        if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexRalraToMaterialFilterObserver::class.java, "1")) {
            return
        }
        // A hidden overlay needs no dismissal, so stopping with the panel closed does nothing.
        if (overlayView.visibility == View.VISIBLE) {
            filterViewModel.dismissFilter()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexRalraToMaterialFilterObserver::class.java, "2")) {
            return
        }
        // Any exception from removeView is caught and ignored, so destruction never fails here.
        try {
            parentContainer.removeView(overlayView)
        } catch (e: Exception) {
        }
    }
}
