package handlers

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of the user's published works of the view model's current content type; the
 * data loader puts the page into the published list, and the feed list (the feed opened from a
 * tapped work pages through it) gets the same works, without the publish button in front.
 */
class LoadMoreAction(
    private val request: ValmeDexRecycleViewModel.RecycleViewItem,
    private val model: ValmeDexMyPublishedPageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val works = ValmeDexApiFactory.getService().getMixPublishWorks(request.getCursor(), model.contentType.getValue(), "")
        val page = model.dataLoader.loadData(works, request, ValmeDexPublishedResponse::class.java)
        if (request.isFirstPage()) {
            model.getFeedRecycleModel().onRefreshResult(model.getRecycleModel().getDataList().filter { it.getWorkId() != "CONTENT_TYPE_PUBLISH_BUTTON" }, request)
        } else {
            page?.getList()?.let { model.getFeedRecycleModel().onLoadMoreResult(it, request) }
        }
    }
}
