/*
 * Lifecycle observer that, when the owner is destroyed, detaches the delete-confirm overlay from
 * its container and clears the page's reference to it.
 */
package com.velbeno.gifshow.valmedex.my.draft

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import draftbox.KLingDraftBoxViewModel

/**
 * 负责在页面销毁时移除删除确认弹层。
 *
 * @property container 放置弹层的容器视图。
 * @property overlay 待移除的弹层视图。
 * @property page 页面 ViewModel。
 */
class DeleteConfirmOverlayObserver(
    val container: ViewGroup,
    val overlay: FrameLayout,
    val page: KLingDraftBoxViewModel
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val host = container
        host.removeView(overlay)
        // Cleared after removal so the page no longer points at a view that has left the
        // hierarchy.
        page.deleteConfirmOverlay = null
    }
}
