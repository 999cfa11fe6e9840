/*
 * A Runnable handed to the history picker that reports a MODULE_SELECT element click through the
 * page when run, unless a patch handles it.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.kwai.robust.PatchProxy

public class ModuleSelectReportRunnable(private val callback: ValmeDexMyPublishedFragment.Page) : Runnable {
  override fun run() {
    if (PatchProxy.applyVoid(this, ModuleSelectReportRunnable::class.java, "1")) {
      return
    }
    callback.doElementClickReport("MODULE_SELECT")
  }
}
