/*
 * Serves as a base for components that hold child components and pass page lifecycle callbacks
 * down to them. Children live in two maps keyed by stub id: children added with addChildComponent
 * are inflated from a ViewStub under rootView, and children added with addLazyComponent are only
 * initialised. Most callbacks visit the inflated children first and then the lazy ones. The
 * lifecycle owner must be set before observe or resetLiveDataObserver are called, because both do
 * nothing without it. Rx subscriptions gather in one CompositeDisposable, which is disposed on
 * onDestroy or when the owner's lifecycle is destroyed.
 */
package com.velbeno.gifshow.valmedex.base.component

import app.valmedex.component.ComponentEventHandler
import app.valmedex.component.FenmeRex
import app.valmedex.component.LifecycleMatcher
import app.valmedex.event.ComponentEvent
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velbeno.gifshow.util.rx.RxBus
import app.evmero.report.EvmeroLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import observable.ObservableValue
import report.ReportPage

abstract class ValmeDexBaseComponent<T: FenmeRexModel> : FenmeRex<T> {
    /**
     * Null until setLifecycleOwner runs; while it is null, observe, resetLiveDataObserver and
     * removeLiveDataObserversOf do nothing.
     */
    var lifecycleOwner: LifecycleOwner? = null
        private set
    private var page: FenmeRexPage<*>? = null
    /**
     * Children added through addChildComponent, keyed by the id of the ViewStub they inflated.
     */
    val inflatedComponents = HashMap<Int, FenmeRex<*>>()
    private val lazyComponents = HashMap<Int, FenmeRex<*>>()
    var scope: CoroutineScope? = null
        private set
    /**
     * Maps each LiveData to the last observer registered through observe or resetLiveDataObserver,
     * so a second observer on the same LiveData replaces the first entry.
     */
    private val liveDataObservers=HashMap<LiveData<*>,Observer<*>>()
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so subscriptions
     * made after destroy end immediately.
     */
    val disposables =CompositeDisposable()

    /**
     * Visits every child, inflated first and then lazy; hide, onComponentStart, onCreate, onPause,
     * onResume and onDestroy follow the same order.
     */
    override fun recycle(){
        inflatedComponents.entries.forEach {
            it.value.recycle()
        }
        lazyComponents.entries.forEach {
            it.value.recycle()
        }
    }

    /**
     * Called when the page is no longer selected; recycle follows when it is selected again.
     */
    override fun hide() {
        inflatedComponents.entries.forEach {
            it.value.hide()
        }
        lazyComponents.entries.forEach {
            it.value.hide()
        }
    }

    override fun onComponentStart() {
        inflatedComponents.entries.forEach {
            it.value.onComponentStart()
        }
        lazyComponents.entries.forEach {
            it.value.onComponentStart()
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

    /**
     * Stops at the first busy child, and returns false when there are no children.
     */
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
     * Offers a back press to the children, inflated first; true when one consumed it. Components
     * that close a panel on back override this and call super.
     */
    open fun onBackPressed(): Boolean {
        inflatedComponents.entries.forEach {
            if ((it.value as? ValmeDexBaseComponent<*>)?.onBackPressed() == true)
                return true
        }
        lazyComponents.entries.forEach {
            if ((it.value as? ValmeDexBaseComponent<*>)?.onBackPressed() == true)
                return true
        }
        return false
    }

    /**
     * These four callbacks are not passed on to children.
     */
    override fun onStop() {}

    override fun onComponentStop() {}

    override fun onHide() {}

    override fun onShow() {}

    /**
     * Children are destroyed before this component clears its lifecycle actions and disposables.
     */
    override fun onDestroy() {
        inflatedComponents.entries.forEach {
            it.value.onDestroy()
        }
        lazyComponents.entries.forEach {
            it.value.onDestroy()
        }

        val lifecycle = lifecycleOwner?.lifecycle
        // Removes from every action list of the model the entries matched by this owner's
        // lifecycle; with no owner set, LifecycleMatcher gets null.
        model.lifecycleActions.values.forEach { list->
            list.removeAll(LifecycleMatcher(lifecycle))
        }
        disposables.dispose()
    }


    override fun setScope(scope: CoroutineScope) {
        this.scope=scope
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner=lifecycleOwner
        // Ends the subscriptions when the owner is destroyed, even if onDestroy is never called;
        // each call to this method adds another observer and another handler registration.
        lifecycleOwner.lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                disposables.dispose()
            }
        })
        inflatedComponents.values.forEach {
            it.setLifecycleOwner(lifecycleOwner)
        }
        lazyComponents.values.forEach {
            it.setLifecycleOwner(lifecycleOwner)
        }

        // Routes ComponentEvents sent through the model, as sendAction does, to a
        // ComponentEventHandler for this component.
        model.onInAction(this, ComponentEvent::class.java,ComponentEventHandler(this))
    }

    override fun getPage(): FenmeRexPage<*>? {
        return page
    }

    /**
     * Only inflated children get the page here; addChildComponent also hands it to each child it
     * adds.
     */
    override fun setPage(page: FenmeRexPage<*>?) {
        this.page = page
        inflatedComponents.entries.forEach {
            it.value.setPage(page)
        }
    }

    /**
     * Binds the model again.
     */
    override fun refresh() {
        observeData()
    }

    open fun bindModel(data: T) {

    }

    /**
     * Runs before the model is bound again after it asked to reload.
     */
    open fun prepareRebind() {
    }

    /**
     * Runs after each bind of the model.
     */
    open fun onBindFinished() {
    }

    /**
     * Runs once the component's view exists.
     */
    open fun onViewCreated(model: T) {
    }

    fun removeLiveDataObServers(){
        liveDataObservers.entries.forEach {
            // LiveData generics are erased, so these casts are not checked and only let
            // removeObserver accept the stored pair.
            val ld:LiveData<Any?> =it.key as LiveData<Any?>
            val ob:Observer<Any?> =it.value as Observer<Any?>
            ld.removeObserver(ob)
        }
        // Emptied after removal so a later call does not detach the same observers twice.
        liveDataObservers.clear()
    }


    val activity: FragmentActivity?
        get() {
        // Yields the owner itself when it is an activity, and a fragment's host activity, which is
        // null while the fragment is detached; any other owner yields null.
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
        // Inflated children are searched first, so an id found in both maps returns the inflated
        // child.
        if(inflatedComponents.containsKey(id)){
            return inflatedComponents[id]
        }
        if(lazyComponents.containsKey(id)){
            return lazyComponents[id]
        }
        return null
    }

    fun showPage(page:ReportPage){
        // Does nothing when no page has been set.
        getPage()?.let {
            it.updateReportPage(page)
            it.doPageShow()
        }

    }

    fun addDisposable(disposable:Disposable):Disposable{
        disposables.add(disposable)
        // Returns its argument so a call can wrap a subscription inline.
        return disposable
    }

    fun removeLiveDataObserversOf(liveData: LiveData<*>){
        if(lifecycleOwner!=null) {
            // Removes every observer tied to this owner, including ones not added here, and leaves
            // liveDataObservers unchanged.
            liveData.removeObservers(lifecycleOwner!!)
        }
    }


    fun reportElementShow(elementName: String, params: Map<String, Any>) {
        page?.doElementShowReport(elementName, params)
    }

    /**
     * Sent through the model, whose ComponentEvent handler reports it as an element click.
     */
    @JvmOverloads
    fun sendAction(name: String, params: Map<String, Any> = HashMap()) {
        model.sendAction(name, params)
    }

    fun reportElementClick(elementName: String, params: Map<String, Any> = HashMap()) {
        // With no page set, the click goes to EvmeroLogger with the activity; with neither a page
        // nor an activity, nothing is reported.
        page?.let {
            it.doElementClickReport(elementName, params)
        } ?: let {
            activity?.let {
                EvmeroLogger.reportElementEvent(it, elementName, params)
            }
        }
    }

    @Deprecated("建议使用 KLData.onChange{}")
    fun <T> observe(liveData: LiveData<T>,observer: Observer<T>){
        // Without an owner the observer is dropped and not recorded.
        if(lifecycleOwner!=null) {
            liveData.observe(lifecycleOwner!!, observer)
            liveDataObservers[liveData]=observer
        }
    }

    fun <T> resetLiveDataObserver(liveData: LiveData<T>,observer: Observer<T>){
        if(lifecycleOwner!=null) {
            // Clearing the owner's observers first keeps repeated calls from stacking observers on
            // the same LiveData.
            liveData.removeObservers(lifecycleOwner!!)
            liveData.observe(lifecycleOwner!!, observer)
            liveDataObservers[liveData]=observer
        }
    }

    fun <KLDATA>ObservableValue<KLDATA>.observeKlData(observer: Observer<KLDATA>){
        // Passing this to observe compiles only because ObservableValue is a LiveData.
        observe(this,observer)
    }

    fun <Event>subscribeEvent(eventType: Class<Event>, onNext: Consumer<in Event>):Disposable{
        // Delivered on RxBus's MAIN thread mode; adding the subscription to disposables ties it to
        // this component's destroy.
        val subscription =RxBus.INSTANCE.toObservable(eventType, RxBus.ThreadMode.MAIN,false).subscribe(onNext)
        this.disposables.add(subscription)
        return subscription
    }

    // The name the components' Java helpers call.
    fun <Event>observeEvent(eventType: Class<Event>, onNext: Consumer<in Event>):Disposable =subscribeEvent(eventType, onNext)


    /**
     * A duplicate id throws, but ids are checked only against lazy children. With a lifecycle owner
     * bound, the component must be a ValmeDexBaseComponent, or the cast throws.
     */
    fun addLazyComponent(component: FenmeRex<*>,stubId:Int){
        if(lazyComponents.keys.contains(stubId)){
            throw  Exception("stubId 重复")
        }
        // Only a lifecycle owner is handed over; a page set on this component is not.
        lifecycleOwner?.let {
            (component as ValmeDexBaseComponent<*>).setLifecycleOwner(it)
        }
        lazyComponents.put(stubId,component)
        // init runs after the child is stored, so getComponent can already find it during init.
        val context =context()
        component.init(context)
    }

    fun addChildComponent(component: FenmeRex<*>,stubId:Int):FenmeRex<*>{
        if(inflatedComponents.keys.contains(stubId)){
            throw  Exception("stubId 重复")
        }
        // Page and owner are handed over before onInflate, so the child already has them when it
        // inflates.
        this.page?.let {
            component.setPage(it)
        }

        lifecycleOwner?.let {
            component.setLifecycleOwner(it)
        }

        // The child is stored before its stub is looked up.
        this.inflatedComponents[stubId]=component
        // Throws if the view with this id is missing or is not a ViewStub.
        val stub =rootView.findViewById<View>(stubId) as ViewStub
        component.onInflate(stub)
        return component
    }
}
