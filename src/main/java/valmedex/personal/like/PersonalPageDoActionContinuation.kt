/*
 * Loads the next page of a user's mixed published works, with the filter "all", from the item's
 * cursor and passes it to the work list model. The request runs in the caller's context. On the
 * main thread, the load state is copied from worksRecycleModel and then the page is delivered.
 */
package valmedex.personal.like

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun PersonalPageViewModel.doPublishedAction(action: ValmeDexRecycleViewModel.RecycleViewItem) {
    // The !! throws NullPointerException if the service returns null, so no load state or result
    // is delivered.
    val response = pagingHelper.loadData(
        ValmeDexApiFactory.getService().getMixPublishWorks(
            action.cursor, "all", userId
        )!!,
        action,
        ValmeDexPublishedResponse::class.java
    )

    withContext(Dispatchers.Main) {
        // The state comes from worksRecycleModel, and it is set before the result so the model
        // handles the page with that state.
        workListModel.setLoadState(worksRecycleModel.getLoadState())
        if (response == null) {
            // A null response is passed on as a null result for this item.
            workListModel.onLoadMoreResult(null, action)
        } else {
            // A null list appends nothing and reports no error.
            response.list?.let { list ->
                workListModel.onLoadMoreResult(
                    list as List<ValmeDexSkitWorkMixData>,
                    action
                )
            }
        }
    }
}
