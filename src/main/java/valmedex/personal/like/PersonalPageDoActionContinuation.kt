package valmedex.personal.like

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexPublishedResponse
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PersonalPageViewModel2.doAction(action: ValmeDexRecycleViewModel.RecycleViewItem) {
    // The !! throws if the service returns null, before any state is updated.
    val response = pagingHelper.loadData(
        ValmeDexApiFactory.getService().getPublishedWorks(
            action.cursor, "all", userId
        )!!,
        action,
        ValmeDexPublishedResponse::class.java
    )

    // State updates run on the main thread, and loading state is updated before the error or list.
    withContext(Dispatchers.Main) {
        workListModel.updateLoadingState(
            worksRecycleModel.loadingState,
            action
        )
        if (action.isFailed) {
            workListModel.updateErrorState(
                worksRecycleModel.errorState,
                action
            )
        } else {
            // A null response or list appends nothing and reports no error.
            response?.list?.let { list ->
                workListModel.appendList(
                    list,
                    action
                )
            }
        }
    }
}
