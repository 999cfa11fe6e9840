/*
 * Fetches one page of published works for the model's content type and passes the loaded response
 * to applyPublishedList on the main dispatcher.
 */
package com.velbeno.gifshow.valmedex.my.published

import valmedex.api.ApiClient
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPublishedData(
  model: ValmeDexMyPublishedPageViewModel,
  op: ValmeDexRecycleViewModel.LoadAction,
) {
  val responseObservable = ApiClient.get().publishedWorks(op.cursor(), model.contentType.value, "")
  // For ALL and WORK the response passes through PublishedResponseMapper, which on a refresh
  // updates the header and tab work flags; other content types load the response unchanged.
  val publishedResponse = if (model.contentType == ValmeDexMyPublishedPageViewModel.ContentType.ALL
    || model.contentType == ValmeDexMyPublishedPageViewModel.ContentType.WORK
  ) {
    model.publishedLoader.load<ValmeDexPublishedResponse>(
      responseObservable.map(PublishedResponseMapper(op, model)),
      op,
      ValmeDexPublishedResponse::class.java
    )
  } else {
    model.publishedLoader.load<ValmeDexPublishedResponse>(
      responseObservable,
      op,
      ValmeDexPublishedResponse::class.java
    )
  }
  withContext(Dispatchers.Main) {
    applyPublishedList(model, publishedResponse, op)
  }
}
