/*
 * Hosts a React Native content view inside a FrameLayout and forwards container calls to it once
 * contentView is a KrnContainer. Until then, listeners, the attached window and restored state are
 * stored in fields, and lifecycle and visibility calls are dropped. load, loadWithOwner, loadAsync
 * and retry all go through loadInternal. That method ignores repeat loads, applies route hooks,
 * rebuilds the state controller, stamps launch metrics, clears the content slot and hands an
 * attacher and an error consumer to the shared loader. The state view reports retries and errors
 * back through a weakly held callback, and loading is expected on the main thread.
 */
package com.kwai.kds.krn.api.page

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import container.ErrorStateView
import com.kuaishou.krn.delegate.KrnDelegateConfig
import com.kuaishou.krn.page.KrnStateController
import com.kwai.kling.R
import com.kwai.sdk.switchconfig.SwitchConfigManager
import krn.title.ButtonConfig
import app.bridge4.ServiceLocatorProxy
import util.ActivityUtil
import krn.container.EnvironmentHelper
import krn.container.KrnContainerUtils
import krn.container.KrnSwitchConfig
import container.ResourceLoadInfo
import app.krn.bridge4.KrnApiHolder
import app.krn.bridge4.ElvoToDelegate
import krnlog.KrnLogTags
import app.krn.container.LoaderHolder
import krn.memory.KrnLaunchModel
import app.krn.container.DetachViewRunnable
import app.krn.container.ErrorCallback
import app.krn.container.KrnRouteRegistry
import app.krn.container.KrnViewAttacher
import app.krn.container.LaunchErrorConsumer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import container.ActivityLifecycle
import container.CloseHandler
import app.krn.degrade.DegradeHandler
import container.KrnContainer
import container.ReadyListener
import app.ui.Releasable
import container.StateView
import container.TopBarController

class KwaiRnContainerView : FrameLayout, KrnContainer, Releasable, ActivityLifecycle, ReadyListener,
    CloseHandler {

    /**
     * Every forwarding method checks this view's type at call time, so the same call may be
     * forwarded now and stored or dropped later.
     */
    @JvmField
    var contentView: View? = null
    private var owner: LifecycleOwner? = null
    @JvmField
    var attachedWindow: Window? = null
    /**
     * The flag is needed because the stored window may itself be null, so a null attachedWindow
     * cannot mark "nothing pending".
     */
    @JvmField
    var windowPending = false
    @JvmField
    var pendingBundle: Bundle? = null
    /**
     * As with windowPending, the flag separates a pending null bundle from no pending bundle.
     */
    @JvmField
    var bundlePending = false
    private var delegateConfig: KrnDelegateConfig? = null
    @JvmField
    var launchModel: KrnLaunchModel? = null
    private var activity: Activity? = null
    @JvmField
    var stateController: KrnStateController? = null
    private var customStateView: StateView? = null
    private var loadErrorListener: ErrorCallback? = null
    private var closeHandler: CloseHandler? = null
    /**
     * Only the optimized retry path increments this count, and nothing resets it, so it keeps
     * growing across retries for the view's lifetime.
     */
    private var retryTimes = 0
    private var readyListener: ReadyListener? = null
    /**
     * A copy-on-write list lets onReady and release iterate while listeners are added or removed
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ResourceLoadInfo>()
    /**
     * The switch is read once per view, so a change takes effect only for views created
     * afterwards.
     */
    private var networkOptimize: Boolean = false
    /**
     * Monotonic start time; together with the wall-clock createWallTime it is copied into the
     * launch metrics on every load.
     */
    @JvmField
    var createStartTime: Long = 0
    private var createWallTime: Long = 0

    constructor(context: Context) : super(context, null, 0) {
        networkOptimize = SwitchConfigManager.getInstance()
            .getBooleanValue("krnNetworkOptimize", false)
        createStartTime = SystemClock.elapsedRealtime()
        createWallTime = System.currentTimeMillis()
        // The layout has to be inflated here, because initContainer and loadInternal look up
        // kwai_rn_fragment_root and krn_content_view inside it.
        LayoutInflater.from(getContext()).inflate(2131559174, this, true)
        KrnApiHolder.INSTANCE.info(
            "KwanRnContainerView",
            "KwaiRnContainerView createTime : ${SystemClock.elapsedRealtime() - createStartTime}"
        )
    }

    override fun getKrnContext(): Any? {
        val contentView = contentView
        // Returns null until contentView is a KrnContainer.
        return if (contentView is KrnContainer) contentView.getKrnContext() else null
    }

    override fun getActivity(): Activity? {
        // Uses the view's own Context rather than the activity field that loadInternal sets, so
        // the result can differ from the activity passed to load.
        val context = context
        return if (context is Activity) context else null
    }

    override fun getLaunchModel(): KrnLaunchModel? {
        return this.launchModel
    }

    /**
     * Runs on every load and every setCustomStateView, so each call replaces stateController with
     * a new one. A default error view is built only when a launch model exists and no custom view
     * was set.
     */
    private fun initContainer() {
        val contentRootView: FrameLayout = findViewById(R.id.kwai_rn_fragment_root)
        val launchModel = launchModel
        if (launchModel != null && customStateView == null) {
            customStateView = ErrorStateView(launchModel, { retry() }, NoOpClickListener)
        }
        stateController = KrnStateController(contentRootView, customStateView)
        // The callback holds the container weakly, so the controller does not keep this view
        // alive.
        stateController!!.setCallback(WeakContainerCallback(this))
    }

    override fun onReady() {
        // Queued listeners are replayed onto the content view but left in the list, so release can
        // still detach them.
        readyListener?.onReady()
        for (listener in listeners) {
            if (contentView is KrnContainer) {
                (this.contentView as KrnContainer).addListener(listener)
            }
        }
    }

    /**
     * The optimized path always reloads. launchModel and activity are cleared first because
     * loadInternal returns early when both are set. For example, the first retry click moves
     * retryTimes from 0 to 1 and puts krnClickRetryTimes=1 into the bundle.
     */
    override fun retry() {
        if (KrnSwitchConfig.isRetryClickOptimize()) {
            retryTimes++
            val launchModel = launchModel
            val activity = activity
            this.launchModel = null
            this.activity = null
            launchModel?.bundle?.putInt("krnClickRetryTimes", retryTimes)
            loadInternal(activity, owner, launchModel, null)

            KrnApiHolder.INSTANCE.info("KwanRnContainerView", "KwaiRnContainerView ==> hit retry click optimize and retry times is: $retryTimes")
            return
        } else {
            // Otherwise the content view's own retry is preferred, and the view reloads itself
            // only when no KrnContainer is attached.
            if (contentView is KrnContainer) {
                (this.contentView as KrnContainer).retry()
            } else {
                val launchModel = launchModel
                val activity = activity
                this.launchModel = null
                this.activity = null
                loadInternal(activity, owner, launchModel, null)
            }
        }
    }

    /**
     * Rebuilds the controller immediately, so the new state view replaces the default
     * ErrorStateView from then on.
     */
    fun setCustomStateView(stateView: StateView) {
        customStateView = stateView
        initContainer()
    }

    fun setKrnLoadErrorListener(errorCallback: ErrorCallback) {
        loadErrorListener = errorCallback
    }

    override fun setKrnDelegateConfig(krnDelegateConfig: KrnDelegateConfig) {
        delegateConfig = krnDelegateConfig
    }

    /**
     * The passed controller is not stored; this class keeps the one built in initContainer.
     */
    override fun setKrnStateController(krnStateController: KrnStateController) {
    }

    override fun setTopBarConfig(buttonConfig: ButtonConfig) {
    }

    /**
     * Lifecycle calls made before the content view implements ActivityLifecycle are dropped, not
     * queued.
     */
    override fun onResume() {
        if (contentView is ActivityLifecycle) {
            (contentView as ActivityLifecycle).onResume()
        }
    }

    override fun onPause() {
        if (contentView is ActivityLifecycle) {
            (contentView as ActivityLifecycle).onPause()
        }
    }

    override fun onStop() {
        if (contentView is ActivityLifecycle) {
            (contentView as ActivityLifecycle).onStop()
        }
    }

    /**
     * Detaching listeners and clearing the list means a later onReady has nothing to replay.
     */
    override fun release() {
        if (contentView is Releasable) {
            (contentView as Releasable).release()
        }
        if (contentView is KrnContainer) {
            for (listener in listeners) {
                (contentView as KrnContainer).removeListener(listener)
            }
        }
        listeners.clear()
    }

    /**
     * The detach is posted instead of run inline, and the press is reported as handled whatever
     * the content view would do.
     */
    override fun onBackPressed(fromUser: Boolean): Boolean {
        ActivityUtil.post(DetachViewRunnable(this))
        return true
    }

    private fun checkUiThread() {
        // Off the main thread, the code logs an error and throws only in test builds; otherwise
        // execution continues.
        if (Looper.getMainLooper() !== Looper.myLooper()) {
            KrnApiHolder.INSTANCE.error(
                KrnLogTags.TAG,
                "load or updateReactProperties must be call on UIThread!!!",
                launchModel
            )
            if (EnvironmentHelper.instance.isTestBuild()) {
                throw IllegalThreadStateException("load or updateReactProperties must be call on UIThread!!!!")
            }
        }
    }

    override fun setKrnTopBarController(topBarController: TopBarController) {
        super.setKrnTopBarController(topBarController)
    }


    internal object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {}
    }

    /**
     * Once the container has been garbage-collected, both callbacks do nothing.
     */
    class WeakContainerCallback(kwaiRnContainerView: KwaiRnContainerView) :
        KrnStateController.ContainerCallback {
        private val containerRef = WeakReference(kwaiRnContainerView)
        override fun onRetry() {
            containerRef.get()?.retry()
        }

        /**
         * The error goes to the registered load-error listener first, then is reported together
         * with the controller's view and the current krn context.
         */
        override fun onError(viewGroup: ViewGroup?, throwable: Throwable?) {
            val krnContainer = containerRef.get()
            if (krnContainer != null) {
                krnContainer.loadErrorListener?.onError(throwable)
                ServiceLocatorProxy.INSTANCE.reportError(
                    krnContainer.stateController?.view,
                    throwable,
                    krnContainer.getKrnContext()
                )
            }
        }
    }

    /**
     * The degrade handler is not stored, so getDegradeHandler always returns null.
     */
    override fun setDegradeHandler(degradeHandler: DegradeHandler?) {}

    override fun getDegradeHandler(): DegradeHandler? {
        return null
    }

    override fun setCloseHandler(closeHandler: CloseHandler) {
        this.closeHandler = closeHandler
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (contentView is KrnContainer) {
            (contentView as KrnContainer).onVisibilityChanged(visible)
        }
    }

    /**
     * The listener is removed from both places so that onReady cannot replay it later.
     */
    override fun removeListener(resourceLoadInfo: ResourceLoadInfo) {
        if (contentView is KrnContainer) {
            (contentView as KrnContainer).removeListener(resourceLoadInfo)
        }
        listeners.remove(resourceLoadInfo)
    }

    /**
     * A listener goes to exactly one place, the content view or the queue, so onReady replays only
     * those added before content was ready.
     */
    override fun addListener(resourceLoadInfo: ResourceLoadInfo) {
        if (contentView is KrnContainer) {
            (contentView as KrnContainer).addListener(resourceLoadInfo)
        } else {
            listeners.add(resourceLoadInfo)
        }
    }

    /**
     * The bundle is stored with bundlePending only while the content view is not yet a
     * KrnContainer.
     */
    override fun onRestoreState(bundle: Bundle?) {
        checkUiThread()
        if (contentView is KrnContainer) {
            (contentView as KrnContainer).onRestoreState(bundle)
        } else {
            pendingBundle = bundle
            bundlePending = true
        }
    }

    override fun setAttachedWindow(window: Window?) {
        if (contentView is KrnContainer) {
            (contentView as KrnContainer).setAttachedWindow(window)
        } else {
            attachedWindow = window
            windowPending = true
        }
    }

    /**
     * Loads with no lifecycle owner and no extra listener.
     */
    override fun load(activity: Activity?, krnLaunchModel: KrnLaunchModel?) {
        loadInternal(activity, null, krnLaunchModel, null)
    }

    override fun loadWithOwner(
        activity: Activity?,
        dispatcher: LifecycleOwner?,
        krnLaunchModel: KrnLaunchModel?
    ) {
        loadInternal(activity, dispatcher, krnLaunchModel, null)
    }

    override fun loadInternal(
        activity: Activity?,
        owner: LifecycleOwner?,
        launchModel: KrnLaunchModel?,
        listener: ResourceLoadInfo?
    ) {
        // Already loaded: ignore repeated load requests
        if (this.activity != null && this.launchModel != null) {
            return
        }
        this.launchModel = launchModel
        // The hooks' result replaces the model, so the error view, metrics and background color
        // all use the hooked model.
        this.launchModel = KrnRouteRegistry.applyHooks(this, launchModel)
        checkUiThread()
        // Must run after the model is set, because whether a default ErrorStateView is created
        // depends on this.launchModel.
        initContainer()
        if (networkOptimize) {
            ElvoToDelegate.INSTANCE.setLaunchModel(this.launchModel)
        }
        // The activity and model together mark the view as loaded for the guard above. For
        // example, load(null, model) leaves activity null, so a second load is not blocked.
        this.activity = activity
        this.owner = owner
        if (listener != null) {
            listeners.add(listener)
        }
        val startTime = SystemClock.elapsedRealtime()
        // Reset clears any error or loading state left over from a previous attempt before the new
        // load starts.
        stateController?.reset()
        if (this.launchModel != null) {
            this.launchModel!!.metrics.showTime = SystemClock.elapsedRealtime()
            this.launchModel!!.metrics.createStartTime = createStartTime
            this.launchModel!!.metrics.createWallTime = createWallTime
            this.launchModel!!.metrics.preloaded = true
            this.launchModel!!.metrics.tracked = true
        }
        KrnContainerUtils.INSTANCE.applyBackgroundColor(this, this.launchModel)
        // Earlier content is removed so that a reload does not stack views. If the id is missing,
        // the attacher receives null.
        val krnContentView: FrameLayout? = findViewById(R.id.krn_content_view)
        if (krnContentView != null) {
            krnContentView.removeAllViews()
        }
        LoaderHolder.loader.load(KrnViewAttacher(this, krnContentView), LaunchErrorConsumer<Throwable>(this))
        // Measures only the synchronous part of the call, not the time until the content appears.
        val cost = SystemClock.elapsedRealtime() - startTime
        KrnApiHolder.INSTANCE.info("KwanRnContainerView", "showKrnRealContainerView cost : $cost")
    }

    override fun loadAsync(
        activity: Activity?,
        owner: LifecycleOwner?,
        launchModel: KrnLaunchModel?,
        listener: ResourceLoadInfo?,
        readyListener: ReadyListener?
    ) {
        // Sets the async flag only when the model has a bundle, then stores readyListener for
        // onReady and follows the same path as a synchronous load.
        if (launchModel != null) {
            launchModel.bundle?.putBoolean("krnAsyncLoadApp", true)
        }
        this.readyListener = readyListener
        loadInternal(activity, owner, launchModel, listener)
    }

    companion object
}
