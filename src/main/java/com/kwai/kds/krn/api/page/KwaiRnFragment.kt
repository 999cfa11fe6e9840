/*
 * Hosts a React Native page inside an inner container fragment and relays host calls to it.
 * onCreate reads the launch model that create() put in the arguments. onCreateView inflates the
 * root view once, builds the top bar and state controllers, and starts showKrnFragment. That
 * method gets a factory from ResultRepository, builds the inner fragment, and commits it into
 * krn_content_view. Until the inner fragment exists, or when it lacks the matching interface,
 * setters keep their values in fields. A lifecycle observer replays those values when the inner
 * fragment reaches ON_CREATE. Load failures go to the state controller and its ErrorCallback, and
 * retry() starts another load.
 */
package com.kwai.kds.krn.api.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kuaishou.krn.delegate.KrnDelegateConfig
import krn.memory.KrnLaunchModel
import com.kuaishou.krn.page.KrnStateController
import com.kwai.kling.R
import com.kwai.performance.fluency.page.monitor.tracker.AutoTracker
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.log.LogManager
import com.velbeno.utility.Log
import com.velbeno.utility.SystemUtil
import container.KrnActivityController
import container.KrnCloseHandler
import container.KrnContext
import container.KrnDegradeHandler
import container.KrnLifecycleListener
import container.StateView
import container.KrnTopBarController
import container.KrnViewHelper
import container.KrnViewTransformDispatcher
import container.KrnVisibilityAware
import debug.DebugFlags
import app.krn.degrade.KrnDegradeGuard
import dialogwindow.WindowHelper
import errorstate.DefaultStateView
import errorstate.LoadErrorPolicy
import krn.bridge.KrnApiBridge
import app.krn.bridge4.KrnApiHolder
import krnhost.KrnPageHost
import krnhost.LaunchModelHandler
import krnhost.PageListener
import krnview.StateViewProvider
import app.bridge4.ServiceLocatorProxy
import krnservice.KrnFragmentFactory
import app.result.ResultRepository
import loadreport.KrnLoadReporter
import locale.LocaleHelper
import service.ServiceLocator
import krnlog.KrnLogTags
import pagelog.PageInfo
import pagemark.PageActivityHost
import pagemark.PageMarker
import permission.PermissionCallback
import permission.PermissionRequester
import request.KrnRequestListener
import app.helper.ResUtils
import com.trello.rxlifecycle3.RxLifecycle
import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager
import com.kwai.sdk.switchconfig.SwitchConfigManager
import theme.ThemeColors
import theme.ThemeDrawables
import theme.ThemeHelper
import ui.title.ButtonStyle
import tracking.PageRegistry
import tuning.KrnWindowManager
import krn.container.KrnSwitchConfig
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each host interface method does one of two things. If krnFragment implements the matching
 * interface, the call is forwarded to it. Otherwise the method logs, then either keeps the value
 * for later replay or returns a default.
 */
open class KwaiRnFragment : RxFragment(), KrnPageHost, KrnContext, KrnLifecycleListener,
    KrnVisibilityAware, KrnActivityController, PermissionRequester, PageMarker,
    WindowHelper.WindowListener {
    companion object {
        @JvmStatic
        fun create(model: KrnLaunchModel?): KwaiRnFragment {
            val fragment = KwaiRnFragment()
            val bundle = Bundle()
            bundle.putParcelable("rn_launch_model", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException, which
     * is why getPages wraps the read in try/catch.
     */
    lateinit var mLaunchModel: KrnLaunchModel
    /**
     * The inner container fragment. It stays null until showKrnFragment assigns it or the
     * lifecycle observer does, depending on a switch.
     */
    private var krnFragment: Fragment? = null
    private var attachedWindow: Window? = null
    /**
     * A separate flag, so a window set to null before the inner fragment exists is still replayed
     * as null.
     */
    private var hasAttachedWindow = false
    private var krnDelegateConfig: KrnDelegateConfig? = null
    private var topBarConfig: ButtonStyle? = null
    private var reactProperties: Bundle? = null
    /**
     * Same purpose as hasAttachedWindow: a null bundle passed to updateReactProperties is still
     * replayed.
     */
    private var reactPropertiesUpdated = false
    /**
     * Iterated in the observer's onCreate while callers may add or remove listeners. Copy-on-write
     * iteration runs over a snapshot and does not throw ConcurrentModificationException.
     */
    private val requestListeners = CopyOnWriteArrayList<KrnRequestListener>()
    private var closeHandler: KrnCloseHandler? = null
    private var degradeHandler: KrnDegradeHandler? = null
    /**
     * Not reassigned anywhere in the class. It keeps onDestroyView detaching rootView so that
     * onCreateView can return the same view again.
     */
    private var retainView = true
    private var permissionCallback: PermissionCallback? = null
    private var krnTopBarController: KrnTopBarController? = null
    private var krnStateController: KrnStateController? = null
    private var stateView: StateView? = null
    private var pageListener: PageListener? = null
    /**
     * These switch values are read once, when the fragment is constructed, and do not follow later
     * config changes.
     */
    private val networkOptimize =
        SwitchConfigManager.getInstance().getBooleanValue("krnNetworkOptimize", false)
    private val topBarBottomColor =
        SwitchConfigManager.getInstance().getBooleanValue("krnTopBarBottomColor", true)
    private val errorPageFollowBgColor =
        SwitchConfigManager.getInstance().getBooleanValue("enableErrorPageFollowBGColor", false)
    private var rootView: View? = null
    private var krnPageInfo: PageInfo? = null
    /**
     * Counts retries on the retry-click-optimize path. Each new value is written into the launch
     * options.
     */
    private var retryTimes = 0
    final override fun getLaunchModel(): KrnLaunchModel? {
        return mLaunchModel
    }

    /**
     * Turning screenshots on destroys any existing tracker and creates a new one. The host
     * activity must be a GifshowActivity, otherwise the cast throws.
     */
    final override fun onScreenshotEnabled(enabled: Boolean) {
        super.onScreenshotEnabled(enabled)
        if (enabled) {
            loadTracker?.destroy()
            loadTracker = KrnScreenShotPageEventManager()
            loadTracker!!.addObserver(activity as GifshowActivity) { mLaunchModel.pageContext }
        } else {
            if (loadTracker != null) {
                loadTracker!!.destroy()
            }
        }
    }

    /**
     * The inner fragment receives this only if it implements KrnLifecycleListener. Otherwise the
     * call is dropped.
     */
    override fun onKrnPause() {
        if (krnFragment is KrnLifecycleListener) {
            (krnFragment as KrnLifecycleListener?)!!.onKrnPause()
        }
    }

    override fun onKrnResume() {
        if (krnFragment is KrnLifecycleListener) {
            (krnFragment as KrnLifecycleListener?)!!.onKrnResume()
        }
    }

    /**
     * Returns null until the inner fragment exists and implements KrnContext.
     */
    final override fun getKrnContext(): Any? {
        var context: Any? = null
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer getKrnContext")
            context = (krnFragment as KrnContext?)!!.getKrnContext()
        } else {
            logMessage("KwaiRnFragment getKrnContext")
        }
        return context
    }

    override fun onKrnDestroyView() {
        if (krnFragment is KrnLifecycleListener) {
            (krnFragment as KrnLifecycleListener?)!!.onKrnDestroyView()
        }
    }

    /**
     * Returning false leaves back handling to the activity whenever no inner controller is
     * present.
     */
    override fun onBackPressed(): Boolean {
        if (krnFragment !is KrnActivityController) {
            logMessage("KwaiRnFragment onBackPressed")
            return false
        }
        logMessage("KrnActivityController onBackPressed")
        return (krnFragment as KrnActivityController?)!!.onBackPressed()
    }

    override fun getPageInfo(): PageInfo? {
        return krnPageInfo
    }

    /**
     * Returns an empty string if reading the launch model throws, for example before onCreate has
     * run.
     */
    override fun getPages(): String? {
        val pages: String?
        pages = try {
            mLaunchModel.pageName
        } catch (e: Exception) {
            if (DebugFlags.debugLevel != 0) {
                Log.i("appGrayConfig", "getPages Exception " + javaClass.name)
            }
            ""
        }
        return pages
    }

    /**
     * Unbinds the dialog window listener that onViewCreated bound. After super, the cached root is
     * removed from its parent so it can be added to a new container without an "already has a
     * parent" error.
     */
    override fun onDestroyView() {
        AutoTracker.onDestroy(this)
        val parentFragment = parentFragment
        if (parentFragment is DialogFragment) {
            val dialog = parentFragment.dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    WindowHelper.unbind(window, this)
                }
            }
        }
        super.onDestroyView()
        val root = if (retainView) rootView else null
        if (root != null) {
            val parent = root.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(root)
            }
        }
    }

    /**
     * With retry-click-optimize on, the first retry sets retryTimes to 1, puts
     * krnClickRetryTimes=1, and reloads. With it off, an inner KrnContext handles the retry
     * itself, and only without one is a new fragment loaded.
     */
    override fun retry() {
        if (KrnSwitchConfig.isRetryClickOptimize()) {
            retryTimes++
            mLaunchModel.launchOptions?.putInt("krnClickRetryTimes", retryTimes)
            showKrnFragment()
            logMessage("hit retry click optimize and retry times is: $retryTimes")
        } else {
            if (krnFragment is KrnContext) {
                logMessage("KrnContainer retry")
                (krnFragment as KrnContext?)!!.retry()
            } else {
                logMessage("KwaiRnFragment retry")
                showKrnFragment()
            }
        }
    }

    @Suppress("CheckResult")
    @SuppressLint("CheckResult")
    fun showKrnFragment() {
        logMessage("try to showKrnFragment")
        if (krnStateController != null) {
            krnStateController!!.reset()
        }
        // The metrics are reset on every call, so a retry is timed from the moment it starts.
        mLaunchModel.metrics.isDisplayed = true
        mLaunchModel.metrics.isRetrying = true
        mLaunchModel.metrics.showTime = SystemClock.elapsedRealtime()
        KrnWindowManager.bindView(rootView, mLaunchModel)
        // bindUntilEvent disposes the subscription on DESTROY, so a factory that arrives after
        // destruction never commits a transaction.
        ResultRepository.observeDefaultState()
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY))
            .subscribe({ factory: KrnFragmentFactory? ->
                mLaunchModel.metrics.fragmentStart = SystemClock.elapsedRealtime()
                val fragment = factory!!.createFragment(mLaunchModel)
                // With the switch on (the default), krnFragment is set only at the inner
                // fragment's ON_CREATE. Until then the forwarding methods keep buffering. With it
                // off, krnFragment is set right away, and calls are forwarded before the inner
                // fragment is created.
                if (SwitchConfigManager.getInstance()
                        .getBooleanValue("fix_krnfragment_npe_crash_switch", true)
                ) {
                    addLifecycleObserver(fragment, true)
                } else {
                    krnFragment = fragment
                    addLifecycleObserver(fragment, false)
                }
                val containerTransaction = childFragmentManager.beginTransaction()
                // replace removes the inner fragment left by an earlier attempt. add places the
                // new one alongside it in the same container.
                if (KrnSwitchConfig.isRetryClickOptimize()) {
                    containerTransaction.replace(R.id.krn_content_view, fragment!!)
                    logMessage("replace fragment")
                } else {
                    containerTransaction.add(R.id.krn_content_view, fragment!!)
                    logMessage("add fragment")
                }
                // commit is asynchronous. The inner fragment's onCreate, and therefore the
                // observer's replay, happens later.
                containerTransaction.commit()
                logMessage("real fragment added")
            }) { throwable: Throwable ->
                val state =
                    if (throwable is CancellationException && lifecycle.currentState == Lifecycle.State.DESTROYED) 2 else 0
                // Measured from the model's start time. For example, startTime 1000 and now 1800
                // give a duration of 800 ms.
                val duration = SystemClock.elapsedRealtime() - mLaunchModel.metrics.startTime
                KrnLoadReporter.report(mLaunchModel, state, duration, throwable)
                // When exception degrade is enabled, KrnDegradeGuard is first asked to degrade the
                // page for this launch model.
                if (KrnDegradeGuard.isExceptionDegradeEnabled()) {
                    val degraded = KrnDegradeGuard.degradeOnException(this, mLaunchModel)
                    if ((degraded || !mLaunchModel.isReportable) && !degraded) {
                        krnStateController?.showError(throwable)
                    }
                } else {
                    // Without the degrade guard, every load failure goes straight to the error
                    // state view.
                    krnStateController?.showError(throwable)
                }
            }
    }

    /**
     * Destroys the screenshot tracker and removes the observer from the current inner fragment. It
     * logs a page leave unless the page was opened from an activity scene.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadTracker != null) {
            loadTracker!!.destroy()
        }
        if (lifecycleObserver != null && krnFragment != null && krnFragment!!.lifecycle != null) {
            krnFragment!!.lifecycle.removeObserver(lifecycleObserver!!)
        }
        // The comparison is null-safe. Missing options or a missing key count as not "1", so the
        // leave is logged.
        if ("1" != mLaunchModel.launchOptions?.getString("fromActivityScene")) {
            val pageInfo = krnPageInfo
            if (pageInfo != null && pageInfo.isReportable) {
                (ServiceLocator.get(1261527171) as LogManager).logPageLeave(
                    pageInfo.getPageId(), pageInfo.getPageUrl()
                )
            }
        }
    }

    /**
     * Keeps only the first page info. Later calls still reach super but do not replace
     * krnPageInfo.
     */
    override fun setPageInfoAttached(pageInfo: PageInfo?) {
        super.setPageInfoAttached(pageInfo)
        if (krnPageInfo == null) {
            krnPageInfo = pageInfo
        }
    }

    /**
     * onCreateView reads stateView only when it first builds the root. This and setStateView must
     * therefore be called before that.
     */
    fun setStateViewHolder(stateView: StateView) {
        this.stateView = stateView
    }

    /**
     * The container's say over the page's error view: shown only when the provider shows it, as
     * the provider makes it from the default one.
     */
    fun setStateView(provider: StateViewProvider) {
        // Each time an error is shown, a fresh default error view is built. The provider may
        // return its own view based on it, and null is returned when the provider does not show
        // one.
        stateView = StateView { context, error ->
            val defaultView = DefaultStateView(null, { retry() }, { close(false) }).createErrorView(context, error)
            if (provider.showErrorView()) provider.getErrorView(rootView as ViewGroup?, defaultView) else null
        }
    }

    fun setPageListener(listener: PageListener) {
        pageListener = listener
    }

    final override fun setKrnStateController(controller: KrnStateController) {
    }

    override fun setKrnTopBarController(controller: KrnTopBarController) {
        super.setKrnTopBarController(controller)
    }

    override fun setViewTransformDispatcher(dispatcher: KrnViewTransformDispatcher) {
        super.setViewTransformDispatcher(dispatcher)
    }

    fun logMessage(msg: String?) {
        KrnApiHolder.INSTANCE.log(KrnLogTags.KRN, "KwaiRnFragment ==> $msg")
    }

    override fun postInvalidateViews(delayed: Int) {
        // Does nothing when the fragment is not attached to an activity.
        if (!isAdded) {
            return
        }
        // Invalidates both the fragment view and the activity's decor view right away.
        view?.postInvalidate()
        activity?.window?.decorView?.postInvalidate()
        // 延时50ms再刷一次
        view?.postInvalidateDelayed(50L)
    }

    /**
     * Listeners buffered here are replayed when the inner fragment is created. Listeners added
     * after that go only to the inner fragment, not into requestListeners.
     */
    final override fun addRequestListener(listener: KrnRequestListener) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer addRequestListener")
            (krnFragment as KrnContext?)!!.addRequestListener(listener)
        } else {
            logMessage("KwaiRnFragment addRequestListener")
            requestListeners.add(listener)
        }
    }

    /**
     * A close handler that returns true takes over the close completely. Otherwise the activity
     * finishes, and a non-animated close turns off the exit transition.
     */
    final override fun close(animated: Boolean) {
        if (closeHandler != null && closeHandler!!.onCloseRequest(animated)) {
            return
        }
        if (activity != null) {
            activity!!.finish()
            if (!animated) {
                activity!!.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Always stored, even when forwarded, so the observer can replay the latest visibility to a
     * newly created inner fragment.
     */
    private var pageVisible = true
    override fun updateVisibility(visible: Boolean) {
        pageVisible = visible
        if (krnFragment is KrnVisibilityAware) {
            (krnFragment as KrnVisibilityAware?)!!.updateVisibility(visible)
        }
    }

    /**
     * Returns 0 when the fragment has no context.
     */
    override fun checkSelfPermission(permission: String): Int {
        return context?.checkCallingOrSelfPermission(permission) ?: 0
    }

    /**
     * Returns true only when the intent was handed to an inner controller.
     */
    final override fun onNewIntent(intent: Intent): Boolean {
        if (krnFragment !is KrnActivityController) {
            logMessage("KwaiRnFragment onNewIntent")
            return false
        }
        logMessage("KrnActivityController onNewIntent")
        (krnFragment as KrnActivityController?)!!.onNewIntent(intent)
        return true
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (krnFragment is KrnActivityController) {
            logMessage("KrnActivityController onWindowFocusChanged")
            (krnFragment as KrnActivityController?)!!.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * When not forwarded, both the window and the flag are kept so the observer can replay them.
     */
    final override fun setAttachedWindow(window: Window?) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer setAttachedWindow")
            (krnFragment as KrnContext?)!!.setAttachedWindow(window)
        } else {
            logMessage("KwaiRnFragment setAttachedWindow")
            attachedWindow = window
            hasAttachedWindow = true
        }
    }

    /**
     * Stored in both branches, so close() can consult the handler even after the call was
     * forwarded.
     */
    final override fun setCloseHandler(handler: KrnCloseHandler) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer setCloseHandler")
            (krnFragment as KrnContext?)!!.setCloseHandler(handler)
        } else {
            logMessage("KwaiRnFragment setCloseHandler")
        }
        closeHandler = handler
    }

    /**
     * Stored in both branches, like the close handler, so the observer can replay it.
     */
    override fun setDegradeHandler(handler: KrnDegradeHandler?) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer setDegradeHandler")
            (krnFragment as KrnContext?)!!.setDegradeHandler(handler)
        } else {
            logMessage("KwaiRnFragment setDegradeHandler")
        }
        degradeHandler = handler
    }

    override fun getDegradeHandler(): KrnDegradeHandler? {
        return null
    }

    /**
     * Kept for replay only when there is no inner KrnContext to take it now.
     */
    final override fun setKrnDelegateConfig(config: KrnDelegateConfig) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer setKrnDelegateConfig")
            (krnFragment as KrnContext?)!!.setKrnDelegateConfig(config)
        } else {
            logMessage("KwaiRnFragment setKrnDelegateConfig")
            krnDelegateConfig = config
        }
    }

    /**
     * A stored config also stops onCreateView from building its default top bar style, as long as
     * it is set before the root view is created.
     */
    final override fun setTopBarConfig(config: ButtonStyle) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer setTopBarConfig")
            (krnFragment as KrnContext?)!!.setTopBarConfig(config)
        } else {
            logMessage("KwaiRnFragment setTopBarConfig")
            topBarConfig = config
        }
    }

    /**
     * The update flag makes a null bundle replay as well.
     */
    override fun updateReactProperties(bundle: Bundle?) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer updateReactProperties")
            (krnFragment as KrnContext?)!!.updateReactProperties(bundle)
        } else {
            logMessage("KwaiRnFragment updateReactProperties")
            reactProperties = bundle
            reactPropertiesUpdated = true
        }
    }

    /**
     * Removing before the inner fragment exists only affects the buffered list.
     */
    final override fun removeRequestListener(listener: KrnRequestListener) {
        if (krnFragment is KrnContext) {
            logMessage("KrnContainer removeRequestListener")
            (krnFragment as KrnContext?)!!.removeRequestListener(listener)
        } else {
            logMessage("KwaiRnFragment removeRequestListener")
            requestListeners.remove(listener)
        }
    }

    /**
     * Reads the model, which must have been put there by create(), and lets LaunchModelHandler
     * replace it. It then stamps the creation times, checks the container source in debug builds,
     * and writes the theme and locale into the launch options.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AutoTracker.onCreate(this)
        super.onCreate(savedInstanceState)
        mLaunchModel = arguments!!.getParcelable<KrnLaunchModel>("rn_launch_model")!!
        mLaunchModel = LaunchModelHandler.handle(this, mLaunchModel)
        mLaunchModel.metrics.createStartTime = SystemClock.elapsedRealtime()
        mLaunchModel.metrics.createWallTime = System.currentTimeMillis()
        // In debug builds a missing containerSource key throws an AssertionError. Page info is
        // registered before the throw.
        if (SystemUtil.isDebugBuild() && !mLaunchModel.launchOptions.containsKey("containerSource")) {
            val error = AssertionError("请在启动参数launchModel传入自定义容器的类型参数，key为LaunchModel.KRN_CONTAINER_SOURCE，如有疑问,请kim联系liming01")
            AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
            throw error
        }
        val params = mLaunchModel.launchOptions
        if (params != null) {
            params.putString("theme", if (ThemeHelper.isDark()) "dark" else "light")
            params.putString("locale", LocaleHelper.current().toString())
        }
        // The API bridge is prepared with this model only when the network optimize switch is on.
        if (networkOptimize) {
            KrnApiBridge.instance.prepare(mLaunchModel)
        }
        AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
    }

    override fun onAttach(context: Context) {
        AutoTracker.onInit(this)
        super.onAttach(context)
    }

    override fun onPause() {
        AutoTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        AutoTracker.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        AutoTracker.onStart(this)
        super.onStart()
    }

    /**
     * Registers the page and binds the dialog window listener. The binding is undone in
     * onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTracker.trackFirstFrameOnFragment(this)
        super.onViewCreated(view, savedInstanceState)
        val pageActivityHost =
            if (activity is PageActivityHost) activity as PageActivityHost? else null
        // Registers with PageRegistry when the activity is not a PageActivityHost, or when it is
        // one and asks to skip.
        if (pageActivityHost == null || pageActivityHost.shouldSkip()) {
            PageRegistry.getInstance().register(this)
        }
        val parentFragment = parentFragment
        if (parentFragment is DialogFragment) {
            val dialog = parentFragment.dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    WindowHelper.bind(window, this)
                }
            }
        }
        AutoTracker.onViewCreated(this)
        AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
    }

    /**
     * Only one callback is held, so a second request replaces the first request's callback.
     */
    final override fun requestPermissionsWithCallback(
        permissions: Array<String>,
        i: Int,
        callback: PermissionCallback?
    ) {
        permissionCallback = callback
        requestPermissions(permissions, i)
    }

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        return context?.checkPermission(permission, pid, uid) ?: 0
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (krnFragment is KrnActivityController) {
            logMessage("KrnActivityController onActivityResult")
            (krnFragment as KrnActivityController?)!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The callback is cleared only when it returns true. Otherwise it stays and receives later
        // results too.
        if (permissionCallback != null) {
            if (permissionCallback!!.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            ) {
                permissionCallback = null
            }
        }
    }

    /**
     * Builds the root only once. Later calls return the cached rootView, which onDestroyView
     * detached, and do not start another load.
     */
    @Suppress("NAME_SHADOWING")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var container = container
        if (rootView == null) {
            rootView = inflater.inflate(2131559172, container, false)
            var topBarStyle: ButtonStyle? = topBarConfig
            if (topBarConfig == null) {
                // With topBarBottomColor on, the color is a theme pick between two values. With it
                // off, the second value is always used.
                val color = if (topBarBottomColor) ThemeColors.pick(
                    2131101688,
                    2131099765
                ) else 2131099765
                topBarStyle = ButtonStyle.ButtonStyleBuilder()
                    .paddingLeft(2131099730)
                    .width(2131103671)
                    .height(2131166381)
                    .icon(ThemeDrawables.get(context, 2131231611, 2131099810))
                    .paddingRight(color)
                    .build()
            }
            // topBarStyle is non-null here because it is either the stored config or the style
            // just built.
            val viewHelper = KrnViewHelper(this, rootView as ViewGroup, mLaunchModel, topBarStyle!!)
            val errorView = rootView!!.findViewById<View>(R.id.krn_error_view)
            // 给错误态添加背景色
            if (!errorPageFollowBgColor) {
                errorView.setBackgroundColor(
                    ThemeColors.pick(
                        ResUtils.getColor(2131103759), resources.getColor(
                            android.R.color.white
                        )
                    )
                )
            }
            krnTopBarController = KrnTopBarController(errorView, mLaunchModel, viewHelper)
            // Falls back to the default error view only if neither setStateView nor
            // setStateViewHolder ran earlier.
            if (stateView == null) {
                stateView = DefaultStateView(
                    mLaunchModel,
                    { retry() },
                    { close(false) })
            }
            // container now points at the root, so the state controller manages the inflated view
            // rather than the parent container.
            container = rootView as ViewGroup

            krnStateController = KrnStateController(container, stateView)
            krnStateController!!.setCallback(ErrorCallback(this))
            // This is the only first-load trigger. The state controller and top bar controller
            // exist before it runs, and the observer's !! reads depend on that.
            showKrnFragment()
        }
        return rootView
    }

    override fun notifyState(state: Int) {}

    /**
     * Holds the fragment weakly so the state controller's reference to this callback does not keep
     * the fragment alive. Calls after the fragment is collected are ignored.
     */
    class ErrorCallback(kwaiRnFragment: KwaiRnFragment) :
        KrnStateController.ContainerCallback {
        val fragmentRef: WeakReference<KwaiRnFragment>

        init {
            fragmentRef = WeakReference(kwaiRnFragment)
        }

        /**
         * Shows the top bar again before retrying, since onError may have hidden it.
         */
        override fun onRetry() {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.krnTopBarController?.showTopBar()
                fragment.retry()
            }
        }


        /**
         * Shows the top bar for retryable launches and hides it otherwise. It then notifies the
         * page listener and reports the error with the inner context, which can be null.
         */
        override fun onError(root: ViewGroup?, throwable: Throwable?) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                if (LoadErrorPolicy.isRetryable(fragment.mLaunchModel)) {
                    fragment.krnTopBarController?.showTopBar()
                } else {
                    fragment.krnTopBarController?.hideTopBar()
                }
                if (fragment.pageListener != null) {
                    fragment.pageListener!!.onPageError(throwable)
                }
                ServiceLocatorProxy.INSTANCE.reportError(
                    root,
                    throwable,
                    fragment.getKrnContext()
                )
            }
        }
    }

    /**
     * Replaces the single lifecycleObserver field. When the inner fragment reaches ON_CREATE, the
     * observer sets krnFragment if asked to, then pushes every buffered value to it. The state and
     * top bar controllers are pushed last.
     */
    fun addLifecycleObserver(fragment: Fragment?, setFragmentAfterLifecycleCreate: Boolean) {
        val holder = this
        // 监听一下实际容器生命周期
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (setFragmentAfterLifecycleCreate) {
                    krnFragment = fragment
                }
                // Throws if the inner fragment is null or not a KrnContext. Factories must
                // therefore produce KrnContext fragments.
                val krnContext = holder.krnFragment as KrnContext
                // 等待实际容器创建后再同步 相关状态
                if (holder.krnFragment is KrnVisibilityAware) {
                    (holder.krnFragment as KrnVisibilityAware).updateVisibility(pageVisible)
                }
                if (holder.hasAttachedWindow) {
                    krnContext.setAttachedWindow(holder.attachedWindow)
                }
                if (holder.krnDelegateConfig != null) {
                    krnContext.setKrnDelegateConfig(holder.krnDelegateConfig!!)
                }
                if (holder.topBarConfig != null) {
                    krnContext.setTopBarConfig(holder.topBarConfig!!)
                }
                if (holder.closeHandler != null) {
                    krnContext.setCloseHandler(holder.closeHandler!!)
                }
                if (holder.degradeHandler != null) {
                    krnContext.setDegradeHandler(holder.degradeHandler!!)
                }
                // Replays the bundle only if updateReactProperties was called, even when the
                // stored bundle is null.
                if (holder.reactPropertiesUpdated) {
                    krnContext.updateReactProperties(holder.reactProperties)
                }
                // The buffered list is not cleared after replay. A later inner fragment gets the
                // same listeners again.
                for (listener in holder.requestListeners) {
                    krnContext.addRequestListener(listener!!)
                }
                // Depends on onCreateView having built both controllers. They exist before
                // showKrnFragment is first called.
                krnContext.setKrnStateController(holder.krnStateController!!)
                krnContext.setKrnTopBarController(holder.krnTopBarController!!)
            }
        }
        // The fragment is newly created, so adding the observer here lets it receive ON_CREATE
        // once the transaction runs.
        if (fragment != null && fragment.lifecycle != null) {
            fragment.lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    /**
     * Holds only the most recent observer. onDestroy removes just this one from the current inner
     * fragment.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    private var loadTracker: KrnScreenShotPageEventManager? = null
    /**
     * Returning false when no inner controller is present lets the activity handle the key itself.
     * The same rule applies to the long-press and key-up methods below.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (krnFragment !is KrnActivityController) {
            logMessage("KwaiRnFragment onKeyDown")
            return false
        }
        logMessage("KrnActivityController onKeyDown")
        return (krnFragment as KrnActivityController?)!!.onKeyDown(keyCode, event)
    }

    final override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (krnFragment !is KrnActivityController) {
            logMessage("KwaiRnFragment onKeyLongPress")
            return false
        }
        logMessage("KrnActivityController onKeyLongPress")
        return (krnFragment as KrnActivityController?)!!.onKeyLongPress(keyCode, event)
    }

    final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (krnFragment !is KrnActivityController) {
            logMessage("KwaiRnFragment onKeyUp")
            return false
        }
        logMessage("KrnActivityController onKeyUp")
        return (krnFragment as KrnActivityController?)!!.onKeyUp(keyCode, event)
    }
}
