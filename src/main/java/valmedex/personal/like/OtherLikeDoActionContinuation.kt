/*
 * Loads the next page of a user's published stars from the item's cursor and passes it to the work
 * list model. The request runs in the caller's coroutine context, and only the model updates
 * switch to the main thread.
 */
package valmedex.personal.like

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel
import valmedex.model.ValmedexSkitWorkPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun PersonalPageViewModel.doAction(action: ValmeDexRecycleViewModel.RecycleViewItem) {
    // The !! throws NullPointerException if the service returns null, before any load state is
    // set.
    val response = lazyDataSource.value.loadData(
        ValmeDexApiFactory.getService().getPublishStars(
            action.cursor, userId
        )!!,
        action,
        ValmedexSkitWorkPage::class.java
    )
    withContext(Dispatchers.Main) {
        // The load state is copied before the result is delivered, so the model sees the current
        // state when it handles the page.
        workListModel.setLoadState(workListViewModel.getLoadState())
        // A null response is reported as a null result for this item.
        if (response == null) {
            workListModel.onLoadMoreResult(null, action)
        } else {
            // A null list appends nothing and reports no error.
            response.list?.let {
                workListModel.onLoadMoreResult(
                    it as List<ValmeDexSkitWorkMixData>,
                    action
                )
            }
        }
    }
}
