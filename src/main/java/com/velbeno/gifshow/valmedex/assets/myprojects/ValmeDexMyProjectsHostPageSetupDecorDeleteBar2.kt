/*
 * Removes a delete bar from its parent view when the observed lifecycle reaches destroy, so the
 * bar does not stay attached after its owner is gone.
 */
package com.velbeno.gifshow.valmedex.assets.myprojects

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kwai.robust.PatchProxy

class ValmeDexMyProjectsHostPageSetupDecorDeleteBar2(
    private val parent: ViewGroup,
    private val deleteBar: FrameLayout
) : DefaultLifecycleObserver {
  override fun onDestroy(owner: LifecycleOwner) {
    // When the patch proxy handles the call, the view is left in place.
    if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexMyProjectsHostPageSetupDecorDeleteBar2::class.java, "1")) {
      return
    }
    try {
      // Any exception thrown by removeView is ignored, so destruction continues.
      parent.removeView(deleteBar)
    } catch (e: Exception) {
    }
  }
}
