/*
 * Holds one board's list state: a recycler model laid out as a two-column grid, the item model
 * shared by the work cards, and a data helper that fills the recycler model. accept receives each
 * page request, fetches that page of the board's works and hands the call to the helper.
 */
package leaderboardlist

import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent
import kotlinx.coroutines.launch
import valmedex.model.SkitWorkResponse
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper

/**
 * One board's model: the ranked works of its ruleType, a page at a time, as work cards.
 */
class KLingLeaderboardListViewModel : ValmeDexPageViewModel(),
    FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {

    /** The ranking this list shows (a config rule's type). */
    var ruleType = ""

    /**
     * This model is passed in as the consumer of the list's item requests, which arrive at accept.
     */
    private val recycleViewModel = ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData>(this)
    val workItemViewModel = ValmeDexHomeListWorkItemComponent.ViewModel()
    private val listLoader = ValmeDexRecycleViewDataHelper(recycleViewModel)

    init {
        recycleViewModel.setLayoutConfig(ValmeDexRecycleViewModel.GridLayoutConfig(2))
    }

    fun getRecycleViewModel(): ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> = recycleViewModel

    override fun accept(request: ValmeDexRecycleViewModel.RecycleViewItem) {
        // The request is built inside the coroutine, so ruleType is read only when it runs. The
        // page must set ruleType before the first load. loadData gets the call, the request and
        // SkitWorkResponse as the type to read.
        scope.launch {
            listLoader.loadData(
                ValmeDexApiFactory.getService().getLeaderboardWorks(ruleType, request.query),
                request,
                SkitWorkResponse::class.java
            )
        }
    }
}
