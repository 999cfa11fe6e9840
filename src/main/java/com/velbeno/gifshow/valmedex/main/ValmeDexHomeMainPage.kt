/*
 * Drives the home screen of ValmeDexHomeActivity: it attaches the bottom bar and progress bar
 * components, creates the four tab fragments and a drawer setting fragment, and switches which tab
 * is shown. Home tab config is requested at most once per page through requestHomeConfig, either
 * at once (refresh off, page flash or default-tab fallback) or after refreshScheduler calls back
 * into onCloudRequestFailed. A foreground refresh is a two-step handoff: onAppForeground sets
 * foregroundPending, and refreshCurrentTab clears it only once the activity is at least STARTED,
 * retried from the lifecycle observer. onNewIntent turns deep-link URIs into tab changes, a VIP
 * recharge jump or a scheme dispatch. Most methods first ask PatchProxy and return early, or
 * return its value, when it reports the call as handled.
 */
package com.velbeno.gifshow.valmedex.main

import abtest.HomeUiConfig
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import api.KLingApi
import app.context.AppContextHolder
import app.AppRuntime
import appconfig.ConfigChangedEvent
import appconfig.ConfigLoadedEvent
import appstate.AppForegroundEvent
import childpage.ChildPageEvent
import childpage.ChildPageStateEvent
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.kling.track.GeneralTracker
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabFragment
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent
import com.velbeno.gifshow.valmedex.common.event.SaveLocalLogEvent
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexProgressBarComponent
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSlideSettingFragment
import com.velbeno.gifshow.valmedex.kcmpslidesetting.ValmeDexSlideSettingKCMPFragment
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.KLogger
import component.ComponentLocalEvent
import dialog.BlurDialogEvent
import display.DisplayUtils
import drawer.DrawerEvent
import drawer.RedDotUpdateEvent
import eventbus.EventBusHelper
import homepage.ChildPageEventHandler
import homepage.ComponentLocalEventHandler
import homepage.ConfigEventHandler
import homepage.ConfigLoadedHandler
import homepage.DialogEventObserver
import homepage.DrawerEventHandler
import homepage.DrawerSettingClickListener
import homepage.DrawerStateListener
import homepage.HomeConfigConsumer
import homepage.HomeConfigErrorConsumer
import homepage.LogHandler
import homepage.PageDragListener
import homepage.PageEventHandler
import homepage.SaveLocalLogHandler
import homepage.SecondEventHandler
import homepage.StateChangeHandler
import hometab.DelayedTask
import hometab.ValmeDexHomeTabPage
import hometab.PageFlashState
import io.reactivex.android.schedulers.AndroidSchedulers
import quavoza.QuavoZaComponent
import quavoza.QuavoZaRefreshTask
import logging.LogEvents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import policy.RefreshPolicy
import prefs.KLingPreferences
import reddot.SettingRedDotManager
import refresh.PageRefreshEvent
import router.CapabilityMatcher
import router.HomeStartupTasks
import router.RouteDispatcher
import router.UserStateSync
import schedulers.AppSchedulers
import scheme.SchemeParser
import slidesetting.SlideSettingPanel
import unnamed.LogHelper
import unnamed.RxHelper
import viewutil.PressEffect
import java.util.HashMap

/**
 * homeActivity is kept as activity and supplies the lifecycle, the supportFragmentManager and the
 * context for dispatch calls.
 */
class ValmeDexHomeMainPage(homeActivity: ValmeDexHomeActivity) :
    FenmeRexPage<ValmeDexHomePageViewModel>(homeActivity, ValmeDexHomePageViewModel::class.java) {

    val logTag = "ValmeDexHomePage"
    val activity: ValmeDexHomeActivity = homeActivity
    var menuEnabled = true
    /**
     * Stored tab position, read once when the page is built; -1 means no stored tab, in which case
     * requestHomeConfig skips syncBottomBarTab.
     */
    var tabIndex = KLingPreferences.getInt("tab_index_pos", -1)
    var currentFragment: ValmeDexBaseFragment? = null
    var exploreFragment: ValmeDexExploreFragment? = null
    var assetsTabFragment: RalviRiaTabFragment? = null

    lateinit var drawerLayout: DrawerLayout
    var settingFragment: LazyInitSupportedFragment? = null
    private val settingFragmentTag = "ValmeDexSettingFragment"
    var myFragment: ValmeDexBaseFragment? = null
    lateinit var btnDrawerSetting: View
    var pageEvent: PageRefreshEvent? = null
    private lateinit var settingRedDot: View
    var homeContainer: SeekbarGestureLayout? = null

    /**
     * Captured once at construction, while requestHomeConfig and loadDefaultTab also re-check
     * RefreshPolicy.shouldRefresh() at call time, so both values must be true for the deferred
     * path.
     */
    private val refreshEnabled = RefreshPolicy.shouldRefresh()
    /**
     * One-shot guard: set to true just before the config request, so later calls to
     * requestHomeConfig do nothing for the life of this page.
     */
    private var dataRequested = false
    /**
     * Set by onCloudRequestFailed; once true, loadDefaultTab cancels refreshScheduler and
     * requestHomeConfig treats the call as an immediate request.
     */
    var useDefaultTab = false
    /**
     * Set by onAppForeground and cleared only by refreshCurrentTab after it passes the STARTED
     * check, so a foreground event is not lost while the activity is stopped.
     */
    private var foregroundPending : Boolean = false
    /**
     * Its callback receives an int code and routes it to onCloudRequestFailed; it is cancelled on
     * page flash, on fallback and in onDestroy.
     */
    private val refreshScheduler = DelayedTask(null)
    private val appForegroundObserver = AppForegroundRefreshObserver()


    /**
     * Added to the activity lifecycle in onPageCreated and removed in onDestroy; both callbacks
     * retry a pending foreground refresh. Example: an AppForegroundEvent arrives while the
     * activity is CREATED, so refreshCurrentTab returns with the flag still set; the next onStart
     * retries and the refresh runs.
     */
    inner class AppForegroundRefreshObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, AppForegroundRefreshObserver::class.java, "1")) return
            refreshCurrentTab()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (PatchProxy.applyVoidOneRefs(owner, this, AppForegroundRefreshObserver::class.java, "2")) return
            refreshCurrentTab()
        }
    }

    override fun buildPage(viewModel: ValmeDexHomePageViewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage::class.java, "1")) {
            return
        }
        // Both components are inflated into view stubs of the page layout: the bottom bar first,
        // then the progress bar after the dialog model is wired.
        addComponent(
            ValmeDexHomeBottomBar(viewModel.bottomBarViewModel),
            R.id.valmedex_stub_home_bottom_bar
        )
        // Binds the blur bottom dialog model to the activity lifecycle
        val dialogModel = viewModel.blurDialogModel
        dialogModel.setAutoShow(false)
        val lifecycle = activity.lifecycle
        dialogModel.observeDialog(lifecycle, BlurDialogEvent::class.java, DialogEventObserver(activity, dialogModel))
        addComponent(
            ValmeDexProgressBarComponent(viewModel.progressBarViewModel),
            R.id.valmedex_stub_home_progress_bar
        )
    }

    /**
     * Delivered by EventBus on the main thread, which works only because onPageCreated registers
     * this page. If foreground refresh is switched off, the flag stays untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForeground(event: AppForegroundEvent) {
        if (PatchProxy.applyVoidOneRefs(event, this, ValmeDexHomeMainPage::class.java, "3")) {
            return
        }
        if (!ValmeDexHomeListViewModel.isForegroundRefreshEnabled()) return
        this.foregroundPending = true
        this.refreshCurrentTab()
    }

    fun refreshCurrentTab() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "4")) {
            return
        }
        // Both checks keep the flag set when they fail, so the observer's onStart or onResume can
        // try again.
        if (!this.foregroundPending) return
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        this.foregroundPending = false
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "5")) {
            return
        }
        // Only the home and explore tabs have refreshContent; when the assets or my tab is
        // current, the flag is still cleared and nothing refreshes.
        val fragment = currentFragment
        if (fragment is ValmeDexHomeTabFragment) {
            fragment.refreshContent()
        } else if (fragment is ValmeDexExploreFragment) {
            fragment.refreshContent()
        }
    }

    override fun layoutId(): Int {
        return 2131558919
    }

    /**
     * Entry point from reloadPage. A page flash or an earlier fallback means the config must be
     * fetched now, so any pending scheduler work is cancelled first.
     */
    fun loadDefaultTab(vm: ValmeDexHomePageViewModel, isPageFlash : Boolean) {
        if (PatchProxy.applyVoidObjectBoolean(ValmeDexHomeMainPage::class.java, "6", this, vm, isPageFlash)) {
            return
        }

        if (isPageFlash || useDefaultTab) {
            refreshScheduler.cancel()
        }
        this.requestHomeConfig(vm, isPageFlash, useDefaultTab)
        // Deferred path example: refreshEnabled true, isPageFlash false, useDefaultTab false.
        // requestHomeConfig then skips, because (!refreshEnabled || isPageFlash || useDefault) is
        // false, and the scheduler is armed with onCloudRequestFailed as its callback. The
        // returned disposable, when non-null, is tied to the page through autoDispose.
        if (this.refreshEnabled && !this.dataRequested && RefreshPolicy.shouldRefresh() && !isPageFlash && !this.useDefaultTab) {
            val disposable = refreshScheduler.schedule { code -> onCloudRequestFailed(vm, code) }
            if (disposable != null) {
                autoDispose(disposable)
            }
        }
    }

    /**
     * Fallback from the scheduler: it marks useDefaultTab, cancels further scheduler work and
     * re-enters requestHomeConfig with useDefault true, which passes the gate unless dataRequested
     * is already set.
     */
    fun onCloudRequestFailed(vm: ValmeDexHomePageViewModel, code: Int) {
        if (PatchProxy.applyVoidObjectInt(ValmeDexHomeMainPage::class.java, "10", this, vm, code)) {
            return
        }
        useDefaultTab = true
        this.refreshScheduler.cancel()
        KLogger.info(logTag, "cloud did failed($code), fallback to request default tab")
        this.requestHomeConfig(vm, false, useDefaultTab)
    }

    fun requestHomeConfig(vm: ValmeDexHomePageViewModel, isPageFlash: Boolean, useDefault: Boolean) {
        if (PatchProxy.applyVoidObjectBooleanBoolean(ValmeDexHomeMainPage::class.java, "8", this, vm, isPageFlash, useDefault)) {
            return
        }
        // Requested only once, either when refresh is off or the tab has to be restored right away
        if (RefreshPolicy.shouldRefresh() && (!refreshEnabled || isPageFlash || useDefault) &&
            !PatchProxy.applyVoidOneRefs(vm, this, ValmeDexHomeMainPage::class.java, "11") &&
            !dataRequested
        ) {
            // Trace: refreshEnabled true, then onCloudRequestFailed(vm, 3) sets useDefaultTab, and
            // requestHomeConfig(vm, false, true) reaches this line, sets the flag and fires the
            // request; any later call returns without requesting.
            dataRequested = true
            // The stored tab is pushed to the bottom bar before the network call, so the UI shows
            // the remembered tab without waiting for the response.
            if (tabIndex != -1) {
                syncBottomBarTab(vm)
            }
            if (!PatchProxy.applyVoidOneRefs(vm, this, ValmeDexHomeMainPage::class.java, "13")) {
                // The request is subscribed on the background scheduler and observed on the
                // Android main thread, so HomeConfigConsumer and HomeConfigErrorConsumer run on
                // the main thread with access to this page.
                RxHelper.wrap(KLingApi.get().homeTabConfig().subscribeOn(AppSchedulers.background()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HomeConfigConsumer(this, vm), HomeConfigErrorConsumer(this))
            }
        }
    }

    /**
     * Runs after buildPage. Order matters: the lifecycle observer and the EventBus registration
     * come first, then user sync, startup tasks and all Rx event handlers. reloadPage runs last,
     * so the config request starts only after every handler is in place.
     */
    override fun onPageCreated(viewModel: ValmeDexHomePageViewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage::class.java, "2")) {
            return
        }
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexHomeMainPage::class.java, "35")) {
            val layout = bindView(R.id.home_container) as SeekbarGestureLayout?
            this.homeContainer = layout
            layout?.setDragListener(PageDragListener(viewModel))
        }
        // Must be balanced by removeObserver in onDestroy; without it the foreground retry from
        // onStart or onResume never happens.
        activity.lifecycle.addObserver(this.appForegroundObserver)
        EventBusHelper.register(this)
        // User info, balance and refresh sync run only when RouteDispatcher reports ready;
        // otherwise they are skipped for this page creation.
        if (!PatchProxy.applyVoid(viewModel, ValmeDexHomePageViewModel::class.java, "3") && RouteDispatcher.isReady()) {
            UserStateSync.syncUserInfo()
            UserStateSync.syncBalance()
        }
        if (!PatchProxy.applyVoid(viewModel, ValmeDexHomePageViewModel::class.java, "4") && RouteDispatcher.isReady()) {
            UserStateSync.refresh()
        }
        HomeStartupTasks.run()
        viewModel.bottomBarViewModel.tabConfig.observe(activity, AssetsTabConfig(this, viewModel))
        observableRxEvent(PageRefreshEvent::class.java, PageEventHandler(this))
        observableRxEvent(ValmeDexMainPageEvent::class.java, MainPageEventHandler(viewModel))
        viewModel.bottomBarViewModel.setStateChangeListener(StateChangeHandler(this))
        observableRxEvent(ChildPageEvent::class.java, ChildPageEventHandler(this))
        observableRxEvent(ChildPageStateEvent::class.java, SecondEventHandler(this))
        observableRxEvent(SaveLocalLogEvent::class.java, SaveLocalLogHandler)
        observableRxEvent(DrawerEvent::class.java, DrawerEventHandler(this))
        observableRxEvent(LogEvents.UploadEvent::class.java, LogHandler)
        observableRxEvent(ConfigChangedEvent::class.java, ConfigEventHandler(this, viewModel))
        observableRxEvent(ConfigLoadedEvent::class.java, ConfigLoadedHandler(this, viewModel))
        observableRxEvent(ComponentLocalEvent::class.java, ComponentLocalEventHandler(this, viewModel))
        // Starts the config flow through loadDefaultTab with the current page-flash state.
        reloadPage(this, viewModel)
    }

    /**
     * Adds the fragment to fragment_container only if it is non-null, not yet added, and no
     * fragment with the same tag exists, so a second call or a restored fragment manager does not
     * cause a duplicate. The caller owns the transaction and must commit it.
     */
    fun addFragment(fragment: Fragment?, transaction: FragmentTransaction, tag: String) {
        if (PatchProxy.applyVoidThreeRefs(fragment, transaction, tag, this, ValmeDexHomeMainPage::class.java, "16")) {
            return
        }

        val supportFragmentManager = activity.supportFragmentManager
        if (fragment != null && !fragment.isAdded && supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.fragment_container, fragment, tag)
            KLogger.e(logTag, String.format("[addFragment]not add fragment:%s, tag:%s", fragment, tag))
        }
    }

    /**
     * Maps the stored index to a bottom-bar tab by comparing it with each HomePageType value; any
     * index that matches none, such as a stale stored value, falls back to HOME.
     */
    fun syncBottomBarTab(vm: ValmeDexHomePageViewModel) {
        if (PatchProxy.applyVoidOneRefs(vm, this, ValmeDexHomeMainPage::class.java, "12")) {
            return
        }
        val index = this.tabIndex
        val tab = when {
            index == ValmeDexHomeBottomBar.HomePageType.HOME.value -> ValmeDexHomeBottomBar.HomePageType.HOME
            index == ValmeDexHomeBottomBar.HomePageType.EXPLORE.value -> ValmeDexHomeBottomBar.HomePageType.EXPLORE
            index == ValmeDexHomeBottomBar.HomePageType.ASSETS.value -> ValmeDexHomeBottomBar.HomePageType.ASSETS
            index == ValmeDexHomeBottomBar.HomePageType.MY.value -> ValmeDexHomeBottomBar.HomePageType.MY
            index == ValmeDexHomeBottomBar.HomePageType.CREATE.value -> ValmeDexHomeBottomBar.HomePageType.CREATE
            else -> ValmeDexHomeBottomBar.HomePageType.HOME
        }
        vm.bottomBarViewModel.currentTab.setValue(tab)
    }

    /**
     * Each fragment is created once (null checks) and all four tab fragments are added and hidden
     * in one transaction, so nothing is visible until switchFragment shows one.
     */
    fun initFragments(){
        if (PatchProxy.applyVoidOneRefs(null, this, ValmeDexHomeMainPage::class.java, "15")) {
            return
        }

        val supportFragmentManager = activity.supportFragmentManager
        if (this.homeTabFragment == null) {
            this.homeTabFragment = ValmeDexHomeTabFragment()
        }
        if (this.exploreFragment == null) {
            this.exploreFragment = ValmeDexExploreFragment().also { it.setTabVisible(false)}
        }
        if (this.assetsTabFragment == null) {
            this.assetsTabFragment = RalviRiaTabFragment().also { it.setTabVisible(false)}
        }
        if (this.myFragment == null) {
            this.myFragment = ValmeDexMyFragment().also { it.setTabVisible(false)}
        }
        if (this.settingFragment == null) {
            // The native setting fragment is chosen when the switch is on, and the switch defaults
            // to true when unset.
            this.settingFragment = if (ValmeDexSwitchManager.getBoolean("kl_build_sidebar_native_new", true)) ValmeDexSlideSettingFragment() else ValmeDexSlideSettingKCMPFragment()
        }

        val transaction = supportFragmentManager.beginTransaction()
        addFragment(this.homeTabFragment, transaction, "ValmeDexHomeTabFragment")
        addFragment(this.exploreFragment, transaction, "ValmeDexExploreFragment")
        addFragment(this.assetsTabFragment, transaction, "RalviRiaTabFragment")
        addFragment(this.myFragment, transaction, "ValmeDexMyFragment")
        // All four are hidden, including the home tab, because switchFragment treats
        // currentFragment as the only shown tab, and it starts as null.
        transaction.hide(this.exploreFragment!!)
        transaction.hide(this.assetsTabFragment!!)
        transaction.hide(this.myFragment!!)
        transaction.hide(this.homeTabFragment!!)
        transaction.commit()

        // The setting fragment lives in the drawer, outside the tab container
        if (!settingFragment!!.isAdded && supportFragmentManager.findFragmentByTag(settingFragmentTag) == null) {
            val settingTransaction = activity.supportFragmentManager.beginTransaction()
            settingTransaction.add(
                R.id.valmedex_setting_container,
                settingFragment!!,
                settingFragmentTag
            )
            settingTransaction.commit()

            KLogger.e(
                logTag,
                String.format(
                    "[addFragment]not add fragment:%s, tag:%s",
                    settingFragment,
                    settingFragmentTag
                )
            )
        }

        // These views must be bound before updateSettingRedDot and setupDrawerSettingButton, which
        // read the lateinit fields settingRedDot and btnDrawerSetting.
        drawerLayout = bindView(R.id.valmedex_drawlayout) as DrawerLayout
        btnDrawerSetting = bindView(R.id.valmedex_btn_setting)
        settingRedDot = bindView(R.id.valmedex_setting_red_dot)
        updateSettingRedDot()
        if (HomeUiConfig.isNewStyle()) {
            setupDrawerSettingButton()
        } else {
            PressEffect.attach(btnDrawerSetting)
        }
        btnDrawerSetting.setOnClickListener(DrawerSettingClickListener(this))
        // Uses the same lock modes as setDrawerLocked: the drawer stays locked until
        // RouteDispatcher is ready.
        if (!PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "26")) {
            if (!RouteDispatcher.isReady()) {
                drawerLayout.setDrawerLockMode(1)
            } else {
                drawerLayout.setDrawerLockMode(0)
            }
        }
        drawerLayout.addDrawerListener(DrawerStateListener(this))
    }

    /**
     * New-style button: the background is dropped and, when the layout params support margins, it
     * is sized to 24x24 dp with 10 dp top and 8 dp left margin. The red dot offset and press
     * effect are applied in either case.
     */
    fun setupDrawerSettingButton() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "21")) {
            return
        }
        btnDrawerSetting.background = null
        val layoutParams = btnDrawerSetting.layoutParams
        val params: ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        if (params != null) {
            val displayUtils = DisplayUtils
            params.width = displayUtils.dpToPx( 24.0f)
            params.height = displayUtils.dpToPx( 24.0f)
            params.topMargin = displayUtils.dpToPx( 10.0f)
            params.leftMargin = displayUtils.dpToPx( 8.0f)
            btnDrawerSetting.setLayoutParams(params)
        }
        // A negative end margin of 7 dp pulls the red dot past the button's end edge.
        setRedDotMargin(2.0f, -7.0f)
        PressEffect.attach(btnDrawerSetting)
    }

    /**
     * A null fragment or the current one is a no-op. Otherwise the previous tab is hidden and
     * flagged invisible before the new one is shown and flagged visible. The caller must commit
     * the transaction. On the first call currentFragment is null, so only the show happens.
     */
    fun switchFragment(fragment: ValmeDexBaseFragment?, transaction: FragmentTransaction) {
        if (PatchProxy.applyVoidTwoRefs(fragment, transaction, this, ValmeDexHomeMainPage::class.java, "17")) {
            return
        }
        if (fragment == null || fragment == this.currentFragment) {
            return
        }
        this.currentFragment?.let { transaction.hide(it) }
        transaction.show(fragment)
        this.currentFragment?.setTabVisible(false)
        this.currentFragment = fragment
        fragment.setTabVisible(true)
    }

    /**
     * When menuEnabled is false the call is ignored. Opening the drawer is wrapped in a
     * RouteDispatcher action, so it runs under whatever conditions the dispatcher applies.
     */
    fun openMenu() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "27")) {
            return
        }
        if (!this.menuEnabled) {
            return
        }
        RouteDispatcher.dispatch(activity, "MENU_BUTTON", action = object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) {
                    return
                }
                // 8388611 is Gravity.START
                drawerLayout.openDrawer( 8388611)
                // Only a setting fragment that implements SlideSettingPanel is told the drawer
                // opened; any other type is skipped by the safe cast.
                val settingPanel = settingFragment as? SlideSettingPanel
                settingPanel?.onDrawerOpened()
                doElementClickReport("MENU_BUTTON")
            }
        })
    }

    /**
     * Returns true only when it actually closed the start drawer, which lets onBackEvent consume
     * the back press. A PatchProxy result other than PatchProxyResult::class.java is returned as
     * the Boolean result.
     */
    fun closeDrawerIfOpen(): Boolean {
        val patchResult = PatchProxy.apply(this, ValmeDexHomeMainPage::class.java, "28")
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as Boolean
        }
        if (drawerLayout.isDrawerOpen( 8388611)) {
            drawerLayout.closeDrawer( 8388611)
            return true
        }
        return false
    }

    /**
     * Back handling order: close the drawer, then let the current tab consume it, then defer to
     * the base page.
     */
    override fun onBackEvent(): Boolean {
        val patchResult = PatchProxy.apply(this, ValmeDexHomeMainPage::class.java, "30")
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as Boolean
        }
        if (closeDrawerIfOpen()) {
            return true
        }
        val fragment = currentFragment
        if (fragment != null && fragment.handleBackPressed()) {
            return true
        }
        return super.onBackEvent()
    }

    /**
     * Undoes what onPageCreated set up: the lifecycle observer, the EventBus registration (only if
     * still registered) and any pending work on refreshScheduler, all before super.onDestroy().
     */
    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "29")) {
            return
        }
        activity.lifecycle.removeObserver(this.appForegroundObserver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        this.refreshScheduler.cancel()
        super.onDestroy()
    }

    /**
     * Visibility follows SettingRedDotManager.shouldShow(), and RedDotUpdateEvent is then posted
     * on RxBus so other listeners can update their own red dots.
     */
    fun updateSettingRedDot() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeMainPage::class.java, "25")) {
            return
        }
        settingRedDot.setVisibility( if (SettingRedDotManager.shouldShow()) View.VISIBLE else View.GONE )
        RxBus.INSTANCE.post(RedDotUpdateEvent())
    }

    /**
     * Both values are in dp and converted with DisplayUtils; nothing changes unless the dot's
     * params are FrameLayout.LayoutParams.
     */
    fun setRedDotMargin(topDp: Float, endDp: Float) {
        if (PatchProxy.applyVoidFloatFloat(ValmeDexHomeMainPage::class.java, "23", this, topDp, endDp)) {
            return
        }

        val layoutParams = settingRedDot.getLayoutParams()
        val params: FrameLayout.LayoutParams? = if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
        if (params != null) {
            val displayUtils = DisplayUtils
            params.topMargin = displayUtils.dpToPx( topDp)
            params.setMarginEnd(displayUtils.dpToPx( endDp))
            settingRedDot.setLayoutParams(params)
        }
    }

    fun jumpToVipRecharge(intent: Intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexHomeMainPage::class.java, "34")) {
            return
        }
        var code: String?
        val data = intent.data
        code = data?.getQueryParameter("code")
        ValmeDexInviteManager.saveInviteCode(code ?: "")
        LogHelper.appendAndLog(StringBuilder("jum2VipRecharge:"), code, this.logTag)
        // Normalising to an empty string here is what keeps the code!! in the runnable below from
        // throwing.
        if (code == null) {
            code = ""
        }
        RouteDispatcher.dispatch(AppContextHolder.getAppContext(), action = object : Runnable {
            override fun run() {
                if (PatchProxy.applyVoid(this, javaClass, "1")) {
                    return
                }
                val map: MutableMap<String, Any> = HashMap<String, Any>()
                map["code"] = code!!
                CapabilityMatcher.openVipRecharge(context(), map)
            }
        })
    }

    /**
     * reloadPage passes PageFlashState.isPageFlash() to loadDefaultTab, so a flash start takes the
     * immediate request path.
     */
    companion object {
        @JvmStatic
        fun reloadPage(page: ValmeDexHomeMainPage, vm: ValmeDexHomePageViewModel) {
            if (PatchProxy.isSupport(ValmeDexHomeMainPage::class.java) && PatchProxy.applyVoid(arrayOf<Any?>(page,vm,java.lang.Boolean.FALSE,Integer.valueOf(2),null), null, ValmeDexHomeMainPage::class.java, "7")) {
                return
            }
            page.loadDefaultTab(vm, PageFlashState.isPageFlash())
        }
    }
    /**
     * Locks or unlocks the drawer and mirrors the state into the bottom bar view model. Then, if
     * the home tab exists, it refreshes the pinned component in the home tab page.
     */
    fun setDrawerLocked(locked: Boolean) {
        if (PatchProxy.applyVoidBoolean(ValmeDexHomeMainPage::class.java, "31", this, locked)) {
            return
        }
        // Written before the lock mode changes, so observers of drawerLocked see the new state in
        // the same call.
        pageViewModel().bottomBarViewModel.drawerLocked.setValue(locked)

        if (locked) {
            drawerLayout.setDrawerLockMode(1) // LOCK_MODE_LOCKED_CLOSED
        } else {
            drawerLayout.setDrawerLockMode(0) // LOCK_MODE_UNLOCKED
        }
        val homeTab = homeTabFragment
        if (homeTab != null && !PatchProxy.applyVoidBoolean(ValmeDexHomeTabFragment::class.java, "49", homeTab, locked)) {
            val tabPage = homeTab.componentPage
            if (!PatchProxy.applyVoidBoolean(ValmeDexHomeTabPage::class.java, "19", tabPage, locked)) {
                val component = tabPage.getComponent(R.id.valmedex_pin_top_king_kong_stub)
                if (component is QuavoZaComponent) {
                    if (!PatchProxy.applyVoidBoolean(QuavoZaComponent::class.java, "5", component, locked)) {
                        // The refresh is posted to the container view, so it runs on a later
                        // main-thread pass instead of inside this call. It only happens when the
                        // pinned component is a QuavoZaComponent.
                        component.getContainerView().post(QuavoZaRefreshTask(component))
                    }
                }
            }
        }
    }

    /**
     * A null data URI ends the call at once. Host "home" selects a tab from the tab parameter,
     * host "viprecharge" opens recharge, and any other non-null host is dispatched only when the
     * scheme is valmedex.
     */
    fun onNewIntent(intent: Intent, isFirst: Boolean) {
        if (PatchProxy.applyVoidObjectBoolean(ValmeDexHomeMainPage::class.java, "32", this, intent, isFirst)) {
            return
        }
        val uri: Uri = intent.data ?: return
        val host = uri.host
        // Unknown or missing tab values under host "home" change nothing.
        if (host == "home") {
            if (!PatchProxy.applyVoidObjectBoolean(ValmeDexHomeMainPage::class.java, "33", this, intent, isFirst)) {
                val data1 = intent.data
                if (data1 == null) return;
                val queryParameter = data1.getQueryParameter("tab")
                if (queryParameter == null) return;
                when (queryParameter) {
                    "viprecharge" -> {
                        this.jumpToVipRecharge(intent)
                    }
                    "distribution" -> {
                        (this.model() as ValmeDexHomePageViewModel).bottomBarViewModel.currentTab.setValue(ValmeDexHomeBottomBar.HomePageType.CREATE)
                    }
                    "explore" -> {
                        (this.model() as ValmeDexHomePageViewModel).bottomBarViewModel.currentTab.setValue(ValmeDexHomeBottomBar.HomePageType.EXPLORE)
                    }
                    "profile" -> {
                        (this.model() as ValmeDexHomePageViewModel).bottomBarViewModel.currentTab.setValue(ValmeDexHomeBottomBar.HomePageType.MY)
                    }
                    "home" -> {
                        (this.model() as ValmeDexHomePageViewModel).bottomBarViewModel.currentTab.setValue(ValmeDexHomeBottomBar.HomePageType.HOME)
                    }
                    "asset" -> {
                        (this.model() as ValmeDexHomePageViewModel).bottomBarViewModel.currentTab.setValue(ValmeDexHomeBottomBar.HomePageType.ASSETS)
                        val queryParameter1 = data1.getQueryParameter("workId")
                        if (queryParameter1 == null || queryParameter1.isBlank()) return;
                        val event = ValmeDexMainPageEvent(ValmeDexMainPageEvent.PageType.ASSETS)
                        val event1 = ValmeDexAssetPageEvent()
                        event1.setPageType(ValmeDexAssetPageEvent.PageType.MATERIAL)
                        event1.markFromScheme()
                        event1.setWorkId(queryParameter1)
                        event.setAssetPageEvent(event1)
                        RxBus.INSTANCE.post(event)
                    }
                }
            }
        } else {
            // The viprecharge host is handled before the null-host and scheme checks, so it
            // applies whatever the URI scheme is.
            if (host == "viprecharge") {
                this.jumpToVipRecharge(intent)
                return
            }
            if (host == null) {
                KLogger.warn(this.logTag, "onNewIntent Host is null")
                return
            }
            if (uri.scheme == "valmedex") {
                val source = SchemeParser.parseSource(uri)
                if (source != null) {
                    AppRuntime.launchSource = source
                }
                // Clearing the data means a later onNewIntent with this same intent returns at the
                // first null check. The runnable still opens the captured uri.
                intent.setData(null)
                RouteDispatcher.dispatch(activity, action = object : Runnable {
                    override fun run() {
                        if (PatchProxy.applyVoid(this, javaClass, "1")) {
                            return
                        }
                        val matcher = CapabilityMatcher
                        val homeActivity = activity
                        val uriString = uri.toString()
                        matcher.openScheme(homeActivity, uriString)
                    }
                })
                // The scheme open is reported right after the dispatch is requested, not from
                // inside the runnable.
                GeneralTracker.reportSchemeOpen()
            } else {
                KLogger.warn(this.logTag, "onNewIntent Unknown scheme: ${uri.scheme}")
            }
        }
    }

    /**
     * Created in initFragments and read by setDrawerLocked; it stays null until initFragments
     * runs, in which case setDrawerLocked skips the pinned-component refresh.
     */
    var homeTabFragment: ValmeDexHomeTabFragment? = null


}
