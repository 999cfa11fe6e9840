/*
 * The app's main home screen. onCreate builds the shared main page, adds four tab fragments and a
 * settings drawer fragment, binds the drawer controls, installs the unread-rewards source used by
 * polling, and subscribes to account events. Deep links are handled on window focus once app init
 * has finished. If init has not finished, handling waits for InitFinishedEvent. A clipboard lookup
 * also runs on focus, but only after init. The companion keeps a weak reference to the newest
 * instance; getCurrentActivity reads it, and DeepLinkJobRestarter uses it to rerun resume handling
 * when an AccountHolder event arrives. onDestroy stops polling, cancels the resume manager's scope
 * and disposes every subscription the activity holds.
 */
package com.velbeno.gifshow.valmedex

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.drawerlayout.widget.DrawerLayout
import app.valmedex.ValmeDexApiFactory
import app.exception.NavigationBarUtil
import nsr.NsrLifecycleListener
import network.ResponseMapper
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabFragment
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.velbeno.gifshow.valmedex.home.setting.ValmeDexSlideSettingFragment
import com.velbeno.gifshow.valmedex.kcmpslidesetting.ValmeDexSlideSettingKCMPFragment
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeMainPage
import com.velbeno.gifshow.valmedex.main.query.PollingManager
import com.velbeno.gifshow.valmedex.model.RollBean
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.KLogger
import g90.ActivityCreateHandler
import user.session.AccountHolder
import valmedex.home.resume.ValmeDexHomeResumeManager
import if0.InitStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import oaid.OaidHelper
import clipboard.ClipboardErrorConsumer
import clipboard.ClipboardResultConsumer
import clipboard.ClipboardUrlParser
import app.feed.AppLaunchTracker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import ls0.ChannelReporter
import app.layout2.ContentViewHelper
import app.insets.ActivityThemeHelper
import app.insets.NavigationBarHelper
import app.context.AppContextHolder
import service.ServiceLocator
import home.HomeTracker
import tr1.InitFinishedEvent
import schedulers.AppSchedulers
import app.evmero.report.EvmeroLogger
import app.bramevio.LoginHelper
import valmedex.home.ValmeDexDrawerListener
import valmedex.home.MenuButtonClickListener
import valmedex.home.RollContinuation
import valmedex.home.RollErrorContinuation
import com.velbeno.gifshow.valmedex.model.RollWarpBean
import statusbar.StatusBarUtils
import app.appraise.EdgeToEdgeHelper
import kotlin.coroutines.resume

/**
 * ValmeDexHomeActivity
 * @Description 可灵页面
 */
class ValmeDexHomeActivity : ValmeDexBaseActivity(), NsrLifecycleListener {
    private val logTag = "ValmeDexHomeActivity"
    /**
     * Constructed along with the activity but usable only after init in onCreate. onCreate fills
     * its fragment and view fields, and the other lifecycle methods delegate to it.
     */
    val mainPresenter = ValmeDexHomeMainPage(this)

    /** The home page; feed items on this activity share the progress state of its model. */
    fun getHomePage(): ValmeDexHomeMainPage = mainPresenter

    /**
     * Stays false until a non-empty OAID is read after init. While it is false, every onResume
     * reports the growth channel again. For example, if the OAID is still empty when
     * InitFinishedEvent fires, the next resume reads it and reports once more.
     */
    private var oaidReady: Boolean = false
    /**
     * Each of the three disposables is disposed before it is reassigned, so at most one
     * subscription of each kind is live; onDestroy disposes all three.
     */
    private var initResumeDisposable: Disposable? = null
    private var initFocusDisposable: Disposable? = null
    private var accountDisposable: Disposable? = null

    fun getTabIndex(): Int {
        // In each method below that opens this way, any result other than the PatchProxyResult
        // class is returned in place of the method body. Here the body's answer is always 0.
        val result = PatchProxy.apply(this, ValmeDexHomeActivity::class.java, "11")
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        return 0
    }


    override fun isImmersive(): Boolean {
        val result = PatchProxy.apply(this, ValmeDexHomeActivity::class.java, "8")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        // Immersive mode is chosen only when edge-to-edge display is supported on this device.
        return EdgeToEdgeHelper.isEdgeToEdgeSupported(this)
    }

    override fun getLayoutId(): Int {
        val result = PatchProxy.apply(this, ValmeDexHomeActivity::class.java, "10")
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        return 2131558856
    }

    override fun onBackPressed() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity::class.java, "4")) {
            return
        }
        // The main page gets the first chance at a back press; when it reports the event handled,
        // the activity neither finishes nor passes it on.
        if (mainPresenter.onBackEvent()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity::class.java, "9")) {
            return
        }
        super.onDestroy()
        // Polling is stopped and its job cancelled. The cancel at 151 acts on the resume manager's
        // object-level scope, not on a scope owned by this instance.
        PollingManager.stopPolling()
        PollingManager.pollingJob?.cancel()
        ValmeDexHomeResumeManager.scope.cancel()
        initResumeDisposable?.dispose()
        initFocusDisposable?.dispose()
        accountDisposable?.dispose()
        KLogger.f(logTag, "onDestroy")
    }

    override fun onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity::class.java, "3")) {
            return
        }
        super.onResume()
        // Runs on every resume and reports an empty string when the intent carries no data.
        ChannelReporter.reportOpenUrl(intent?.data?.toString() ?: "")
        if (!oaidReady) {
            // Before init, reading the OAID is deferred to the InitFinishedEvent subscriber; after
            // init, it is read and reported at once.
            if(!InitStateHelper.isInitialized()) {
                initResumeDisposable?.dispose()
                initResumeDisposable = RxBus.INSTANCE.toObservable(InitFinishedEvent::class.java).subscribe {
                    oaidReady = OaidHelper.getOaid().isNotEmpty()
                    reportGrowthChannel()
                }
            } else {
                oaidReady = OaidHelper.getOaid().isNotEmpty()
                reportGrowthChannel()
            }
        }
    }

    /**
     * Builds a page-show event with device id, package name and OAID. The uid is added only for a
     * logged-in user, so logged-out reports carry no uid key.
     */
    fun reportGrowthChannel() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeActivity::class.java, "5")) {
            return
        }
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["did"] = AppContextHolder.deviceId
        paramsMap["package_name"] = AppContextHolder.packageName
        paramsMap["oaid"] = OaidHelper.getOaid()
        if (QCurrentUser.me().isLogined()) {
            paramsMap["uid"] = QCurrentUser.ME.getId()
        }
        EvmeroLogger.reportPageShow(this, "GROWTH_CHANNEL", paramsMap)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (PatchProxy.applyVoidOneRefs(newConfig, this, ValmeDexHomeActivity::class.java, "13")) {
            return
        }
        super.onConfigurationChanged(newConfig)
        // Landscape locks the drawer and goes immersive; portrait goes fullscreen and unlocks the
        // drawer.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE/*横屏*/) {
            mainPresenter.setDrawerLocked(true)
            SystemUiHelper.setImmersive(window)
        } else/*竖屏*/ {
            SystemUiHelper.setFullscreen(window)
            mainPresenter.setDrawerLocked(false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexHomeActivity::class.java, "6")) {
            return
        }
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent.data see the new link: the resume
        // report, the focus deep-link handling, and DeepLinkJobRestarter.
        setIntent(intent)
        intent?.let {
            // false marks a repeat delivery, as opposed to the true passed on first creation in
            // onCreate.
            mainPresenter.handleNewIntent(it, false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.applyVoidBoolean(ValmeDexHomeActivity::class.java, "7", this, hasFocus)) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && InitStateHelper.isInitialized()) {
            // runCatching turns a parse exception into null, so it follows the same "clipboard is
            // Empty" path as an empty clipboard. A parsed item is looked up on a background
            // scheduler and its result or error is consumed on the main thread.
            runCatching { ClipboardUrlParser.instance.parseClipboard(this) }.getOrNull()?.let { item ->
                // 请求剪贴板接口
                KLogger.f("PickManager", "请求剪贴板接口:type:${item.type},url:${item.content}")
                ValmeDexApiFactory.getService().getContentMapping(item.type, item.content)
                    .subscribeOn(AppSchedulers.background())
                    .map(ResponseMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClipboardResultConsumer(item), ClipboardErrorConsumer(item))
            } ?: KLogger.f("PickManager", "clipboard is Empty")
            // When the link is handled, the intent data is cleared so the next focus gain does not
            // handle the same link again.
            if(ValmeDexHomeResumeManager.handleDeepLinkUri(intent?.data, this)){
                intent?.data = null
            }
        }else if (hasFocus) {
            // Focus gained before init: no clipboard lookup is made, and the deep link is handled
            // only when InitFinishedEvent arrives. Losing focus does nothing.
            initFocusDisposable?.dispose()
            initFocusDisposable = RxBus.INSTANCE.toObservable(InitFinishedEvent::class.java).subscribe {
                if(ValmeDexHomeResumeManager.handleDeepLinkUri(intent?.data, this)){
                    intent?.data = null
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexHomeActivity::class.java, "2")) {
            return
        }
        try {
            // The window feature must be requested before any content is set, so this runs first;
            // a failure is only logged and creation continues.
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        } catch (e: Exception) {
            KLogger.g(logTag, "[onCreate]requestFeature error", e)
        }
        // Stored before super.onCreate so getCurrentActivity can already find this instance. Each
        // new instance replaces the previous reference.
        homeActivityRef = WeakReference(this)
        ActivityThemeHelper.applyTheme(this, window)
        LoginHelper.topActivity = this
        // Passes null rather than savedInstanceState, so the base classes receive no saved state;
        // the fragments below are created and added afresh.
        super.onCreate(null)

        NavigationBarUtil.setStatusBarColor(window, resources.getColor(2131102816))
        StatusBarUtils.setStatusBar(this, 0, false)
        HomeTracker.init()
        // The main page must be initialised here, before its rootView is set as content and before
        // any bindView calls.
        mainPresenter.init(this, viewModelStore)

        ContentViewHelper.setContentWithView(this, mainPresenter.rootView())

        // Create the tab fragments once and add them in a single transaction
        val fragmentManager = mainPresenter.activity.supportFragmentManager
        // Each fragment is created only if the main page does not already hold one. The explore,
        // assets and my tabs turn lazy init off; the home tab keeps its default.
        if (mainPresenter.homeTabFragment == null) {
            mainPresenter.homeTabFragment = ValmeDexHomeTabFragment()
        }
        if (mainPresenter.exploreFragment == null) {
            mainPresenter.exploreFragment = ValmeDexExploreFragment().apply { setLazyInitEnabled(false) }
        }
        if (mainPresenter.assetsTabFragment == null) {
            mainPresenter.assetsTabFragment = RalviRiaTabFragment().apply { setLazyInitEnabled(false) }
        }
        if (mainPresenter.myFragment == null) {
            mainPresenter.myFragment = ValmeDexMyFragment().apply { setLazyInitEnabled(false) }
        }
        if (mainPresenter.lazyFragment == null) {
            // The switch chooses the native or KCMP settings drawer; the native one is the default.
            mainPresenter.lazyFragment = if (ValmeDexSwitchManager.getBoolean("kl_build_sidebar_native_new", true)) ValmeDexSlideSettingFragment() else ValmeDexSlideSettingKCMPFragment()
        }
        val transaction = fragmentManager.beginTransaction()
        // All four tabs are added and then hidden in one transaction. Choosing which tab to show
        // is left to the main page. commitAllowingStateLoss avoids a crash if state has already
        // been saved.
        mainPresenter.addFragmentIfNeeded(mainPresenter.homeTabFragment, transaction, "ValmeDexHomeTabFragment")
        mainPresenter.addFragmentIfNeeded(mainPresenter.exploreFragment, transaction, "ValmeDexExploreFragment")
        mainPresenter.addFragmentIfNeeded(mainPresenter.assetsTabFragment, transaction, "RalviRiaTabFragment")
        mainPresenter.addFragmentIfNeeded(mainPresenter.myFragment, transaction, "ValmeDexMyFragment")
        transaction.hide(mainPresenter.exploreFragment!!)
        transaction.hide(mainPresenter.assetsTabFragment!!)
        transaction.hide(mainPresenter.myFragment!!)
        transaction.hide(mainPresenter.homeTabFragment!!)
        transaction.commitAllowingStateLoss()
        // The settings fragment goes into its own container in a separate transaction. It is added
        // only if it is not yet added and no fragment with its tag exists, so it is not added
        // twice.
        if (!mainPresenter.lazyFragment!!.isAdded && fragmentManager.findFragmentByTag(mainPresenter.settingFragmentTag) == null) {
            val settingTransaction = mainPresenter.activity.supportFragmentManager.beginTransaction()
            settingTransaction.add(R.id.valmedex_setting_container, mainPresenter.lazyFragment!!, mainPresenter.settingFragmentTag)
            settingTransaction.commitAllowingStateLoss()
            KLogger.f(
                mainPresenter.logTag,
                String.format("[addFragment]not add fragment:%s, tag:%s", mainPresenter.lazyFragment, mainPresenter.settingFragmentTag)
            )
        }
        // These lookups need the content view set at 264. The red dot starts hidden whatever the
        // layout declares.
        mainPresenter.mDrawLayout = mainPresenter.bindView<View>(R.id.valmedex_drawlayout) as DrawerLayout
        mainPresenter.mBtnDrawerSetting = mainPresenter.bindView<View>(R.id.valmedex_btn_setting)
        mainPresenter.mSettingRedDot = mainPresenter.bindView<View>(R.id.valmedex_setting_red_dot)
        mainPresenter.mSettingRedDot.visibility = View.GONE
        NavigationBarHelper.addStatusBarPaddingTop(mainPresenter.mBtnDrawerSetting)
        mainPresenter.mBtnDrawerSetting.setOnClickListener(MenuButtonClickListener(mainPresenter))
        // The settings drawer can only be opened when logged in
        if (!LoginHelper.INSTANCE.isLogined()) {
            mainPresenter.mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            mainPresenter.mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        mainPresenter.mDrawLayout.addDrawerListener(ValmeDexDrawerListener(mainPresenter))

        mainPresenter.bindData()
        // Bridges an Rx request into a suspend call. When logged in, RollContinuation or
        // RollErrorContinuation resumes the coroutine with the request's outcome. When logged out,
        // it resumes immediately with null and no request is made.
        PollingManager.rollBeanProvider = {
            suspendCancellableCoroutine<RollBean?> { continuation ->
                if(LoginHelper.INSTANCE.isLogined()){
                    ValmeDexApiFactory.getService().getPopUnreadRewards()
                        .subscribeOn(AppSchedulers.background())
                        .map(ResponseMapper())
                        .subscribe(RollContinuation<RollWarpBean>(continuation), RollErrorContinuation<Throwable>(continuation))
                }else{
                    continuation.resume(null)
                }
            }
        }
        // Optional service, may not be registered
        if(ServiceLocator.get(-1343064608) != null){
            // The same lookup is repeated here, so the cast only runs once the service is known to
            // be present.
            val launchTracker = ServiceLocator.get(-1343064608) as AppLaunchTracker
            launchTracker.handleIntentCreate(this, intent, savedInstanceState)
            // The home page's first frame is the end of the launch; the tracker hands it on.
            val decorView = window.decorView
            decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself on the first pre-draw, so it fires only once.
                    // The post defers marking until after that frame, and returning true lets the
                    // frame draw.
                    decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    decorView.post { launchTracker.markFirstFrameDrawn() }
                    return true
                }
            })
        }

        (ServiceLocator.get(-2118755940) as ActivityCreateHandler).onActivityCreate(this, savedInstanceState)

        // true marks first creation; onNewIntent passes false for later deliveries.
        mainPresenter.handleNewIntent(intent, true)

        accountDisposable?.dispose()
        // Account events are observed on the main scheduler. The shared DeepLinkJobRestarter
        // reruns resume handling with the current home activity's link, or does nothing when no
        // live home activity exists.
        accountDisposable = RxBus.INSTANCE.toObservable(AccountHolder::class.java)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(DeepLinkJobRestarter.instance)
    }

    fun onBridgeReady() {

    }

    companion object {

        /**
         * Weak, so the companion never keeps a destroyed activity alive.
         */
        @JvmField
        var homeActivityRef: WeakReference<ValmeDexHomeActivity>? = null

        @JvmStatic
        fun getCurrentActivity(): ValmeDexHomeActivity? {
            val result = PatchProxy.apply(this, ValmeDexHomeActivity.Companion::class.java, "2")
            if (result != PatchProxyResult::class.java) {
                return result as ValmeDexHomeActivity?
            }
            // Returns null when the reference is unset or cleared, or when the activity is
            // finishing.
            return homeActivityRef?.get()?.takeIf { !it.isFinishing }
        }

        /**
         * 创建启动Intent
         * @param context 上下文
         * @return 启动Intent
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val result = PatchProxy.applyOneRefs(context, this, ValmeDexHomeActivity.Companion::class.java, "6")
            if (result != PatchProxyResult::class.java) {
                return result as Intent
            }
            // Launched from a GifshowActivity, only CLEAR_TOP is set. From any other context, for
            // example the application context, NEW_TASK is added, because Android requires it when
            // starting an activity from outside an activity.
            return Intent(context, ValmeDexHomeActivity::class.java).apply {
                if (context is GifshowActivity)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                else
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    override fun getUrl(): String? {
        return "valmedex://home"
    }
}
