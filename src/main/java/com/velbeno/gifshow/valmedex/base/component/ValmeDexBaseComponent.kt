package com.velbeno.gifshow.valmedex.base.component

import ak1.ComponentEventConsumer
import ak1.FenmeRex
import ak1.ValmeDexHost
import ak1.LifecycleFilter
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import bk1.ComponentEvent
import ck1.KLData
import com.velbeno.gifshow.util.rx.RxBus
import hh0.ReportHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import report.ReportPage

/**
 * Base for components that keep child components in two maps keyed by stub id. Lifecycle callbacks
 * reach the inflated children first, then the lazy ones.
 */
abstract class ValmeDexBaseComponent<T: FenmeRexModel> : FenmeRex<T> {
    var lifecycleOwner: LifecycleOwner? = null
        private set
    private var page: FenmeRexPage<*>? = null
    val inflatedComponents = HashMap<Int, FenmeRex<*>>()
    private val lazyComponents = HashMap<Int, FenmeRex<*>>()
    private var scope: CoroutineScope? = null
    private val liveDataObservers=HashMap<LiveData<*>,Observer<*>>()
    val disposables =CompositeDisposable()

    /**
     * The child maps are not cleared here.
     */
    fun recycleChildren(){
        inflatedComponents.entries.forEach {
            it.value.recycle()
        }
        lazyComponents.entries.forEach {
            it.value.recycle()
        }
    }

    override fun onStart() {
        inflatedComponents.entries.forEach {
            it.value.onStart()
        }
        lazyComponents.entries.forEach {
            it.value.onStart()
        }
    }

    override fun onCreate() {
        inflatedComponents.entries.forEach {
            it.value.onCreate()
        }
        lazyComponents.entries.forEach {
            it.value.onCreate()
        }
    }

    override fun onPause() {
        inflatedComponents.entries.forEach {
            it.value.onPause()
        }
        lazyComponents.entries.forEach {
            it.value.onPause()
        }
    }

    override fun onResume() {
        inflatedComponents.entries.forEach {
            it.value.onResume()
        }
        lazyComponents.entries.forEach {
            it.value.onResume()
        }
    }

    override fun isBusy():Boolean {
        inflatedComponents.entries.forEach {
            if (it.value.isBusy())
                return true
        }
        lazyComponents.entries.forEach {
            if (it.value.isBusy())
                return true
        }
        return false
    }

    /**
     * These three callbacks are not passed on to children.
     */
    override fun onStop() {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onDestroy() {
        inflatedComponents.entries.forEach {
            it.value.onDestroy()
        }
        lazyComponents.entries.forEach {
            it.value.onDestroy()
        }

        // Pending entries belonging to this owner's lifecycle are dropped. If no owner was bound,
        // the filter gets null.
        val lifecycle = lifecycleOwner?.lifecycle
        model.pendingLists.values.forEach { list->
            list.removeAll(LifecycleFilter(lifecycle))
        }
        disposables.dispose()
    }


    override fun bindScope(scope: CoroutineScope) {
        this.scope=scope
    }

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner=lifecycleOwner
        // Subscriptions are disposed when the owner is destroyed, even if this component's
        // onDestroy never runs. Disposables added after that are disposed at once.
        lifecycleOwner.lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                disposables.dispose()
            }
        })
        inflatedComponents.values.forEach {
            it.bindLifecycleOwner(lifecycleOwner)
        }
        lazyComponents.values.forEach {
            it.bindLifecycleOwner(lifecycleOwner)
        }

        model.subscribe(this, ComponentEvent::class.java,ComponentEventConsumer(this))
    }

    override fun currentPage(): FenmeRexPage<*>? {
        return page
    }

    override fun attachPage(page: FenmeRexPage<*>?) {
        this.page = page
        // Only inflated children get the page. Lazy children are not updated.
        inflatedComponents.entries.forEach {
            it.value.attachPage(page)
        }
    }

    open fun bindModel(data: T) {

    }

    fun removeLiveDataObServers(){
        liveDataObservers.entries.forEach {
            // The map erases the value type, so unchecked casts are needed to call removeObserver.
            val ld:LiveData<Any?> =it.key as LiveData<Any?>
            val ob:Observer<Any?> =it.value as Observer<Any?>
            ld.removeObserver(ob)
        }
        liveDataObservers.clear()
    }


    fun getHostActivity(): FragmentActivity? {
        return when(lifecycleOwner){
            is FragmentActivity ->{
                return lifecycleOwner as FragmentActivity
            }
            is Fragment ->{
                return (lifecycleOwner as Fragment).activity
            }
            else ->{
                null
            }
        }
    }

    fun getLifecycle():Lifecycle?{
        return lifecycleOwner?.lifecycle
    }

    fun getComponent(id: Int):FenmeRex<*>?{
        // If an id is in both maps, the inflated child wins.
        if(inflatedComponents.containsKey(id)){
            return inflatedComponents[id]
        }
        if(lazyComponents.containsKey(id)){
            return lazyComponents[id]
        }
        return null
    }

    fun showPage(page:ReportPage){
        currentPage()?.let {
            it.updateReportPage(page)
            it.doPageShow()
        }

    }

    fun addDisposable(disposable:Disposable):Disposable{
        disposables.add(disposable)
        return disposable
    }

    /**
     * The tracking map is not updated here.
     */
    fun removeLiveDataObserversOf(liveData: LiveData<*>){
        if(lifecycleOwner!=null) {
            liveData.removeObservers(lifecycleOwner!!)
        }
    }


    fun reportElementShow(elementName: String, params: Map<String, Any>) {
        currentPage()?.doElementShowReport(elementName, params)
    }

    fun reportElementClick(elementName: String, params: Map<String, Any> = HashMap()) {
        currentPage()?.let {
            it.doElementClickReport(elementName, params)
        } ?: let {
            getHostActivity()?.let {
                ReportHelper.report(it, elementName, params)
            }
        }
    }

    @Deprecated("建议使用 KLData.onChange{}")
    fun <T> observeLiveData(liveData: LiveData<T>,observer: Observer<T>){
        // Nothing is observed until an owner is bound. Only the latest observer per LiveData is
        // tracked, so earlier ones stay registered.
        if(lifecycleOwner!=null) {
            liveData.observe(lifecycleOwner!!, observer)
            liveDataObservers[liveData]=observer
        }
    }

    fun <T> resetLiveDataObserver(liveData: LiveData<T>,observer: Observer<T>){
        if(lifecycleOwner!=null) {
            // This drops every observer this owner has on the LiveData, not just the tracked one.
            liveData.removeObservers(lifecycleOwner!!)
            liveData.observe(lifecycleOwner!!, observer)
            liveDataObservers[liveData]=observer
        }
    }

    fun <KLDATA>KLData<KLDATA>.observeKlData(observer: Observer<KLDATA>){
        observeLiveData(this,observer)
    }

    fun <Event>subscribeEvent(eventType: Class<Event>, onNext: Consumer<in Event>):Disposable{
        val subscription =RxBus.INSTANCE.toObservable(eventType, RxBus.ThreadMode.MAIN,false).subscribe(onNext)
        this.disposables.add(subscription)
        return subscription
    }


    /**
     * A duplicate id throws, but ids are checked only against lazy children. The component must be
     * both a ValmeDexBaseComponent and a ValmeDexHost, and this must be a ValmeDexHost, or a cast throws.
     */
    fun addLazyComponent(component: FenmeRex<*>,stubId:Int){
        if(lazyComponents.keys.contains(stubId)){
            throw  Exception("stubId 重复")
        }
        // The owner is bound before the child is stored and initialised, so the child can observe
        // data during init.
        lifecycleOwner?.let {
            (component as ValmeDexBaseComponent<*>).bindLifecycleOwner(it)
        }
        lazyComponents.put(stubId,component)
        val host =this as ValmeDexHost
        val context =host.hostContext()
        val lazyComponent =component as ValmeDexHost
        lazyComponent.init(context)
    }

    /**
     * Ids are checked only against inflated children. The id must name a ViewStub in rootView, or
     * the cast throws.
     */
    fun addStubComponent(component: FenmeRex<*>,stubId:Int):FenmeRex<*>{
        if(inflatedComponents.keys.contains(stubId)){
            throw  Exception("stubId 重复")
        }
        // Page and owner are handed over before bindStub, so the child already has them when it
        // inflates.
        this.page?.let {
            component.attachPage(it)
        }

        lifecycleOwner?.let {
            component.bindLifecycleOwner(it)
        }

        this.inflatedComponents[stubId]=component
        val stub =rootView.findViewById<View>(stubId) as ViewStub
        component.bindStub(stub)
        return component
    }
}
