/*
 * Builds the leaderboard screen in onCreate: it binds the title, tabs, pager, loading, error, back
 * and retry views, then observes three LiveData values of the view model. The page state picks
 * which of loading, error or tabs-plus-pager is visible, and the title fills the title bar. The
 * first non-empty rules list installs a BoardsAdapter and a TabLayoutMediator just once.
 * BoardsAdapter turns each rule into a ValmeDexLeaderboardListFragment whose arguments carry the
 * rule's type under RULE_TYPE. The config is requested only while the model has no rules yet.
 */
package com.velbeno.gifshow.valmedex.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import leaderboardconfig.ValmeDexLeaderboardConfigResponse

/**
 * The leaderboard page: a title bar, a tab for each board the config names and, under it, the
 * board's ranked list (a ValmeDexLeaderboardListFragment each). While the config loads it says so;
 * when it fails, Retry asks again.
 */
class ValmeDexLeaderboardPage(
    private val fragment: ValmeDexLeaderboardFragment,
    @Suppress("UNUSED_PARAMETER") bundle: Bundle?
) : FenmeRexPage<ValmeDexLeaderboardViewModel>(fragment, ValmeDexLeaderboardViewModel::class.java) {

    override fun layoutId(): Int = R.layout.valmedex_leaderboard_page

    /**
     * Left empty because onCreate does all binding and observing.
     */
    override fun buildPage(viewModel: ValmeDexLeaderboardViewModel) {}

    override fun onCreate(context: Context, rootView: View) {
        val model = model()
        val title = bindView<TextView>(R.id.valmedex_leaderboard_title)
        val tabs = bindView<TabLayout>(R.id.valmedex_leaderboard_tabs)
        val pager = bindView<ViewPager2>(R.id.valmedex_leaderboard_pager)
        val loading = bindView<View>(R.id.valmedex_leaderboard_loading)
        val error = bindView<View>(R.id.valmedex_leaderboard_error)
        // With the fragment detached, activity is null and the tap does nothing.
        bindView<View>(R.id.valmedex_leaderboard_back).setOnClickListener { fragment.activity?.onBackPressed() }
        bindView<View>(R.id.valmedex_leaderboard_retry).setOnClickListener { model.loadConfig() }

        // A null or empty title keeps whatever text the layout already shows.
        model.title.observe(lifecycleOwner) { if (!it.isNullOrEmpty()) title.text = it }
        // Exactly one group is visible per state; for example, ERROR shows the error view and
        // hides loading, tabs and pager.
        model.getPageState().observe(lifecycleOwner) { state ->
            loading.visibility = if (state == ValmeDexLeaderboardViewModel.PageState.LOADING) View.VISIBLE else View.GONE
            error.visibility = if (state == ValmeDexLeaderboardViewModel.PageState.ERROR) View.VISIBLE else View.GONE
            val shown = if (state == ValmeDexLeaderboardViewModel.PageState.SUCCESS) View.VISIBLE else View.GONE
            tabs.visibility = shown
            pager.visibility = shown
        }
        model.rules.observe(lifecycleOwner) { rules ->
            if (rules.isNotEmpty() && pager.adapter == null) {
                pager.adapter = BoardsAdapter(rules)
                // Attached after the adapter is set, since TabLayoutMediator needs the pager's
                // adapter when attaching; each tab takes its name from the rule at the same
                // position.
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = rules[position].name }.attach()
            }
        }
        // A model that already holds rules skips the request, and the rules observer above builds
        // the tabs from them.
        if (model.rules.value.isNullOrEmpty()) {
            model.loadConfig()
        }
    }

    /** A board's list, told which ranking to show. */
    private inner class BoardsAdapter(private val rules: List<ValmeDexLeaderboardConfigResponse.Rule>) :
        FragmentStateAdapter(fragment) {
        /**
         * One page per config rule.
         */
        override fun getItemCount(): Int = rules.size

        override fun createFragment(position: Int): Fragment {
            val arguments = Bundle()
            arguments.putString(RULE_TYPE, rules[position].type)
            arguments.putBoolean("fragment_lazy_init", false)
            return ValmeDexLeaderboardListFragment().apply { this.arguments = arguments }
        }
    }

    companion object {
        /** The argument that names a list's ranking (a config rule's type). */
        const val RULE_TYPE = "leaderboard_rule_type"
    }
}
