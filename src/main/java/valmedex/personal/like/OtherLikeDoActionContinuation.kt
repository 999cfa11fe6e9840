package valmedex.personal.like

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel
import valmedex.model.ValmedexSkitWorkPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PersonalPageViewModel.doAction(action: ValmeDexRecycleViewModel.RecycleViewItem) {
    // The !! throws if the service returns null, before any state is updated.
    val response = lazyDataSource.value.loadData(
        ValmeDexApiFactory.getService().getPublishStars(
            action.cursor, userId
        )!!,
        action,
        ValmedexSkitWorkPage::class.java
    )
    // State updates run on the main thread, and loading state is updated before the error or list.
    withContext(Dispatchers.Main) {
        workListModel.updateLoadingState(
            workListViewModel.loadingState,
            action
        )
        if (action.isFailed) {
            workListModel.updateErrorState(
                workListViewModel.errorState,
                action
            )
        } else {
            // A null response or list appends nothing and reports no error.
            response?.list?.let {
                workListModel.appendList(
                    it,
                    action
                )
            }
        }
    }
}
