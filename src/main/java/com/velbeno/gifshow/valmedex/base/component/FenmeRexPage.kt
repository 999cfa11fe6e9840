/*
 * Hosts a page built from a layout, a page view model and a set of components kept by a
 * ComponentManager, and relays lifecycle, tab-selection and back events to those components.
 * Either init overload leads to initInner, then initPage, which observes the lifecycle, gets the
 * view model from the given ViewModelStore, binds the components, calls buildPage and wires page
 * actions. Only then does onPageCreated run. mRootView and mViewModel are lateinit, so context(),
 * bindView and model() need init to have run first. Component events become logger reports, and
 * each report first logs this page if the logger's current page is another one.
 */
package com.velbeno.gifshow.valmedex.base.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.kwai.evmero.Evmero
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.gifshow.util.rx.RxBus
import app.valmedex.event.ComponentEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.Serializable
import app.valmedex.component.FenmeRex
import app.valmedex.component.ComponentManager
import observable.ObservableValue
import inflater.ViewInflater
import app.dialog.listener.ProgressStateProvider
import app.evmero.report.EvmeroLogger
import reportdata.EventParams
import report.ReportPage
import reportdata.ReportContext
import reportdata.ReportPageEvent

/**
 * lifecycleOwner may be an activity or a fragment; activity() resolves the hosting GifshowActivity
 * from either.
 */
abstract class FenmeRexPage<T : ValmeDexPageViewModel>(
    val lifecycleOwner: LifecycleOwner,
    private val viewModelClass: Class<T>
) {

    /**
     * Set only in initInner; rootView(), context() and bindView throw before that.
     */
    protected lateinit var mRootView: View
    protected val mComponentManager = ComponentManager(lifecycleOwner)
    /**
     * Collects subscriptions from autoDispose and observableRxEvent; disposed together when the
     * owner is destroyed.
     */
    private val mAutoDisposables = CompositeDisposable()
    lateinit var mViewModel: T

    /**
     * Starts true and changes only through pageSelected and pageUnselected.
     */
    var isPageSelected = true
        private set

    /**
     * Created on first updateFinishData and reused, so extras from successive calls build up in
     * one Intent.
     */
    private var mFinishData: Intent? = null

    fun rootView() = mRootView

    fun context(): Context {
        return mRootView.context
    }

    fun reportPage(): ReportPage? {
        return mReportPage
    }

    /**
     * 页面被选中，如果是fragment则在切换tab时触发
     */
    open fun onPageSelected() {}

    /**
     * 页面未选中，如果是fragment则在切换tab时触发
     */
    open fun onPageUnSelected() {}

    private var mReportPage: ReportPage? = null
    fun initLifeCycle() {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                onPageResume()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                onPageStop()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                onPagePause()
            }

            // Order: the subclass hook runs while components still exist, then components are
            // destroyed, then subscriptions are disposed.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                this@FenmeRexPage.onDestroy()
                mComponentManager.destroyAll()
                mAutoDisposables.dispose()
            }
        })
    }

    fun initPageAction() {
        // Listeners are bound to the owner's lifecycle; of the page events, only UpdateFinishData
        // is handled.
        model().onOutAction(lifecycleOwner.lifecycle, ValmeDexPageViewModel.PageEvent::class.java) {
            when (it) {
                is ValmeDexPageViewModel.PageEvent.UpdateFinishData -> {
                    updateFinishData(it.key, it.value)
                }
            }
        }
        // Each component event type goes to the report method of the same kind.
        model().onOutAction(lifecycleOwner.lifecycle, ComponentEvent::class.java) {
            when (it) {
                is ComponentEvent.ElementClickEvent -> {
                    doElementClickReport(it.name, it.params)
                }
                is ComponentEvent.ElementShowEvent -> {
                    doElementShowReport(it.name, it.params)
                }
                is ComponentEvent.BackgroundTaskEvent -> {
                    doBackgroundTaskEventReport(it.name, it.params)
                }
            }
        }
    }

    /**
     * 设置页面返回数据，调用方可在onActivityResult获取
     */
    fun updateFinishData(key: String, value: Any?) {
        if (mFinishData == null) {
            mFinishData = Intent()
        }
        mFinishData?.apply {
            // Int, String and Boolean are also Serializable, so they are matched first to use
            // their own putExtra overloads; null or other values add nothing.
            when (value) {
                is Int -> putExtra(key, value)
                is String -> putExtra(key, value)
                is Boolean -> putExtra(key, value)
                is Serializable -> putExtra(key, value)
            }
        }
        // The result is set again on every update, so the activity always holds the latest Intent,
        // with RESULT_OK.
        activity()?.setResult(Activity.RESULT_OK, mFinishData)
    }

    fun doLengthTaskEventReport(name: String, params: Map<String, Any?> = hashMapOf<String, Any?>()) {
        // Logs this page first when the logger's current page differs, so the event that follows
        // counts under it.
        reportPage()?.let {
            if (it != EvmeroLogger.currentPage) {
                EvmeroLogger.reportEvent(it)
            }
        }
        activity()?.let {
            // Skipped while the activity is finishing; with no current page, a general page is
            // opened so the event has one.
            if (!it.isFinishing) {
                if (EvmeroLogger.currentPage == null) {
                    EvmeroLogger.initPage("APP_GENERAL")
                }
                Evmero.getInstance().reportPageEvent(ReportPageEvent.builder().apply {
                    setName(name)
                    setContent(EvmeroLogger.toParamsString(params))
                    setType(2)
                    // Marked realtime through its event params.
                    setEventParams(EventParams.builder().apply { setRealtime(true) }.build())
                }.build(), ReportContext.builder().forPage(it, EvmeroLogger.currentPage))
            }
        }
    }

    fun doBackgroundTaskEventReport(name: String, params: Map<String, Any?> = hashMapOf<String, Any?>()) {
        reportPage()?.let {
            if (it != EvmeroLogger.currentPage) {
                EvmeroLogger.reportEvent(it)
            }
        }
        activity()?.let {
            EvmeroLogger.reportPageEvent(it, name, params)
        }
    }

    fun doElementClickReport(name: String, params: Map<String, Any?> = hashMapOf<String, Any?>()) {
        reportPage()?.let {
            if (it != EvmeroLogger.currentPage) {
                EvmeroLogger.reportEvent(it)
            }
        }
        activity()?.let {
            EvmeroLogger.reportElementEvent(it, name, params)
        }
    }

    fun doElementShowReport(name: String, params: Map<String, Any?> = hashMapOf<String, Any?>()) {
        reportPage()?.let {
            if (it != EvmeroLogger.currentPage) {
                EvmeroLogger.reportEvent(it)
            }
        }
        activity()?.let {
            EvmeroLogger.reportActivityEvent(name, params, it)
        }
    }

    /**
     * Unlike the other report methods, this logs the page without checking the current page.
     */
    fun doPageShow() {
        reportPage()?.let {
            EvmeroLogger.reportEvent(it)
        }
    }

    /**
     * Null when the owner is neither a GifshowActivity nor a Fragment, or the fragment is not
     * attached to one.
     */
    fun activity(): GifshowActivity? {
        return if (lifecycleOwner is GifshowActivity) {
            lifecycleOwner
        } else if (lifecycleOwner is Fragment) {
            lifecycleOwner.activity as? GifshowActivity
        } else {
            null
        }
    }

    fun init(inflater: LayoutInflater, container: ViewGroup?, viewModelStore: ViewModelStore) {
        // Inflated against the container for layout params but not attached to it.
        val rootView = ViewInflater.inflate(inflater, layoutId(), container, false)
        initInner(rootView, viewModelStore)
    }

    fun init(context: Context, viewModelStore: ViewModelStore) {
        // With a null parent, the root's layout params from XML are not kept.
        val rootView = LayoutInflater.from(context).inflate(layoutId(), null)
        initInner(rootView, viewModelStore)
    }

    open fun initInner(rootView: View, viewModelStore: ViewModelStore) {
        // Must be set before initPage, since onCreate receives mRootView.
        mRootView = rootView
        initPage(viewModelStore, rootView)
        onPageCreated(mViewModel)
    }

    fun initPage(viewModelStore: ViewModelStore, view: View) {
        initLifeCycle()
        // The provider reuses a model already in the store, so the factory runs only when none
        // exists.
        val viewModelProvider = ViewModelProvider(viewModelStore, ViewModelFactory())
        mViewModel = viewModelProvider.get(viewModelClass)
        // Built before components bind, so their events can already be reported against it.
        mReportPage = buildReportPage()

        mComponentManager.bind(view, mViewModel.scope)
        buildPage(mViewModel)
        initPageAction()
        onCreate(view.context, mRootView)
        // Fragments report tab selection; other owners that provide progress state report
        // visibility instead. Both map to the same select and unselect calls.
        if (lifecycleOwner is BaseFragment) {
            lifecycleOwner.selectionState().observeSelected().subscribe { isSelected ->
                if (isSelected) pageSelected() else pageUnselected()
            }
        } else if (lifecycleOwner is ProgressStateProvider) {
            lifecycleOwner.observeVisible().subscribe { isVisible ->
                if (isVisible) pageSelected() else pageUnselected()
            }
        }
    }

    open fun bindData() {
        mComponentManager.refreshAll()
    }

    open fun onPageResume() {
        // Components are keyed by location; order follows the manager's map.
        for ((_, component) in mComponentManager.components) {
            component.onResume()
        }
        reportPage()?.let {
            EvmeroLogger.recordPageCodeAndAction("page", it.name)
        }
    }

    open fun onPagePause() {
        for ((_, component) in mComponentManager.components) {
            component.onPause()
        }
    }

    open fun onPageStop() {
        for ((_, component) in mComponentManager.components) {
            component.onStop()
        }
    }

    fun pageSelected() {
        isPageSelected = true
        for ((_, component) in mComponentManager.components) {
            // Selection calls recycle on each component; unselection, below, calls hide.
            component.recycle()
        }
        onPageSelected()
    }

    fun pageUnselected() {
        isPageSelected = false
        for ((_, component) in mComponentManager.components) {
            component.hide()
        }
        onPageUnSelected()
    }

    open fun refresh() {
        for ((_, component) in mComponentManager.components) {
            component.refresh()
        }
    }

    /**
     * 处理返回事件
     * @return true of false 表示是否被拦截
     */
    open fun onBackEvent(): Boolean {
        // Returns at the first component whose isBusy() is true. True means the back event is
        // consumed.
        mComponentManager.components.forEach {
            // The first busy component stops the loop, so later components are not asked.
            if (it.value.isBusy()) {
                return true
            }
        }
        return false
    }

    /**
     * 风格基本对齐 Fragment.onViewCreate
     */
    open fun onCreate(context: Context, rootView: View) {

    }

    /**
     * 获取所有的Component
     */
    fun components(): List<FenmeRex<*>> {
        // A snapshot, so later additions are not reflected.
        val componentList = mComponentManager.components.values.toList()
        return componentList
    }

    fun getComponent(id: Int): FenmeRex<*>? {
        // Linear scan; id is the location key used when the component was added.
        return mComponentManager.components.entries.firstOrNull { it.key == id }?.value
    }

    fun autoDispose(disposes: Disposable) {
        mAutoDisposables.add(disposes)
    }

    @Deprecated("建议使用 KLData.onChange{}", replaceWith = ReplaceWith("KLData.onChange{}"))
    fun <T> observeLiveData(data: LiveData<T>, observer: Observer<T>) {
        data.observe(lifecycleOwner, observer)
    }

    infix fun <KLDATA> ObservableValue<KLDATA>.onChange(observer: Observer<KLDATA>) =
        observeLiveData(this, observer)

    fun <Event> observableRxEvent(
        eventType: Class<Event>,
        onNext: Consumer<in Event>
    ): Disposable {
        // Default: delivered on the main thread and not sticky.
        return observableRxEvent(eventType, RxBus.ThreadMode.MAIN, false, onNext)
    }

    fun <Event> observableRxEvent(
        eventType: Class<Event>,
        threadMode: RxBus.ThreadMode,
        sticky: Boolean,
        onNext: Consumer<in Event>
    ): Disposable {
        val observable = RxBus.INSTANCE.toObservable(eventType, threadMode, sticky).subscribe(onNext)
        // Disposed with the page, so callers need not dispose it unless they stop early.
        autoDispose(observable)
        return observable
    }

    fun <T : View> bindView(id: Int): T {
        // The view type is not checked here; a wrong T fails where the result is used.
        return mRootView.findViewById<T>(id) as T
    }

    /**
     * 组件在该view tree的位置
     */
    fun <T : FenmeRexModel> addComponent(
        component: FenmeRex<T>,
        location: Int
    ) {
        // The page reference is set before the manager takes the component.
        component.setPage(this)
        mComponentManager.addComponent(component, location)
    }

    /**
     * 组件在view tree之外，这是需要指定它的父布局
     */
    fun <T : FenmeRexModel> addFreeComponent(
        component: FenmeRex<T>,
        location: Int,
        parent: ViewGroup? = null
    ) {
        // Unlike addComponent, this builds the view itself, under parent if given, from the
        // manager's lifecycle, scope and root context.
        component.setPage(this)
        // 绑定生命周期与协程作用域后创建组件，并按位置登记
        component.setLifecycleOwner(mComponentManager.lifecycleOwner)
        component.setScope(mComponentManager.mViewModelScope)
        component.createView(mComponentManager.mRootView.context, parent)
        // A component already at this location is replaced.
        mComponentManager.components[location] = component
    }

    inner class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The base hook returns null, so the class's no-argument constructor is used via
            // reflection.
            val onViewModelCreate = onViewModelCreate(modelClass)
            return if (onViewModelCreate != null) {
                onViewModelCreate
            } else {
                modelClass.newInstance()
            }
        }
    }

    fun <X : ViewModel> onViewModelCreate(modelClass: Class<X>): X? {
        return null
    }

    open fun onPageCreated(viewModel: T) {}

    open fun onDestroy() {}

    open fun buildReportPage(): ReportPage? {
        return null
    }

    fun model(): T {
        return mViewModel
    }

    fun <MODEL : ValmeDexPageViewModel> pageViewModel(): MODEL {
        return mViewModel as MODEL
    }

    fun <MODEL : ValmeDexPageViewModel> safeGetPageViewModel(): MODEL? {
        return mViewModel as? MODEL
    }

    fun updateReportPage(reportPage: ReportPage) {
        // Replaces the page used by all later reports and by onPageResume.
        mReportPage = reportPage
    }

    /**
     * Used by both init overloads to inflate the root view.
     */
    abstract fun layoutId(): Int
    abstract fun buildPage(viewModel: T)
    open fun onConfigurationChanged(newConfig: Configuration) {}
}
