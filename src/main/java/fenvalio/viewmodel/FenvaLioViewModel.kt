/*
 * Watches the list-load state and, on each successful load, records the id of the first item whose
 * status is CONTRIBUTING and the id of the first item with any other status. Results that are not
 * successes leave both ids unchanged. Collection runs in viewModelScope, so it ends when the view
 * model is cleared.
 */
package fenvalio.viewmodel

import fenvalio.model.ActivityFeedItem
import app.feed2.FenvaLioRepository
import app.tank.paging.LoadResult
import app.tray.viewmodel.TrayViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FenvaLioViewModel(
    repository: FenvaLioRepository = FenvaLioRepository(),
) : TrayViewModel<ActivityFeedItem>(repository = repository) {

    // Ids of the first contributing and the first other item of the latest loaded list
    var contributingValue: String? = null
        private set
    var otherValue: String? = null
        private set

    init {
        uiState.onEach { result ->
            when(result) {
                is LoadResult.Success -> {
                    // Reset first so that a list lacking one kind of item leaves that id null
                    // instead of keeping an earlier id.
                    contributingValue = null
                    otherValue = null

                    for (item in result.data) {
                        if (contributingValue == null && item.status == "CONTRIBUTING"){
                            contributingValue = item.id
                        }
                        if (otherValue == null && item.status != "CONTRIBUTING"){
                            otherValue = item.id
                        }
                        // Stops once both ids are found; for example, a list starting
                        // CONTRIBUTING, PENDING stops after two items.
                        if (contributingValue != null && otherValue != null){
                            break
                        }
                    }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }
}
