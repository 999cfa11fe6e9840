/*
 * Opens the history picker when the fragment's int listener fires, passing a runnable that reports
 * the module-select click and a callback that opens the chosen path's feed.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import valmedex.history.HistoryPicker

public class PublishedModuleSelectListener(
  private val fragment: ValmeDexMyPublishedFragment,
  private val callback: ValmeDexMyPublishedFragment.Page,
) : FenmeRexModel.IntListener {
  override fun showModuleSelector(v: Int) {
    if (PatchProxy.applyVoidInt(
        PublishedModuleSelectListener::class.java,
        "1",
        this,
        v
      )
    ) {
      return
    }
    val activity = fragment.activity
    // If the fragment has no activity, nothing is shown.
    if (activity != null) {
      HistoryPicker.show(
        activity,
        callback.rootView(),
        "Profile",
        ModuleSelectReportRunnable(callback),
        ModuleSelectResultCallback(activity)
      )
    }
  }
}
