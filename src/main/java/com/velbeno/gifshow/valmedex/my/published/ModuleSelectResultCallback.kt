/*
 * Receives the path chosen in the history picker and opens the path feed for it in the held
 * activity, unless PatchProxy reports that a patch handled the call.
 */
package com.velbeno.gifshow.valmedex.my.published

import androidx.fragment.app.FragmentActivity
import com.kwai.robust.PatchProxy
import valmedex.history.HistoryPicker
import app.cyvadex.JumpPageUtil

public class ModuleSelectResultCallback(private val activity: FragmentActivity) : HistoryPicker.PathCallback {
  override fun onPathChosen(path: String) {
    if (PatchProxy.applyVoidOneRefs(
        path,
        this,
        ModuleSelectResultCallback::class.java,
        "1"
      )
    ) {
      return
    }
    JumpPageUtil.openPathFeed(activity, path = path)
  }
}
