/*
 * Applies a loaded page of published works to the recycler model: a refresh takes its items from
 * the shared work list, a later page appends the response list, and then a pending runnable runs
 * once.
 */
package com.velbeno.gifshow.valmedex.my.published

import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse

public fun applyPublishedList(
  model: ValmeDexMyPublishedPageViewModel,
  publishedResponse: ValmeDexPublishedResponse?,
  op: ValmeDexRecycleViewModel.LoadAction,
) {
  model.recycleModel().applyStatus(model.statusModel().currentStatus(), op)
  if (PatchProxy.applyVoidTwoRefs(
      publishedResponse,
      op,
      model,
      ValmeDexMyPublishedPageViewModel::class.java,
      "5"
    )
  ) {
    return
  }

  if (op.isRefresh()) {
    val sharedWorkMixData = model.workModel.workList()
    val size: Int = sharedWorkMixData.size
    // On refresh the items come from the shared list, without its first entry
    if (size >= 1) {
      model.recycleModel().setItems(sharedWorkMixData.subList(1, size), op)
    }
  } else if (publishedResponse != null && publishedResponse.list != null) {
    model.recycleModel().addItems(publishedResponse.list, op)
  }
  val pendingRunnable = model.pendingRunnable
  if (pendingRunnable != null) {
    pendingRunnable.run()
  }
  // Cleared after running so the same runnable never fires twice.
  model.pendingRunnable = null
}
