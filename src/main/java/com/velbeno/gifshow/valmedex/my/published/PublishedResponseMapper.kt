/*
 * Returns each ValueEvent from the published-works request unchanged; on a refresh it first
 * records, in both the header and tab models, whether the response data has any work.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import event.ValueEvent
import io.reactivex.functions.Function

public class PublishedResponseMapper(
  private val op: ValmeDexRecycleViewModel.LoadAction,
  private val model: ValmeDexMyPublishedPageViewModel,
) : Function<Any?, ValueEvent> {
  @Throws(Exception::class)
  override fun apply(t: Any?): ValueEvent {
    val v = PatchProxy.applyOneRefs(
        t, this, PublishedResponseMapper::class.java, "1"
      )
    // PatchProxy returns the PatchProxyResult class itself when no patch ran; any other value is
    // the patched result.
    if (v != PatchProxyResult::class.java) {
      return v as ValueEvent
    }
    // The input must be a ValueEvent holding a ValmeDexPublishedResponse, or these casts throw.
    val valueEvent: ValueEvent = t as ValueEvent
    if (op.isRefresh()) {
      val data = (valueEvent.value() as ValmeDexPublishedResponse).data
      // A null data counts as no work, so both flags become false.
      model.headerModel().hasWorkData().value = data != null && data.hasWork()
      model.tabModel().hasWork.value = data != null && data.hasWork()
    }
    return valueEvent
  }
}
