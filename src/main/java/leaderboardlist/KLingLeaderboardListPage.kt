/*
 * Builds one board's page. buildPage gives the view model the board's rule type from the
 * fragment's arguments, sends work-card taps to OpenWork, and adds a recycler component whose
 * items are work cards. The view model then loads that rule's works, and OpenWork reads the tapped
 * position back from the same recycler model to open the work.
 */
package leaderboardlist

import android.os.Bundle
import android.view.View
import app.bramevio.ValmeDexPageJumper
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent
import com.velbeno.gifshow.valmedex.leaderboard.ValmeDexLeaderboardListFragment
import com.velbeno.gifshow.valmedex.leaderboard.ValmeDexLeaderboardPage

/**
 * One board's list: the ranked works as cards (cover, title, author, likes), highest first. A tap
 * opens the work.
 */
class KLingLeaderboardListPage(
    private val fragment: ValmeDexLeaderboardListFragment,
    private val bundle: Bundle?
) : FenmeRexPage<KLingLeaderboardListViewModel>(fragment, KLingLeaderboardListViewModel::class.java) {

    /**
     * The layout must contain the valmedex_view_stub_recycle_view id that buildPage adds the list
     * into.
     */
    override fun layoutId(): Int = R.layout.valme_dex_search_result_fragment

    override fun buildPage(viewModel: KLingLeaderboardListViewModel) {
        // With no arguments, or no RULE_TYPE among them, ruleType stays empty, and the list
        // requests are sent with an empty rule.
        viewModel.ruleType = bundle?.getString(ValmeDexLeaderboardPage.RULE_TYPE).orEmpty()
        viewModel.workItemViewModel.setSelectionCallback(OpenWork(viewModel))
        addComponent(
            ValmeDexRecycleViewComponent(viewModel.getRecycleViewModel(), object : ValmeDexRecycleViewComponent.ItemBuilder {
                // Every view type gets the same work card, and all cards share one item view
                // model, so the selection callback set above covers each card.
                override fun createComponent(viewType: Int) = ValmeDexHomeListWorkItemComponent(viewModel.workItemViewModel)
            }),
            R.id.valmedex_view_stub_recycle_view
        )
    }

    /** Opens the tapped work's page. */
    private inner class OpenWork(private val viewModel: KLingLeaderboardListViewModel) :
        FenmeRexModel.DeprecatedBiAction<Int, View> {
        override fun accept(position: Int, view: View) {
            // getOrNull turns a position outside the loaded list into a silent return instead of
            // an exception.
            val work = viewModel.getRecycleViewModel().getDataList().getOrNull(position) ?: return
            ValmeDexPageJumper.INSTANCE.openFeedDetail(fragment.getSafeContext(), work.creativeId, work.creativeType)
        }
    }
}
