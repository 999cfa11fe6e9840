/*
 * Base page ViewModel that holds child models, a background coroutine scope, Rx subscriptions and
 * a class-keyed event bus. Models passed to addComponent take this page as host and are told when
 * it is cleared. getBizModel builds one shared instance per class by reflection. dispatchEvent
 * delivers events to actions registered through onEvent, which last for the page's lifetime, or
 * through onOutAction, which are removed when the given lifecycle is destroyed. onCleared cancels
 * the scope, completes the observers in the order they were registered, and then disposes the Rx
 * subscriptions.
 */
package com.velbeno.gifshow.valmedex.base.component

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.callback6.CallbackRegistrar
import app.callback6.Completion
import app.valmedex.event.ComponentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.valmedex.component.PageActivityProvider
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

open class ValmeDexPageViewModel : ViewModel(), CallbackRegistrar {

    /**
     * Blocks started through launchBlock run on background threads and are cancelled in onCleared.
     */
    val scope = CoroutineScope(Dispatchers.Default)
    val bizModels = HashMap<Class<out FenmeRexModel>, FenmeRexModel>()
    val components = HashSet<FenmeRexModel>()
    val observers = ArrayList<Completion>()
    val disposables = CompositeDisposable()

    /**
     * Registered types are the ones dispatchEvent matches against. PageEvent and ComponentEvent
     * are registered in init, so subclasses such as UpdateFinishData reach handlers registered for
     * the parent type.
     */
    val eventTypes = HashSet<Class<out Any>>()
    @JvmField val actionsByType = HashMap<Class<out Any>, ArrayList<(Any) -> Unit>>()

    private object NullActivityProvider: () -> Activity? {
        override fun invoke(): Activity? {
            return null
        }
    }

    /**
     * Returns null until a real provider is assigned.
     */
    var activityProvider: () -> Activity? = NullActivityProvider

    init {
        registerEventType(PageEvent::class.java)
        registerEventType(ComponentEvent::class.java)
    }

    fun getActivity(): Activity? {
        return activityProvider.invoke()
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        observers.forEach {
            it.onComplete()
        }
        disposables.dispose()
    }

    override fun setOnComplete(observer: Completion) {
        observers.add(observer)
    }

    /**
     * A model that already has a host keeps it and is not added to the completion observers. It is
     * still recorded in components and given an activity provider that points to this page.
     */
    fun <T : FenmeRexModel> addComponent(viewModel: T): T {
        if (!viewModel.hasHost()) {
            viewModel.setHost(this)
            setOnComplete(viewModel)
            viewModel.createScope()
        }
        components.add(viewModel)
        viewModel.setActivityProvider(PageActivityProvider(this));
        return viewModel
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun launchBlock(block: suspend CoroutineScope.() -> Unit) = scope.launch(EmptyCoroutineContext, start = CoroutineStart.DEFAULT, block = block)

    fun registerEventType(clazz: Class<out Any>): Boolean {
        eventTypes.add(clazz)
        return true
    }

    fun dispatchEvent(intent: Any) {
        // Exact type match first, otherwise every registered supertype receives the event
        if (eventTypes.contains(intent.javaClass)) {
            // The list is copied so that handlers can add or remove actions while the event is
            // being dispatched. Example: once UpdateFinishData itself is passed to onEvent, its
            // events take this exact-match path, and handlers registered for PageEvent no longer
            // receive them.
            actionsByType[intent.javaClass]?.toList()?.forEach {
                it.invoke(intent)
            }
        } else {
            // HashSet order is unspecified, and one event can reach handlers of several registered
            // supertypes.
            eventTypes.toList().forEach {
                if (it.isAssignableFrom(intent.javaClass)) {
                    actionsByType[it]?.toList()?.forEach { it.invoke(intent) }
                }
            }
        }
    }

    fun <T : FenmeRexModel> getBizModel(clazz: Class<T>): T {
        if (bizModels.containsKey(clazz)) {
            return bizModels[clazz] as T
        }
        // The class needs a public constructor that takes a CallbackRegistrar, and this page is
        // passed as that argument.
        val model: T = clazz.getConstructor(CallbackRegistrar::class.java).newInstance(this)
        bizModels[clazz] = model
        return bizModels[clazz] as T
    }

    sealed class PageEvent {
        data class UpdateFinishData(val key: String, val value: Any) : PageEvent()
    }

    fun emitUpdateFinish(key: String, value: Any) {
        dispatchEvent(PageEvent.UpdateFinishData(key, value))
    }

    fun emitEvent(name: String, params: Map<String, Any?>) {
        dispatchEvent(ComponentEvent.ElementClickEvent(name, params))
    }

    var resultIntent: Intent? = null

    fun setResultData(data: Intent) {
        // Only the extras are copied into a new Intent; the action and data of the argument are
        // not kept.
        val resultData = Intent()
        resultData.putExtras(data)
        resultIntent = resultData
    }

    /**
     * Runs the action for every event of the type dispatched on this page, for as long as the page
     * model lives.
     */
    fun <T : Any> onEvent(clazz: Class<T>, action: (T) -> Unit) {
        registerEventType(clazz)
        @Suppress("UNCHECKED_CAST")
        actionsByType.getOrPut(clazz) { arrayListOf() }.add(action as (Any) -> Unit)
    }

    fun <T : Any> onOutAction(
        lifecycle: Lifecycle,
        clazz: Class<T>,
        action: (T) -> Unit,
    ) {
        @Suppress("UNCHECKED_CAST")
        if (!actionsByType.contains(clazz)) {
            actionsByType[clazz] = arrayListOf()
        }
        actionsByType[clazz]?.add(action as Any.() -> Unit)
        // The action is removed again once the owner is destroyed
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (actionsByType.containsKey(clazz)) {
                    val fn: ((Any) -> Unit)? =
                        actionsByType[clazz]?.find { it == action }
                    if (fn != null) {
                        actionsByType[clazz]?.remove(fn)
                    }
                }
            }
        })
    }

}
