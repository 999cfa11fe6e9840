/*
 * Runs a tabbed assets screen: a view pager of tab fragments, a tab strip, a count bar and, on the
 * main variant, a collapsible sub-tab header with per-tab action buttons. buildPage binds views
 * and adds components, then onPageCreated wires tab selection, click listeners, TabItemListener
 * page callbacks and the RxBus page-event consumer. bindTabPage receives a tab with its page and
 * connects filter state and overlays for the creatives, uploads and identity tabs. Every selection
 * runs updateTabTitles, updateActionVisibility and refreshTabState, which read the current tab's
 * "tab_name" extra and page model. Header state sits in headerHidden, expandedHeight and
 * currentAnimator, and destroyed stops posted header work after onDestroy.
 */
package com.velbeno.gifshow.valmedex.assets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory
import com.velbeno.gifshow.valmedex.assets.common.AssetsPageModel
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent
import com.velbeno.gifshow.valmedex.assets.filter.ValmeDexMaterialFilterPageViewModel
import com.velbeno.gifshow.valmedex.assets.filter.MaterialFilterOverlay
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager
import com.velbeno.gifshow.util.rx.RxBus
import androidx.fragment.app.FragmentActivity
import l22.RalviRiaRootPage
import q22.OverlayEvent
import report.ReportPage
import s22.FilterOverlayDialog
import s22.FilterPageModel
import io.reactivex.functions.Consumer
import viewmodel.AssetsViewModel
import v02.IdentityOverlayCallback
import y12.IdentityOverlayController
import valmedex.tabs.ValmeDexTabComponent
import valmedex.tabs.ValmeDexTabComponent.TabItem
import valmedex.tabs.ValmeDexTabLayoutComponent
import java.util.Collections
import java.util.WeakHashMap
import m22.ReportPages
import app.context.AppContextHolder
import util.DimensionUtils
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent
import b42.AssetsFeatureGate
import b42.TextStyleAnimator
import b42.SafeAreaStyler
import a42.ReportEvent
import v02.PageEventRunnable
import v02.FilterClickListener
import v02.SubjectFilterClickListener
import v02.SortClickListener
import v02.SwitchViewClickListener
import v02.TabItemListener
import x12.IdentityPageModel
import p22.FilterOverlayBase

/**
 * When the instance is also a RalviRiaRootPage, it applies a status-bar inset instead of the
 * header, binds no action buttons and reports no page. Several listeners take this page cast to
 * ValmeDexAllAssetsTabPage<AssetsViewModel>, hence the unchecked-cast suppression.
 */
@Suppress("UNCHECKED_CAST")
open class ValmeDexAllAssetsTabPage<T : AssetsViewModel>(
    private val fragment: FenmeRexFragment,
    viewModelClass: Class<T>,
) : FenmeRexPage<T>(fragment, viewModelClass) {
    override fun layoutId(): Int = 2131558731

    companion object {
        private const val ALPHA_ANIMATION_DURATION = 80L
        /**
         * Multiplied in animateHeader. Hiding fades alpha over 0–80 ms and shrinks height over
         * 70–220 ms. Showing grows height over 0–150 ms and fades alpha in over 140–220 ms.
         */
        private const val STAGGER_DELAY = 10L
        private const val HEIGHT_ANIMATION_DURATION = 150L
    }

    /**
     * The button and action-group fields are bound only on the main page and stay null otherwise,
     * so every update reaches them through safe calls.
     */
    private var filterButton: ImageView? = null
    private var subjectFilterButton: ImageView? = null
    private var sortButton: ImageView? = null
    private var switchViewButton: ImageView? = null
    private var presetAddButton: ImageView? = null
    /**
     * Bound in buildPage only for non-root pages; animateHeader does nothing while this is null.
     */
    private var subTabHeader: View? = null
    /**
     * The view whose alpha fades; when absent, the header itself fades.
     */
    private var subTabRow: View? = null
    private var subTabActions: View? = null
    private var materialActions: View? = null
    private var subjectActions: View? = null
    private var presetActions: View? = null
    /**
     * Header height cached the first time a positive measured height is seen; 0 means it is not
     * known yet.
     */
    private var expandedHeight: Int = 0
    /**
     * The running header AnimatorSet, cancelled before a replacement starts and in onDestroy.
     */
    private var currentAnimator: Animator? = null
    /**
     * Last requested header state, updated before the posted work runs so that block always
     * animates toward the newest request and repeats are dropped.
     */
    private var headerHidden: Boolean = false
    private var destroyed: Boolean = false
    /**
     * Ensures the identity overlay wiring in bindTabPage runs only once per page instance.
     */
    private var identityOverlayShown: Boolean = false
    /**
     * Weak-keyed set: each material filter model is wired to an overlay once, and membership does
     * not keep a model reachable.
     */
    private val materialFilterOverlays =
        Collections.newSetFromMap(WeakHashMap<ValmeDexMaterialFilterPageViewModel, Boolean>())

    /**
     * Root pages pass no arguments; other pages get a bundle with the identity filter chips flag
     * set to true. Subclasses may override.
     */
    open fun createPageArguments(): Bundle? {
        if (this is RalviRiaRootPage) {
            return null
        }
        return Bundle().apply {
            putBoolean("hide_identity_filter_chips", true)
        }
    }

    /**
     * A report page is produced only when the feature gate is on and this is not a root page.
     */
    override fun buildReportPage(): ReportPage? {
        if (!AssetsFeatureGate.isEnabled() || this is RalviRiaRootPage) {
            return null
        }
        return ReportPages.buildAssetsPage()
    }

    override fun buildPage(viewModel: T) {
        if (this is RalviRiaRootPage) {
            val statusBarHeight = DimensionUtils.getStatusBarHeight(rootView().context)
            SafeAreaStyler.applyTopInset(statusBarHeight, rootView())
        } else {
            // Main-page setup: the view model is prepared before the header views are bound and
            // components read its tab config.
            viewModel.prepare()
            subTabHeader = bindView<View>(R.id.valmedex_all_assets_sub_tab_header)
            subTabRow = bindView<View>(R.id.valmedex_all_assets_sub_tab_row)
        }

        val viewPager = bindView<ValmeDexViewPager>(R.id.valmedex_assets_tab_page_viewpage)

        // Keeps pages up to seven positions from the current one alive instead of destroying them
        // on swipe.
        viewPager.offscreenPageLimit = 7
        addComponent(
            ValmeDexTabLayoutComponent(
                viewModel.tabConfig(),
                viewPager,
                fragment.childFragmentManager,
                true,
            ),
            R.id.valmedex_stub_my_fragment_tablayout,
        )

        addComponent(
            AssetsCountBarComponent(viewModel.topBarState()),
            R.id.valmedex_stub_assets_topbar,
        )
    }

    override fun onPageCreated(viewModel: T) {
        super.onPageCreated(viewModel)
        if (this !is RalviRiaRootPage) {
            // Each emitted value is forwarded as the hidden flag; animateHeader ignores values
            // equal to its last request.
            viewModel.headerVisible() onChange Observer { hidden: Boolean ->
                animateHeader(hidden)
            }
        }
        // Styling, titles, action groups and icons are redone on every selection. Filter models
        // refresh only when the index differs from selectedTabIndex, which starts at -1, so the
        // first selection of any index, such as 2, always refreshes.
        viewModel.tabConfig().onAction(ValmeDexTabComponent.TabSelectedAction::class.java) { event ->
            val tabLayout = rootView().findViewById<TabLayout?>(R.id.valmedex_viewpage_tablayout)
            tabLayout?.let { styleTabLayout(it) }
            updateTabTitles(event.index)
            updateActionVisibility()
            refreshTabState()

            if (event.index != selectedTabIndex) {
                selectedTabIndex = event.index
                val models = getActiveFilterModels()
                for (model in models) {
                    model.refreshFilter()
                }
            }
        }
        // Lets subclasses see each tab item once; the base does nothing with it.
        for (tabItem in viewModel.tabConfig().getUiData().items) {
            onTabItemChanged(tabItem)
        }

        for (tabItem in viewModel.tabConfig().getUiData().items) {
            tabItem.fragment.pageCallback =
                TabItemListener(viewModel, this as ValmeDexAllAssetsTabPage<AssetsViewModel>, tabItem)
        }

        if (isMainPage()) {
            subTabActions = bindView<View>(R.id.valmedex_all_assets_sub_tab_actions)
            filterButton = bindView<ImageView>(R.id.valmedex_all_assets_filter)
            subjectFilterButton = bindView<ImageView>(R.id.valmedex_all_assets_filter_subject)
            sortButton = bindView<ImageView>(R.id.valmedex_all_assets_sort)
            switchViewButton = bindView<ImageView>(R.id.valmedex_all_assets_switch_view)
            presetAddButton = bindView<ImageView>(R.id.valmedex_all_assets_preset_add)
            materialActions = bindView<View>(R.id.valmedex_all_assets_actions_material)
            subjectActions = bindView<View>(R.id.valmedex_all_assets_actions_subject)
            presetActions = bindView<View>(R.id.valmedex_all_assets_actions_preset)
            filterButton?.setOnClickListener(FilterClickListener(this as ValmeDexAllAssetsTabPage<AssetsViewModel>))
            subjectFilterButton?.setOnClickListener(
                SubjectFilterClickListener(this as ValmeDexAllAssetsTabPage<AssetsViewModel>),
            )
            sortButton?.setOnClickListener(SortClickListener(this as ValmeDexAllAssetsTabPage<AssetsViewModel>))
            switchViewButton?.setOnClickListener(
                SwitchViewClickListener(this as ValmeDexAllAssetsTabPage<AssetsViewModel>),
            )
            // Sets the action groups for whichever tab is selected when the page is created.
            updateActionVisibility()
        }

        // Posted so it runs after the current setup finishes, applying the same styling and title
        // colors for the initially selected index.
        rootView().post {
            val tabLayout = rootView().findViewById<TabLayout?>(R.id.valmedex_viewpage_tablayout)
            tabLayout?.let {
                styleTabLayout(it)
                updateTabTitles(viewModel.tabConfig().getUiData().selectedIndex)
                updateActionVisibility()
                refreshTabState()
            }
        }

        val searchIcon = bindView<View>(R.id.valmedex_icon_search)
        searchIcon.setOnClickListener(SearchClickListener(viewModel))
        viewModel.searchVisible() onChange VisibilityObserver(searchIcon)

        // Page events switch tabs through PageEventConsumer, delivered on the main thread.
        observableRxEvent(
            ValmeDexAssetPageEvent::class.java,
            RxBus.ThreadMode.MAIN,
            true,
            PageEventConsumer(viewModel),
        )
    }

    /**
     * Empty hook for subclasses, called once per tab item from onPageCreated.
     */
    open fun onTabItemChanged(tabItem: TabItem) {
    }

    /**
     * The selected tab's fragment gets the back event first; only if it declines does the base
     * page handle it. selectedIndex must be a valid index into items.
     */
    final override fun onBackEvent(): Boolean {
        val selection = model().tabConfig().getUiData()
        val currentItem = selection.items[selection.selectedIndex]
        if (currentItem.fragment.handleBackEvent()) {
            return true
        }
        return super.onBackEvent()
    }

    /**
     * destroyed is set before cancelling so an already-posted header block exits. The cancel marks
     * that animation's flag, so its end handler leaves the views alone.
     */
    final override fun onDestroy() {
        destroyed = true
        currentAnimator?.cancel()
        currentAnimator = null
        super.onDestroy()
    }

    /**
     * With the gate on, the main page binds the creatives, identity and uploads tabs. With it off,
     * only creatives and identity are bound, so an UPLOADS tab with the gate off returns here.
     */
    fun bindTabPage(tab: TabItem, page: FenmeRexPage<*>) {
        val tabName = tab.extras["tab_name"] as? String
        val isCreativesTab = tabName == "CREATIVES"
        val isIdentityTab = tabName == "IDENTITY_MAGAZINE"
        val isUploadsTab = tabName == "UPLOADS"
        val featureEnabled = AssetsFeatureGate.isEnabled()
        val shouldPropagateFilter = if (featureEnabled) {
            isMainPage() && (isCreativesTab || isIdentityTab || isUploadsTab)
        } else {
            isMainPage() && (isCreativesTab || isIdentityTab)
        }

        if (!shouldPropagateFilter) {
            return
        }

        // Identity pages expose their own controller instead of an AssetsPageModel and are handled
        // fully in this branch.
        if (isIdentityTab) {
            val pageModel = page.model() as? IdentityPageModel ?: return
            // The overlay starts hidden, overlay events are observed for the activity's lifecycle,
            // and when the fragment stops the lifecycle observer hides it and reapplies the
            // committed filter.
            if (isMainPage() && !identityOverlayShown) {
                identityOverlayShown = true
                fragment.activity?.let { activity ->
                    val controller = pageModel.identityController()
                    controller.setOverlayVisible(false)
                    controller.observeOverlayEvent(
                        activity.lifecycle,
                        OverlayEvent::class.java,
                        IdentityOverlayCallback(controller, activity),
                    )
                    fragment.lifecycle.addObserver(
                        IdentityOverlayLifecycleObserver(controller),
                    )
                }
            }
            // The filter buttons are shared across tabs, so identity visibility repaints them only
            // while the identity tab is current.
            pageModel.identityController().visibleState() onChange Observer { visible: Boolean ->
                val currentTabName = model().tabConfig().currentItem?.extras?.get("tab_name")
                if (currentTabName == "IDENTITY_MAGAZINE") {
                    updateFilterIcons(visible)
                }
            }
            return
        }

        // Creatives and uploads pages must expose an AssetsPageModel; any other model ends binding
        // here.
        val pageModel = page.model() as? AssetsPageModel ?: return

        if (isCreativesTab) {
            // Replays a pending material event once the creatives page is ready
            val assetEvent = RxBus.INSTANCE.getStickyEvent(ValmeDexAssetPageEvent::class.java)
                ?.takeIf {
                    // Only a sticky MATERIAL event with a non-blank path is replayed. It is posted
                    // to the page's root view so it runs after the page's current work.
                    it.pageType == ValmeDexAssetPageEvent.PageType.MATERIAL &&
                        !it.path.isNullOrBlank()
                }
            assetEvent?.let {
                page.rootView().post(PageEventRunnable(it, pageModel))
            }
        }

        // The observer repaints the shared filter icons only when this page model is the current
        // one.
        pageModel.filterModel().liveState() onChange CreativesFilterObserver(pageModel, this)
        // With the gate on, creatives and uploads both get an overlay, and their filter visibility
        // goes to the matching view-model flag by tab name. With it off, only creatives is wired,
        // always into creativesVisible.
        if (featureEnabled) {
            if (isCreativesTab || isUploadsTab) {
                setupMaterialFilterOverlay(pageModel)
                pageModel.filterVisible() onChange TabVisibilityObserver(tabName, this)
            }
        } else if (isCreativesTab) {
            setupMaterialFilterOverlay(pageModel)
            pageModel.filterVisible() onChange Observer { visible: Boolean ->
                model().creativesVisible().setValue(visible)
            }
        }
    }

    /**
     * Removes the indicator, makes tabs scrollable and start-aligned, hides scrollbars and
     * overscroll, and fixes the strip height at 24 dp. It is called on every selection and sets
     * only fixed values, so repeat calls give the same result.
     */
    fun styleTabLayout(tabLayout: TabLayout) {
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        setTabGravityStart(tabLayout)
        forceHideSystemScrollbars(tabLayout)
        tabLayout.setTabIndicatorFullWidth(false)

        val tabSpacing = DimensionUtils.dpToPx(tabLayout.context, 20f)
        val tabLayoutHeight = DimensionUtils.dpToPx(tabLayout.context, 24f)

        // Spacing comes from end padding on every tab except the last: with four tabs, indexes 0–2
        // get 20 dp and index 3 gets 0.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val endPadding = if (i < tabLayout.tabCount - 1) tabSpacing else 0
            setTabEndPadding(tab, endPadding)
        }

        clearTabMinWidth(tabLayout)

        // Assigning the params back is what makes the new height take effect.
        val layoutParams = tabLayout.layoutParams
        layoutParams?.height = tabLayoutHeight
        tabLayout.layoutParams = layoutParams
    }

    /**
     * The constant is read by reflection; any failure leaves the tab gravity unchanged.
     */
    private fun setTabGravityStart(tabLayout: TabLayout) {
        try {
            val startGravity = TabLayout::class.java.getField("GRAVITY_START").getInt(null)
            tabLayout.setTabGravity(startGravity)
        } catch (_: Exception) {
            // GRAVITY_START not available, skip
        }
    }

    private fun forceHideSystemScrollbars(tabLayout: TabLayout) {
        tabLayout.isHorizontalScrollBarEnabled = false
        tabLayout.overScrollMode = View.OVER_SCROLL_NEVER
        // The tab views sit inside the layout's child views, so scrollbars and overscroll are
        // turned off on those children too.
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i)
            child.isHorizontalScrollBarEnabled = false
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Pads the tab's own view found by reflection. If the lookup throws, the custom view is padded
     * instead; if the field holds no View, nothing is padded.
     */
    private fun setTabEndPadding(tab: TabLayout.Tab, endPadding: Int) {
        try {
            // The tab's own view is held in a private field
            val viewField = TabLayout.Tab::class.java.getDeclaredField("h")
            viewField.isAccessible = true
            val tabView = viewField.get(tab) as? View
            tabView?.setPaddingRelative(0, 0, endPadding, 0)
        } catch (_: Exception) {
            val customView = tab.customView
            customView?.setPaddingRelative(0, 0, endPadding, 0)
        }
    }

    /**
     * Sets the requested minimum tab width to 0 by reflection; if that fails, the layout keeps its
     * own value.
     */
    private fun clearTabMinWidth(tabLayout: TabLayout) {
        try {
            val requestedMinWidthField = TabLayout::class.java.getDeclaredField("requestedTabMinWidth")
            requestedMinWidthField.isAccessible = true
            requestedMinWidthField.setInt(tabLayout, 0)
        } catch (_: Exception) {
            // Reflection may fail, skip
        }
    }

    /**
     * Work is posted so the header has been measured; the request is stored first so several quick
     * calls animate only toward the last one.
     */
    fun animateHeader(hidden: Boolean) {
        val header = subTabHeader ?: return
        val content = subTabRow ?: header
        if (hidden == headerHidden) {
            return
        }

        headerHidden = hidden

        header.post {
            if (destroyed) {
                return@post
            }

            // The expanded height is taken once from the first positive measurement and reused for
            // later toggles.
            if (expandedHeight <= 0) {
                val measuredHeight = header.measuredHeight
                if (measuredHeight > 0) {
                    expandedHeight = measuredHeight
                }
            }

            val height = expandedHeight
            // Without a known height there is nothing to animate, so visibility and alpha jump to
            // the end state.
            if (height <= 0) {
                header.visibility = if (headerHidden) View.GONE else View.VISIBLE
                content.alpha = if (headerHidden) 0f else 1f
                return@post
            }

            // Cancelling the old set flags only its own array, so its end handler cannot undo this
            // animation.
            currentAnimator?.cancel()

            val hiding = headerHidden
            // Starts from the live height so an interrupted run continues smoothly. With
            // expandedHeight 120 and a header at 45 mid-collapse, showing animates 45 to 120; a
            // zero-height header starts at 120 when hiding and 0 when showing.
            val fromHeight = header.height.takeIf { it > 0 } ?: if (hiding) height else 0
            val toHeight = if (hiding) 0 else height
            // Read before the header is made visible below, so a header returning from GONE is
            // detected.
            val wasHidden = header.visibility != View.VISIBLE

            // The height is pinned to the start value before the header becomes visible, so it
            // does not appear at full height for a frame.
            val startLayoutParams = header.layoutParams
            startLayoutParams.height = fromHeight
            header.layoutParams = startLayoutParams

            if (!hiding) {
                header.visibility = View.VISIBLE
            }

            // Content fades in from 0 only when the header was hidden; otherwise it continues from
            // its current alpha.
            val fromAlpha = if (!hiding && wasHidden) 0f else content.alpha
            val toAlpha = if (hiding) 0f else 1f

            content.alpha = fromAlpha

            // A fresh one-element array per run, shared with that run's listener, records whether
            // this set was cancelled.
            val wasCancelled = booleanArrayOf(false)

            val alphaAnimator =
                ObjectAnimator.ofFloat(content, View.ALPHA, fromAlpha, toAlpha).apply {
                    duration = ALPHA_ANIMATION_DURATION
                }

            val heightAnimator =
                ValueAnimator.ofInt(fromHeight, toHeight).apply {
                    duration = HEIGHT_ANIMATION_DURATION
                    addUpdateListener(HeaderHeightUpdateListener(header))
                }

            if (hiding) {
                heightAnimator.startDelay = STAGGER_DELAY * 7
            } else {
                alphaAnimator.startDelay = STAGGER_DELAY * 14
            }

            val animatorSet = AnimatorSet().apply {
                playTogether(alphaAnimator, heightAnimator)
                // A cancelled Animator reports cancel and then end, so the flag lets the end
                // handler skip its final layout.
                addListener(HeaderAnimatorListener(wasCancelled, hiding, header, content))
            }

            currentAnimator = animatorSet
            animatorSet.start()
        }
    }

    /**
     * Main page means not a root page; subclasses may redefine it, which changes button binding,
     * overlays and action visibility.
     */
    open fun isMainPage(): Boolean = this !is RalviRiaRootPage

    /**
     * Null when no fragment or page is current or when the page model is not an AssetsPageModel,
     * as on the identity tab.
     */
    fun currentPageModel(): AssetsPageModel? {
        val currentFragment = model().tabConfig().currentFragment
        val currentPage = currentFragment?.currentPage
        return currentPage?.model() as? AssetsPageModel
    }

    /**
     * Default tab names; this class checks only these four names in its tab logic.
     */
    open fun getTabNames(): Array<String> = arrayOf(
        "CREATIVES",
        "UPLOADS",
        "IDENTITY_MAGAZINE",
        "PRESET_PROMPT",
    )

    /**
     * Collects models only for filterable tabs whose fragment already has a current page; other
     * tabs are skipped.
     */
    private fun getActiveFilterModels(): List<AssetsPageModel> {
        return model().tabConfig().getUiData().items
            .filter { isFilterableTab((it.extras["tab_name"] as? String)) }
            .mapNotNull { it.fragment.currentPage?.model() as? AssetsPageModel }
    }

    fun createTabItem(
        name: String,
        type: RalviRiaPageCreatorFactory.PageType,
        bundle: Bundle? = null,
    ): TabItem {
        // The caller's bundle is copied into a fresh one, so the factory never receives the
        // caller's own instance.
        val arguments = Bundle()
        if (bundle != null) {
            arguments.putAll(bundle)
        }
        val tabItem = TabItem(name, RalviRiaPageCreatorFactory.create(type, arguments))
        tabItem.subtitle = type.value
        return tabItem
    }

    /**
     * Last tab index seen by the selection handler; -1 until the first selection.
     */
    private var selectedTabIndex = -1

    /**
     * The selected tab name is published even on root pages. On the main page, CREATIVES shows
     * material actions, UPLOADS does so only with the gate on, IDENTITY_MAGAZINE shows subject
     * actions, PRESET_PROMPT shows preset actions, and a missing name hides the whole row.
     */
    fun updateActionVisibility() {
        val currentItem = model().tabConfig().currentItem
        val tabName = currentItem?.extras?.get("tab_name") as? String
        model().selectedTabName().setValue(tabName)
        if (!isMainPage()) {
            return
        }

        subTabActions?.visibility = if (tabName != null) View.VISIBLE else View.GONE
        materialActions?.visibility = if (tabName == "CREATIVES" ||
            (tabName == "UPLOADS" && AssetsFeatureGate.isEnabled())
        ) View.VISIBLE else View.GONE
        subjectActions?.visibility = if (tabName == "IDENTITY_MAGAZINE") View.VISIBLE else View.GONE
        presetActions?.visibility = if (tabName == "PRESET_PROMPT") View.VISIBLE else View.GONE
    }

    /**
     * UPLOADS counts as filterable only while the feature gate is on.
     */
    fun isFilterableTab(tabName: String?): Boolean {
        return tabName == "CREATIVES" ||
            (tabName == "UPLOADS" && AssetsFeatureGate.isEnabled())
    }

    /**
     * Picks one image for the TIME view type and another for anything else, including when no page
     * model is current.
     */
    fun updateSwitchViewIcon() {
        val pageModel = currentPageModel()
        val isTimeView = pageModel?.viewType == RalviRiaFilterItem.ViewModel.ViewType.TIME
        switchViewButton?.setImageResource(
            if (isTimeView) 2131232204 else 2131232203,
        )
    }

    /**
     * Runs only for filterable tabs and the identity tab. Filter icons follow the current state
     * value and are left as they are when no value is set yet; sort and view icons apply only to
     * filterable tabs.
     */
    fun refreshTabState() {
        val currentTabItem = model().tabConfig().currentItem
        val tabName = currentTabItem?.extras?.get("tab_name") as? String
        if (!isFilterableTab(tabName) && tabName != "IDENTITY_MAGAZINE") {
            return
        }
        if (tabName == "IDENTITY_MAGAZINE") {
            val identityModel = model().tabConfig().currentFragment
                ?.currentPage?.model() as? IdentityPageModel
            identityModel?.identityController()?.visibleState()?.value?.let { updateFilterIcons(it) }
        } else {
            val pageModel = currentPageModel()
            pageModel?.filterModel()?.liveState()?.value?.let { updateFilterIcons(it) }
        }
        if (isFilterableTab(tabName)) {
            updateSortIcon()
            updateSwitchViewIcon()
        }
    }

    /**
     * Every tab whose index differs from selectedIndex is styled as unselected, so -1 unselects
     * all of them.
     */
    fun updateTabTitles(selectedIndex: Int) {
        val tabLayout = rootView().findViewById<TabLayout?>(R.id.valmedex_viewpage_tablayout) ?: return
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val isSelected = index == selectedIndex
            updateTabTitle(tab, isSelected)
        }
    }

    /**
     * Tabs without a custom view or title view are skipped. The trimmed text is rewrapped in a
     * full-length color span, and the weight is animated to 500 when selected or 400 otherwise.
     */
    private fun updateTabTitle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView ?: return
        val textView = customView.findViewById<TextView?>(R.id.tv_title) ?: return
        val originalText = textView.text.toString().trim()

        val spannableString = SpannableString(originalText)
        val foregroundColorRes = if (isSelected) 2131101701 else 2131102776
        val color = ContextCompat.getColor(AppContextHolder.context, foregroundColorRes)

        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            originalText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        textView.text = spannableString
        TextStyleAnimator.animateTextWeight(
            if (isSelected) 500 else 400,
            textView,
        )
    }

    /**
     * Both filter buttons get the same image; only one of their action groups is shown at a time.
     */
    fun updateFilterIcons(isFilterVisible: Boolean) {
        val filterDrawableRes = if (isFilterVisible) 2131232195 else 2131232196
        filterButton?.setImageResource(filterDrawableRes)
        subjectFilterButton?.setImageResource(filterDrawableRes)
    }

    /**
     * With no current page model the sort counts as not inverted.
     */
    fun updateSortIcon() {
        val isSortInverted: Boolean = currentPageModel()?.let { model ->
            model.sortType() == RalviRiaFilterItem.ViewModel.SortType.INVERT
        } ?: false

        sortButton?.setImageResource(
            if (isSortInverted) {
                2131232201
            } else {
                2131232200
            },
        )
    }

    fun showAssetDetailIfNeeded(): Boolean {
        if (!AssetsFeatureGate.isEnabled()) {
            return false
        }

        // Walk up to the nearest RalviRiaTabFragment. The check passes only when that fragment
        // is ready and its root page has tab index 1 selected.
        val isMyAssetsVisible = run {
            var rootTabFragment: RalviRiaTabFragment? = null
            var parent = fragment.parentFragment
            while (parent != null) {
                if (parent is RalviRiaTabFragment) {
                    rootTabFragment = parent
                    break
                }
                parent = parent.parentFragment
            }
            // The check passes only when the nearest RalviRiaTabFragment ancestor has a
            // RalviRiaTabPage as its current page.
            val rootPage = rootTabFragment?.currentPage as? RalviRiaTabPage<*>
            rootPage?.let {
                (it.model() as RalviRiaViewModel).tabSource.getUiData().selectedIndex == 1
            } ?: false
        }

        if (!isMyAssetsVisible) {
            return false
        }

        // Switches the report page to the assets page, runs the page-show path and logs the detail
        // event before reporting success.
        updateReportPage(ReportPages.buildAssetsPage())
        doPageShow()
        ReportPages.logPageShow(null, ReportEvent("ASSET_DETAIL_PAGE"))

        return true
    }

    /**
     * Requires the main page and an attached activity. add returns false for a model already in
     * the set, so each model gets one observer pair; it starts hidden and is released when the
     * fragment stops.
     */
    fun setupMaterialFilterOverlay(pageModel: AssetsPageModel) {
        if (!isMainPage()) return
        val activity = fragment.activity ?: return
        val filterModel = pageModel.materialFilterModel()
        if (!materialFilterOverlays.add(filterModel)) return
        filterModel.setOverlayVisible(false)
        filterModel.observeOverlayEvent(
            activity.lifecycle,
            OverlayEvent::class.java,
            FilterOverlayCallback(filterModel, activity),
        )
        fragment.lifecycle.addObserver(
            MaterialOverlayLifecycleObserver(filterModel),
        )
    }

    private class HeaderHeightUpdateListener(
        private val view: View,
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Writes each animated value into the header's height and assigns the params back so
            // the new height takes effect.
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }
    }

    private class HeaderAnimatorListener(
        private val cancelled: BooleanArray,
        private val hidden: Boolean,
        private val header: View,
        private val content: View,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            cancelled[0] = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (cancelled[0]) {
                return
            }

            // After hiding, the header becomes GONE and the content alpha goes back to 1. After
            // showing, the height returns to WRAP_CONTENT so later content changes can resize the
            // header.
            if (hidden) {
                header.visibility = View.GONE
                content.alpha = 1f
            } else {
                val layoutParams = header.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                header.layoutParams = layoutParams
                content.alpha = 1f
            }
        }
    }

    /**
     * This consumer also receives its own repost. The first delivery of event E selects the tab
     * and reposts E; on the second delivery E is the same object as repostedEvent, so it is not
     * posted again.
     */
    private class PageEventConsumer<T : AssetsViewModel>(
        private val viewModel: T,
    ) : Consumer<ValmeDexAssetPageEvent> {
        private var repostedEvent: ValmeDexAssetPageEvent? = null

        override fun accept(event: ValmeDexAssetPageEvent) {
            when (event.pageType) {
                ValmeDexAssetPageEvent.PageType.MATERIAL -> {
                    // The path goes to selectTab along with the tab type, and the returned flag
                    // gates the repost.
                    val hasMyMaterialPage = viewModel.selectTab(
                        RalviRiaPageCreatorFactory.PageType.MY_MATERIAL,
                        event.path,
                    )

                    // The event is posted again only when a my-material tab was selected and the
                    // path is not blank, and at most once for the same event.
                    if (hasMyMaterialPage && !event.path.isNullOrBlank() && event !== repostedEvent) {
                        repostedEvent = event
                        RxBus.INSTANCE.post(event)
                    }
                }

                // Upload events only switch to the history assets tab; they are never reposted.
                ValmeDexAssetPageEvent.PageType.UPLOAD -> {
                    viewModel.selectTab(RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS)
                }
            }
        }
    }

    private class IdentityOverlayLifecycleObserver(
        private val controller: IdentityOverlayController,
    ) : DefaultLifecycleObserver {
        /**
         * On stop, the overlay is hidden and the committed filter is applied again, or the default
         * one when nothing is committed.
         */
        override fun onStop(owner: LifecycleOwner) {
            controller.setOverlayVisible(false)
            controller.applyFilter(controller.committedFilter ?: controller.defaultFilter())
        }
    }

    private class MaterialOverlayLifecycleObserver(
        private val model: ValmeDexMaterialFilterPageViewModel,
    ) : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            model.release()
        }
    }

    private class VisibilityObserver(
        private val view: View,
    ) : Observer<Boolean> {
        override fun onChanged(visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private class SearchClickListener(
        private val viewModel: AssetsViewModel,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel.openSearch()
        }
    }

    private class CreativesFilterObserver<T : AssetsViewModel>(
        private val pageModel: AssetsPageModel,
        private val page: ValmeDexAllAssetsTabPage<T>,
    ) : Observer<Boolean> {
        /**
         * Filter states from background pages are ignored, so only the visible tab drives the
         * shared icons.
         */
        override fun onChanged(visible: Boolean) {
            if (pageModel === page.currentPageModel()) {
                page.updateFilterIcons(visible)
            }
        }
    }

    private class TabVisibilityObserver<T : AssetsViewModel>(
        private val tabName: String?,
        private val page: ValmeDexAllAssetsTabPage<T>,
    ) : Observer<Boolean> {
        /**
         * Only CREATIVES and UPLOADS forward the flag; any other name is ignored.
         */
        override fun onChanged(visible: Boolean) {
            when (tabName) {
                "CREATIVES" ->
                    page.model().creativesVisible().setValue(visible)
                "UPLOADS" ->
                    page.model().uploadsVisible().setValue(visible)
                else -> {}
            }
        }
    }

    private class FilterOverlayCallback(
        private val model: FilterPageModel,
        private val activity: FragmentActivity,
    ) : (OverlayEvent) -> Unit {
        private val overlayClass = MaterialFilterOverlay::class.java

        /**
         * Only event code 0 opens the overlay: it is built by reflection around the model,
         * attached to the activity and shown in a dialog. Other codes are ignored.
         */
        override fun invoke(event: OverlayEvent) {
            if (event.code() == 0) {
                val constructor = overlayClass.getConstructor(ValmeDexMaterialFilterPageViewModel::class.java)
                val overlay = constructor.newInstance(model) as FilterOverlayBase
                overlay.attach(activity)
                FilterOverlayDialog(activity, overlay).show()
            }
        }
    }
}
