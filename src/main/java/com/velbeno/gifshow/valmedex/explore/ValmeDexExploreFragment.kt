/*
 * Hosts the four explore feed tabs (follow, recommend, material, skit) in a ViewPager with a
 * custom TabLayout header, plus a title page built by `page` that subscribes to the page's Rx
 * events. onViewCreatedReady reuses child fragments the FragmentManager restored or creates new
 * ones, fills `tabs`, and links pager and tab strip so that selecting either moves the other and
 * updates currentTabIndex, the children's selected state and session tracking. Indices in `tabs`,
 * the pager adapter, the tab strip and PageType must stay in the same order. Selection from
 * outside arrives through setPageSelected and is passed on to the current tab.
 */
package com.velbeno.gifshow.valmedex.explore

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.valmedex.ValmeDexApiFactory
import event.ExploreCloseEvent
import com.google.android.material.tabs.TabLayout
import com.kwai.kling.R
import com.kwai.kling.track.GeneralTracker
import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.kwai.library.widget.refresh.RefreshLayout
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.widget.viewpager.CustomViewPager
import com.velbeno.utility.KLogger
import util.DpConverter
import app.valmedex.explore.ExploreViewModel
import exploredata.FeedRefreshConsumer
import exploreevent.PageChangeEvent
import exploreevent.PageRefreshEvent
import event.PublishEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import valmedex.ActivityBannerComponent
import report.ReportPage
import app.evmero.report.EvmeroLogger
import network.ResponseMapper
import schedulers.AppSchedulers
import app.fragment2.Scrollable
import statusbar.StatusBarUtils
import util.ViewFinder
import java.util.UUID

class ValmeDexExploreFragment : ValmeDexBaseFragment(), Scrollable {

    /**
     * Title and fragment per tab; the list index equals the PageType value and the pager position.
     * The adapter reads this list live.
     */
    val tabs = ArrayList<Pair<String, ValmeDexBaseFragment>>()
    lateinit var viewPager: CustomViewPager
    lateinit var tabLayout: TabLayout
    /**
     * Starts at RECOMMEND (1), matching the setCurrentItem(1) at the end of view setup; afterwards
     * the tab listeners write it.
     */
    var currentTabIndex = PageType.RECOMMEND.value
    /**
     * One session id per tab, new for each fragment instance; each goes into its tab's
     * entry_session_id argument and is tracked when that tab is selected.
     */
    var followSessionId: String = UUID.randomUUID().toString()
    var recoSessionId: String = UUID.randomUUID().toString()
    var materialSessionId: String = UUID.randomUUID().toString()
    var skitSessionId = UUID.randomUUID().toString()

    // 公共入口走同一个 pool
    private val recycledViewPool = RecyclerView.RecycledViewPool().apply {
        // At most 3 recycled views of view type 0 are kept, shared by all four feed fragments.
        setMaxRecycledViews(0, 3)
    }

    private val page = object : FenmeRexPage<ExploreViewModel>(this, ExploreViewModel::class.java) {
        override fun layoutId(): Int {
            return R.layout.valmedex_page_explore
        }

        override fun buildReportPage(): ReportPage {
            return EvmeroLogger.createEvent("KLAPP_CREATIVE_CIRCLE")
        }

        // Sets the state flags, wires the title model's tab listener and callback to this
        // fragment, and places the activity banner into the title stub.
        override fun buildPage(model: ExploreViewModel) {
            model.stateHolder.setVisible(true)
            // The explore tab's title banner has no back button, as the feed's banner on an
            // explore track
            model.stateHolder.setSearchActive(true)
            model.titleModel().setTabListener(ExploreTabListener(this@ValmeDexExploreFragment))
            model.titleModel().setTabCallback(ExploreTabCallback(this@ValmeDexExploreFragment))

            addComponent(ActivityBannerComponent(model.stateHolder), R.id.valmedex_stub_page_title)
        }

        override fun bindData() {
            // Super runs first, then PublishEvent is observed on the main thread so
            // PageSelectConsumer can touch the pager.
            super.bindData()
            observableRxEvent(
                PublishEvent::class.java,
                RxBus.ThreadMode.MAIN,
                true,
                PageSelectConsumer(this@ValmeDexExploreFragment)
            )
        }

        // Subscribes to close, refresh and page-change events and adds the resume observer; this
        // runs once per page creation.
        override fun onPageCreated(model: ExploreViewModel) {
            observableRxEvent(
                ExploreCloseEvent::class.java,
                ExploreCloseConsumer
            )
            observableRxEvent(
                PageRefreshEvent::class.java,
                PageRefreshConsumer(this@ValmeDexExploreFragment)
            )
            observableRxEvent(
                PageChangeEvent::class.java,
                PageChangeConsumer(this@ValmeDexExploreFragment)
            )

            lifecycleOwner.lifecycle.addObserver(PageLifecycleObserver(
                this@ValmeDexExploreFragment,
                this
            ))

        }
    }

    override fun handleBackPressed(): Boolean {
        val index = currentTabIndex
        // The bounds check returns false while `tabs` is still empty, before onViewCreatedReady
        // fills it.
        return index in tabs.indices && tabs[currentTabIndex].second.handleBackPressed()
    }

    /**
     * Marks exactly the current tab selected and every other tab unselected, so at most one child
     * is selected at a time.
     */
    fun showCurrentTab() {
        if (isVisible) {
            page.doPageShow()
        }
        tabs.forEachIndexed { index, pair ->
            if (index == currentTabIndex) {
                pair.second.setPageSelected(true)
            } else {
                pair.second.setPageSelected(false)
            }
        }
    }

    override fun scrollToTop() {
    }

    fun isPageTrackable(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Changes while this page is not selected are ignored, so the layout is only adjusted for
        // the page on screen.
        if(!selectionState().isSelected) {
            return
        }
        // Landscape hides the tab strip, stops swiping between tabs and flags the title model;
        // portrait undoes all three.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tabLayout.visibility = View.GONE
            viewPager.setScrollable(false)
            page.model().titleModel().landscapeState().setValue(true)
        } else {
            tabLayout.visibility = View.VISIBLE
            viewPager.setScrollable(true)
            page.model().titleModel().landscapeState().setValue(false)
        }
    }

    /**
     * Finds a child by the tag FragmentPagerAdapter gives its fragments, "android:switcher:" +
     * pager id + ":" + position; for example, tab 2 gives "android:switcher:<pager id>:2". Returns
     * null before the adapter has added it.
     */
    fun getTabFragment(tabIndex: Int): ValmeDexBaseFragment? {
        val tag = "android:switcher:${R.id.valmedex_page_viewpage}:$tabIndex"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        return fragment as ValmeDexBaseFragment?
    }

    // The home bottom bar selects this page through setPageSelected; its tabs follow.
    override fun setPageSelected(selected: Boolean) {
        // Super runs first, then the change is passed only to the tabs, so the children follow the
        // home page's selection.
        super.setPageSelected(selected)
        if (selected) showCurrentTab() else hideCurrentTab()
    }

    /**
     * Only the current tab is deselected; the other tabs keep their state, which showCurrentTab or
     * onTabUnselected set.
     */
    fun hideCurrentTab() {
        tabs.forEachIndexed { index, pair ->
            if (index == currentTabIndex) {
                pair.second.setPageSelected(false)
            }
        }
    }

    override fun onViewCreatedReady(view: View, savedInstanceState: Bundle?) {
        // Each tab first looks for a fragment restored under its pager tag, so after recreation
        // the existing child and its arguments are kept and the new-fragment setup is skipped.
        val tabFragment = getTabFragment(PageType.FOLLOW.value) ?: ValmeDexHomeFeedFragment().also {
            it.setRecycledViewPool(recycledViewPool)
            it.setPageSelected(false)
            it.arguments = Bundle().apply {
                putString(
                    "from_type",
                    ValmeDexFeedTrackType.EXPLORE_FOLLOW.value
                )
                putBoolean("fragment_lazy_init", true)
                putString("entry_session_id", followSessionId)
            }
        }

        // Recommend is the only tab created with fragment_lazy_init false and without
        // setPageSelected(false), as it is the page shown first.
        val tabFragment2 = getTabFragment(PageType.RECOMMEND.value) ?: ValmeDexHomeFeedFragment().also {
            it.setRecycledViewPool(recycledViewPool)
            it.arguments = Bundle().apply {
                putString(
                    "from_type",
                    ValmeDexFeedTrackType.EXPLORE_RECO.value
                )
                putBoolean("fragment_lazy_init", false)
                putString("entry_session_id", recoSessionId)
            }
        }


        val tabFragment3 = getTabFragment(PageType.MATERIAL.value) ?: ValmeDexHomeFeedFragment().also {
            it.setRecycledViewPool(recycledViewPool)
            it.setPageSelected(false)
            it.arguments = Bundle().apply {
                putString(
                    "from_type",
                    ValmeDexFeedTrackType.EXPLORE_MATERIAL.value
                )
                putBoolean("fragment_lazy_init", true)
                putString("entry_session_id", materialSessionId)
            }
        }

        val tabFragment4 = getTabFragment(PageType.SKIT.value) ?: ValmeDexHomeFeedFragment().also {
            it.setRecycledViewPool(recycledViewPool)
            it.setPageSelected(false)
            it.arguments = Bundle().apply {
                putString(
                    "from_type",
                    ValmeDexFeedTrackType.EXPLORE_SKIT.value
                )
                putBoolean("fragment_lazy_init", true)
                putString("entry_session_id", skitSessionId)
            }
        }




        // Clearing first stops a second view creation from appending duplicates; the add order
        // must match the PageType values.
        tabs.clear()
        tabs.add(getString(R.string.follow) to tabFragment)
        tabs.add(getString(R.string.kl_tab_for_you) to tabFragment2)
        tabs.add(getString(R.string.material) to tabFragment3)
        tabs.add(getString(R.string.skit) to tabFragment4)

        // Both casts throw if the layout holds other widget types under these ids.
        viewPager = ViewFinder.bindWidget<View>(view, R.id.valmedex_page_viewpage) as CustomViewPager
        tabLayout = ViewFinder.bindWidget<View>(view, R.id.explore_tab_layout) as TabLayout

        // 设置刘海等顶部区域限制
        val params = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
        // activity!! throws if the fragment is not attached at this point.
        params.topMargin = StatusBarUtils.getStatusBarHeight(activity!!) + DpConverter.dpToPx(8F)

        // Tabs are added in the same order as `tabs`; each starts with its badge hidden and its
        // text in the unselected color.
        val tabOne = tabLayout.newTab().apply {
            customView = createTabView(getString(R.string.follow))
        }
        tabLayout.addTab(tabOne)

        val tabTwo = tabLayout.newTab().apply {
            customView = createTabView(getString(R.string.kl_tab_for_you))
        }
        tabLayout.addTab(tabTwo)

        val tabThree = tabLayout.newTab().apply {
            customView = createTabView(getString(R.string.material))
        }
        tabLayout.addTab(tabThree)

        val tabFour = tabLayout.newTab().apply {
            customView = createTabView(getString(R.string.skit))
        }
        tabLayout.addTab(tabFour)

        // tabLayout 的局部高度 = tabLayout 高度 + 顶部区域高度
        (ViewFinder.bindWidget<View>(view, R.id.valmedex_explore_top_view) as View).layoutParams.height =
            StatusBarUtils.getStatusBarHeight(activity!!) + DpConverter.dpToPx(PAGE_TITLE_HEIGHT_DP.toFloat())
        // A limit of 4 covers all four tabs, so no page is destroyed when swiping. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page shown is resumed.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = ExplorePagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        val refreshLayout = view.findViewById<KwaiRefreshLayout>(R.id.valmedex_home_refresh_layout)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Selecting the follow page reports the view time to the server and passes the
            // response to FeedRefreshConsumer on the main thread.
            override fun onPageSelected(position: Int) {
                if (position == PageType.FOLLOW.value) {
                    ValmeDexApiFactory.getService().updateViewTime()
                        .subscribeOn(AppSchedulers.background())
                        .map(ResponseMapper())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FeedRefreshConsumer(this@ValmeDexExploreFragment))
                }
                // Swiping is turned off on the recommend page, so it is left through the tab
                // strip; every other page turns swiping back on.
                if (position == PageType.RECOMMEND.value) {
                    viewPager.setScrollable(false)
                } else {
                    viewPager.setScrollable(true)
                }
                // Keeps the tab strip in step with swipes; if the tab is already selected, this
                // ends in onTabReselected, which stops the pager and tab strip from calling each
                // other in a loop.
                tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Moves the pager (animated), stores the index, marks that child selected, then logs
            // and tracks the session of the new tab; indices outside 0..3 get an empty session id.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { tab ->
                    val previousTabIndex = tab.position
                    viewPager.setCurrentItem(tab.position)
                    this@ValmeDexExploreFragment.currentTabIndex = previousTabIndex
                    val currentTabFragment = getTabFragment(currentTabIndex)
                    currentTabFragment?.setPageSelected(true)
                    getActivity()?.let {

                        val nowSessionId = when (currentTabIndex) {
                            0 -> followSessionId
                            1 -> recoSessionId
                            2 -> materialSessionId
                            3 -> skitSessionId
                            else -> ""
                        }
                        KLogger.e(
                            "valmedex_mSessionId",
                            "mCurrentTabIndex:${currentTabIndex}:sessionId:${nowSessionId}"
                        )
                        GeneralTracker.trackPageSession(it, PageType.tabNameOf(currentTabIndex), nowSessionId)


                    }
                }

                if (tab != null) {
                    tab.customView?.let {
                        // Selected text is drawn in white, the badge is hidden.
                        resetTabView(it, Color.parseColor("#FFFFFF"))
                    }
                }
            }

            // Deselects the child fragment of the tab being left and puts its text back to the
            // unselected color that createTabView set.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val previousTabIndex = tab.position
                    val currentTabFragment = getTabFragment(previousTabIndex)
                    currentTabFragment?.setPageSelected(false)
                    tab.customView?.let {
                        resetTabView(it, Color.parseColor("#99FFFFFF"))
                    }
                }
            }

            // Reselecting sets the index and the child's selected state again without moving the
            // pager.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentTabIndex = it.position
                    getTabFragment(currentTabIndex)?.setPageSelected(true)
                }
            }
        })

        // Starts on the recommend page without animation; through onPageSelected this also selects
        // its tab in the strip.
        viewPager.setCurrentItem(1, false)
        // Runs after viewPager is assigned, because PageSelectConsumer reads it and reading an
        // unset lateinit throws.
        page.bindData()

        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Every tab refreshes, each with its own callback; the spinner stops only when the
                // current tab reports that it has finished.
                tabs.forEachIndexed { index, pair ->
                    pair.second.refresh(RefreshFinishCallback(index, this@ValmeDexExploreFragment, refreshLayout))
                }
            }
        })

    }

    /**
     * Tracks the page session for currentTabIndex with recoSessionId, then builds the page's view
     * tree and returns its root as this fragment's content.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        activity?.let {
            GeneralTracker.trackPageSession(it, PageType.tabNameOf(currentTabIndex), recoSessionId)
        }
        KLogger.e(
            "ValmeDexExploreFragment",
            "valmedex_mSessionId: reco:${recoSessionId}；material:${materialSessionId}；skit:${skitSessionId}"
        )
        page.init(inflater, container, viewModelStore)
        return page.rootView()
    }

    /**
     * Reads `tabs` on each call, so `tabs` must be filled before the adapter is asked for items;
     * getItem is only used for positions the FragmentManager has no tagged fragment for.
     */
    inner class ExplorePagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        override fun getCount(): Int = tabs.size
        override fun getPageTitle(position: Int): CharSequence = tabs[position].first
        override fun getItem(position: Int): Fragment = tabs[position].second
    }

    /**
     * Inflates the tab layout with no parent, hides the badge if present and shows the title in
     * the unselected color.
     */
    fun createTabView(title: String): View {
        // 加载自定义布局
        val tabView = View.inflate(context, R.layout.valmedex_explore_tab_view, null)

        // 找到文本和角标
        val tabText = tabView.findViewById<TextView>(R.id.explore_tab_text)
        val tabBadge = tabView.findViewById<View>(R.id.explore_tab_badge)

        // 设置角标默认隐藏
        tabBadge?.visibility = View.INVISIBLE

        // 设置标题
        tabText.text = title

        // 设置默认状态：未选中
        tabText.setTextColor(Color.parseColor("#99FFFFFF"))

        return tabView
    }

    /**
     * Shared by both tab listeners: hides the badge and sets only the text color, with null-safe
     * lookups.
     */
    fun resetTabView(tabView: View, color: Int) {
        val tabText = tabView.findViewById<TextView>(R.id.explore_tab_text)
        val tabBadge = tabView.findViewById<View>(R.id.explore_tab_badge)

        // 设置角标默认隐藏
        tabBadge?.visibility = View.INVISIBLE

        // 设置文字颜色
        tabText?.setTextColor(color)
    }

    /**
     * The text turns white in both cases; only the badge visibility depends on `selected`.
     */
    fun updateTabSelection(tabView: View, selected: Boolean) {
        val tabText = tabView.findViewById<TextView>(R.id.explore_tab_text)
        val tabBadge = tabView.findViewById<View>(R.id.explore_tab_badge)

        // 设置选中态文字颜色
        tabText?.setTextColor(Color.parseColor("#FFFFFF"))

        if (selected) {
            tabBadge?.visibility = View.VISIBLE
        } else {
            tabBadge?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each value is a position in `tabs`, the pager and the tab strip.
     */
    enum class PageType(val value: Int) {
        FOLLOW(0),
        RECOMMEND(1),
        MATERIAL(2),
        SKIT(3),
        ;

        companion object {

            /**
             * Gives the name used for session tracking; any other value gives an empty string.
             */
            fun tabNameOf(pageType: Int): String = when (pageType) {
                FOLLOW.value -> "FOLLOW"
                RECOMMEND.value -> "RECO"
                MATERIAL.value -> "MATERIAL"
                SKIT.value -> "SKIT"
                else -> ""

            }

        }
    }

    companion object {
        /**
         * Height of the title area in dp, added to the status bar height for the explore top view.
         */
        private const val PAGE_TITLE_HEIGHT_DP = 44
    }
}
