/*
 * Lifecycle observer that clears an element reporter on destroy, but only when the reporter still
 * holds the element this observer was created with.
 */
package com.velbeno.gifshow.valmedex.common.track

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kwai.robust.PatchProxy
import elementreport.BoundElement
import elementreport.ElementReporter
import tracking.TrackElement

class ValmeDexPageBoundElementReporterReportShowLifecycleObserver1(
    private val reporter: ElementReporter,
    element: BoundElement,
) : DefaultLifecycleObserver {
  /**
   * The BoundElement passed in is kept, typed as TrackElement, for the identity check.
   */
  val element: TrackElement = element

  override fun onDestroy(owner: LifecycleOwner) {
    if (PatchProxy.applyVoidOneRefs(owner, this, ValmeDexPageBoundElementReporterReportShowLifecycleObserver1::class.java, "1")) {
      return
    }
    // Reference identity means an element bound to the reporter later is not cleared by this stale
    // observer.
    if (reporter.element === element) {
      reporter.clear()
    }
  }
}
