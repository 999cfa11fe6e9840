/*
 * Runs a tree of component units through a stepped lifecycle and mounts each unit's view into its
 * parent's view when the unit is shown. A UnitManager owns a root unit pinned at MAIN, and
 * createUnit and createChild build units, run onInit and hand them out through UnitTokens. Each
 * unit keeps a target state and an attachedState. advanceState moves attachedState one step at a
 * time toward the target, capped by the parent's attachedState, and calls syncChildren after each
 * step so the subtree follows. lastAttachedState lags behind while a step is unfinished, and
 * advanceState returns at once until it catches up.
 */
package com.kwai.kmp.module.union.unit

import assembler.ChildrenAssembler
import assembler.DefaultChildrenAssembler
import com.kwai.kmp.module.union.`KComponentLifecycle$State`
import com.kwai.kmp.module.union.viewbase.KViewGroup
import com.kwai.kmp.napi.generator.KNapiBindClass
import holder.ViewHolder
import infra.Debug
import infra.EventLogger
import infra.Services
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.Runnable
import model.UnitParams
import slots.slotOf
import view.BaseContext
import view.ComponentContext
import view.KView
import view.ViewBuilder
import view.ViewHelper
import view.ViewProvider

/**
 * One node of the unit tree, where TParams is the params type its callbacks receive. Callers drive
 * it through tokens, setState and applyParams, and advanceState alone calls the lifecycle
 * callbacks.
 */
open class KComponentUnit<TParams : UnitParams>(@JvmField val name: String) {


    /**
     * Owns the root unit and the view services that every unit reaches through its manager field.
     * Units built with createUnit hang directly under the root.
     */
    @KNapiBindClass
    class UnitManager(
        context: BaseContext,
        private val services: Services,
        private val viewHelper: ViewHelper
    ) : UnitParams() {

        private val context: ComponentContext = context
        private val viewProvider: ViewProvider = viewHelper.getViewProvider()
        private val viewBuilder: ViewBuilder = viewHelper.createViewBuilder(context)

        @JvmField
        val root = KComponentUnit<UnitManager>("ROOT")

        /**
         * Invoked with the changed unit by createChild and advanceState, or with null after a unit
         * frees itself outside a parent sync. While it is null these calls are skipped.
         */
        private var listener: ((KComponentUnit<*>?) -> Unit)? = null

        /**
         * Sets the root to MAIN in all three state fields, so it counts as settled and its
         * children can climb to MAIN, since a child is capped by its parent's attachedState.
         */
        init {
            root.manager = this
            val lifecycleState = STATE_MAIN
            root.attachedState = lifecycleState
            root.state = lifecycleState
            root.lastAttachedState = lifecycleState

            // The root's holder is created up front, so resolveView and getView return it without
            // calling the factory.
            val unitToken = ViewToken<ViewHolder<*>>().apply {
                value = ViewHolder(viewBuilder)
            }

            // Gives the root an inflater so that each child's show step finds a children assembler
            // and a parent view to attach into.
            root.inflater = ViewInflater(
                root,
                unitToken,
                DefaultChildrenAssembler,
                {
                    ViewHolder(viewBuilder)
                },
                InflatePolicy.SHOW,
                false
            )
        }

        /**
         * Acts on the unit held by the token, not on the root. It does nothing when the token is
         * empty or when the unit is already at or above state, so it never lowers a unit.
         */
        fun <T : KComponentUnit<*>> raiseToken(token: UnitToken<T>, state: `KComponentLifecycle$State`) {
            root.raiseTokenState(token, state)
        }

        fun getViewProvider(): ViewProvider = viewProvider

        fun getListener(): ((KComponentUnit<*>?) -> Unit)? = listener

        fun getViewBuilder(): ViewBuilder = viewBuilder

        fun getViewHelper(): ViewHelper = viewHelper

        /**
         * Builds a unit under the root with purpose INIT, so it runs onInit but stops before
         * onAttach until it is raised, and it uses slot -1. The returned token stays empty if
         * onInit returns false, and a throwing newInstance propagates.
         */
        fun <T : KComponentUnit<*>> createUnit(
            type: KClass<T>,
            newInstance: () -> T,
            params: UnitParams?
        ): UnitToken<T> {
            val unitToken = UnitToken<T>()
            root.createChild(
                `KComponentLifecycle$State`.INIT,
                -1,
                unitToken,
                type,
                newInstance,
                params
            )

            return unitToken
        }
    }


    /**
     * Scoped at MAIN, the state at which views are attached.
     */
    class ViewToken<T : ViewHolder<*>> : Token<T>(`KComponentLifecycle$State`.MAIN)

    class ViewInflater<T : ViewHolder<*>>(
        private val unit: KComponentUnit<*>,
        private val token: ViewToken<T>,
        private val childrenAssembler: ChildrenAssembler,
        private val inflateFactory: (ViewProvider) -> T,
        private val inflatePolicy: InflatePolicy,
        private val keepAlive: Boolean
    ) {

        /**
         * Holds the holder set aside by cacheView. The reference is weak, so the holder may be
         * collected, and resolveView then inflates a fresh one.
         */
        private var cachedView: WeakReference<T>? = null

        fun getView(): KView? {
            return token.value?.view
        }

        fun getChildrenAssembler(): ChildrenAssembler = childrenAssembler

        fun getToken(): ViewToken<T> = token

        /**
         * Called after the detach in the hide step. The holder leaves the token, so getView
         * returns null until resolveView runs again.
         */
        fun cacheView() {
            token.value?.let {
                cachedView = WeakReference(it)
            }
            token.value = null
        }

        // Reuses the current holder, then a cached one, and inflates a new one only if both are gone.
        fun resolveView(): KView {
            var holder = token.value
            if (holder == null) {
                holder = cachedView?.get()
                token.value = holder
                cachedView = null
            }
            if (holder == null) {
                // Needs unit.manager to be set, which createChild and the UnitManager init both do
                // before any show step.
                holder = inflateFactory(unit.manager.getViewProvider())
                token.value = holder
            }
            return holder.view
        }
    }

    enum class InflatePolicy {
        PREV, IDLE, SHOW
    }

    /**
     * Base of the typed slots a unit exposes. The scope is the lowest lifecycle state at which
     * resolve and dispatchTo accept the token.
     */
    abstract class Token<T>(private var scope: `KComponentLifecycle$State`) {
        var value: T? = null

        val lifecycleState: `KComponentLifecycle$State`
            get() = scope
    }


    /**
     * Filled by createChild only after onInit returns true.
     */
    class UnitToken<T : KComponentUnit<*>> : Token<T>(`KComponentLifecycle$State`.INIT)


    class ScopeToken<T>(scope: `KComponentLifecycle$State`) : Token<T>(scope)


    private val logger = EventLogger.create(KComponentUnit::class)

    /**
     * Set by createChild before onInit runs; the root never gets one.
     */
    private lateinit var token: UnitToken<*>

    /**
     * advanceState reads parent.attachedState to cap this unit's state, and reads parent.inflater
     * to attach or detach this unit's view.
     */
    lateinit var parent: KComponentUnit<*>

    lateinit var manager: UnitManager

    @JvmField
    var inflater: ViewInflater<*>? = null

    /**
     * Position passed to the parent's children assembler on attach and detach. createUnit leaves
     * it at -1.
     */
    @JvmField
    var slot: Int = -1


    private val tokens = mutableListOf<Token<*>>()


    /**
     * Latest params from createChild or applyParams. attachParams and showParams record the value
     * last seen at LOAD and at MAIN, compared by identity, so onParamsChanged fires only for a
     * different instance while the unit is shown.
     */
    private val params = slotOf<TParams?>(null)

    private val attachParams = slotOf<TParams?>(null)

    private val showParams = slotOf<TParams?>(null)


    @JvmField
    var children = arrayListOf<KComponentUnit<*>>()


    /**
     * Target state set by setState or createChild. advanceState moves attachedState toward it.
     */
    @JvmField
    var state: `KComponentLifecycle$State` = STATE_FREE

    /**
     * Changes before the step's callback runs, so callbacks already see the new state.
     */
    @JvmField
    var attachedState: `KComponentLifecycle$State` = STATE_FREE

    /**
     * Equals attachedState once a step has settled. It lags during onInit and while a deferred
     * hide waits for its holder.
     */
    @JvmField
    var lastAttachedState: `KComponentLifecycle$State` = STATE_FREE


    /**
     * The show step resolves the view through this inflater and attaches it to the parent's view,
     * and the hide step detaches and caches it. A unit with no inflater is shown without a view.
     */
    fun <T : ViewHolder<*>> inflate(
        token: ViewToken<T>,
        childrenAssembler: ChildrenAssembler,
        inflatePolicy: InflatePolicy = InflatePolicy.SHOW,
        keepAlive: Boolean = false,
        inflateFactory: (ViewProvider) -> T
    ) {
        inflater = ViewInflater(
            this,
            token,
            childrenAssembler,
            inflateFactory,
            inflatePolicy,
            keepAlive
        )
    }


    /**
     * Only ever lowers a unit, the mirror of raiseTokenState, and ignores an empty token.
     * createChild uses it to free whatever unit the token held before.
     */
    fun <T : KComponentUnit<*>> lowerTokenState(token: UnitToken<T>, state: `KComponentLifecycle$State`) {
        val unit = token.value ?: return
        if (state < unit.state) {
            unit.setState(logger.tag(), state)
        }
    }

    fun <T : KComponentUnit<*>> newToken(): UnitToken<T> {
        return addToken(UnitToken())
    }

    fun <T : KComponentUnit<*>> raiseTokenState(token: UnitToken<T>, state: `KComponentLifecycle$State`) {
        val unit = token.value ?: return
        if (state > unit.state) {
            unit.setState(logger.tag(), state)
        }
    }

    fun <T : Token<*>> addToken(token: T): T {
        tokens += token
        return token
    }


    /**
     * Example: a ScopeToken scoped at LOAD on a unit whose attachedState and lastAttachedState are
     * both INIT is out of scope, so this throws with debug on and returns null otherwise. The
     * lastAttachedState check keeps MAIN-scoped tokens readable while a deferred hide is pending.
     */
    fun <T> resolve(token: ScopeToken<T>): T? {
        val scoped = token.takeIf {
            attachedState >= it.lifecycleState || lastAttachedState >= it.lifecycleState
        } ?: run {
            if (Debug.isEnabled()) {
                throw RuntimeException("OutOfScope(unit = $this, token = $token)")
            }
            null
        }
        return scoped?.value
    }

    /**
     * Runs once from createChild, with attachedState already INIT. Returning false frees the unit
     * at once. Children created here are capped at INIT until this returns.
     */
    open fun onInit(params: TParams?): Boolean {
        return false
    }

    open fun onAttach() {

    }

    open fun onShow() {

    }


    open fun onHide() {

    }


    open fun onDetach() {

    }


    open fun onFree() {

    }

    /**
     * Called on the way up to MAIN with the previously shown value, which is null the first time,
     * and from applyParams while the unit is at MAIN.
     */
    open fun onParamsChanged(newParams: TParams?, oldParams: TParams?) {

    }


    /**
     * Throws IllegalStateException when no params are set.
     */
    fun getParams(): TParams {
        return params.get() ?: error("params is null")
    }

    fun getViewHelper(): ViewHelper {
        return manager.getViewHelper()
    }


    /**
     * Frees any unit the token held, builds the new one, wires it to this parent and runs onInit.
     * A failing constructor is logged and rethrown. Example: purpose MAIN under a MAIN root runs
     * onInit, then onAttach, then onShow with the view attached.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : KComponentUnit<*>> createChild(
        purpose: `KComponentLifecycle$State`,
        slot: Int,
        token: UnitToken<T>,
        type: KClass<T>,
        newInstance: () -> T,
        params: UnitParams?
    ) {
        if (Debug.isEnabled()) {
            Debug.checkType(type)
        }
        lowerTokenState(token, `KComponentLifecycle$State`.FREE)
        val unit = runCatching { newInstance() }
                .onFailure {
                    logger.error("init unit fail: type = [${type.simpleName}]", it)
                }
                .getOrThrow()

        (unit as KComponentUnit<UnitParams>).apply {
            this.slot = slot
            this.token = token
            this.parent = this@KComponentUnit
            this.manager = this@KComponentUnit.manager
            this.params.set(params)
            this.state = purpose
        }


        // lastAttachedState is still FREE during onInit, so any advanceState on the new unit, such
        // as one from setState, returns as pending until it is settled below.
        val tag = logger.tag()
        val result = with(unit as KComponentUnit<UnitParams>) {
            logger.log("[${parent.attachedState}|${state}:${attachedState}] onInit       by $tag")
            attachedState = STATE_INIT

            onInit(params)
        }.also {
            // Children first catch up to INIT, then the unit settles, then it advances itself.
            unit.syncChildren()
            unit.lastAttachedState = unit.attachedState
            unit.advanceState(tag, false)
        }



        // A refused unit goes from INIT to FREE through onFree and never enters children or the
        // token.
        if (!result) {
            unit.setState(logger.tag(), `KComponentLifecycle$State`.FREE)
        } else {
            children.add(unit)
            token.value = unit
            this.manager.getListener()?.invoke(unit)
        }
    }


    fun <T> dispatchTo(token: ScopeToken<T>, value: T) {
        val scoped = token.takeIf {
            attachedState >= it.lifecycleState || lastAttachedState >= it.lifecycleState
        } ?: run {
            if (Debug.isEnabled()) {
                throw RuntimeException("OutOfScope(unit = $this, token = $token)")
            }
            null
        }
        scoped?.value = value
    }

    /**
     * An unchanged target does nothing. While a step is pending, the new target is kept and
     * applied when the step settles.
     */
    fun setState(s: String, newState: `KComponentLifecycle$State`) {
        if (Debug.isEnabled()) {
            Debug.check()
        }
        val oldState = state

        if (oldState != newState) {
            state = newState
            advanceState(s, false)
        }
    }


    /**
     * Passing createTemp true tells each child that its parent is driving it: views are detached
     * at once instead of deferred, and freed children are not removed from the list being
     * iterated.
     */
    fun syncChildren() {
        children.forEach {
            it.advanceState("${logger.tag()} (sync)", true)
        }
    }


    /**
     * Each pass makes one step, settles and recurses, so one call can go from INIT to MAIN.
     * Example: with state MAIN and the parent at LOAD, activeState is LOAD and only onAttach runs;
     * the parent's syncChildren later brings onShow.
     */
    fun advanceState(s: String, createTemp: Boolean) {
        // A previous transition has not settled yet.
        if (lastAttachedState != attachedState) {
            logger.log("[${parent.attachedState}|${state}:${attachedState}] pending")
            return
        }

        // A child never goes beyond the state of its parent.
        val activeState = state.coerceAtMost(parent.attachedState)

        // The loop also stops when a step leaves lastAttachedState behind, as a deferred hide
        // does.
        while (lastAttachedState == attachedState && attachedState != activeState) {
            when {
                activeState > attachedState -> when (attachedState) {
                    STATE_INIT -> {
                        logger.log("[${parent.attachedState}|${state}:${attachedState}] onAttach     by $s")

                        attachedState = STATE_LOAD

                        val value: TParams? = params.get()
                        val attached = attachParams.get()

                        if (attachedState >= STATE_LOAD && attached !== value) {
                            attachParams.set(value)
                        }

                        onAttach()
                        syncChildren()
                        lastAttachedState = attachedState
                        advanceState(s, false)
                    }

                    // A freed unit is never raised again.
                    STATE_FREE -> break

                    STATE_LOAD ->
                        run {
                            logger.log("[${parent.attachedState}|${state}:${attachedState}] onShow       by $s")
                            attachedState = STATE_MAIN

                            // The view is resolved even when the parent has no inflater, but it is
                            // attached only when the parent has one, into the parent's view at
                            // this.slot.
                            inflater?.let {
                                it.resolveView().let { view ->
                                    parent.inflater?.let { v ->
                                        val assembler = v.getChildrenAssembler()
                                        val rv = parent.inflater?.getView()
                                        assembler.attach(this, rv as KViewGroup, view, this.slot)
                                    }
                                }
                            }

                            val value: TParams? = params.get()
                            val shown = showParams.get()

                            if (attachedState >= STATE_MAIN && shown !== value) {
                                showParams.set(value)
                                onParamsChanged(value, shown)
                            }
                            if (!createTemp) {
                                inflater?.let {
                                    it.getToken().value
                                }
                            }

                            onShow()
                            syncChildren()
                            lastAttachedState = attachedState
                            advanceState(s, false)
                        }

                    else -> {}
                }

                activeState < attachedState -> when (attachedState) {
                    STATE_MAIN -> {
                        logger.log("[${parent.attachedState}|${state}:${attachedState}] onHide       by $s")
                        // Children are hidden before this unit's own onHide, the reverse of the
                        // show order.
                        attachedState = STATE_LOAD
                        run {
                            syncChildren()
                            onHide()
                        }

                        val type = inflater?.getToken()?.value
                        // The holder's defer decides when the runnable runs. Until then
                        // lastAttachedState stays MAIN, so continue ends the loop and later calls
                        // return as pending. The runnable then detaches, caches, settles and
                        // resumes toward the latest target.
                        if (!createTemp && type != null) {
                            // The holder decides when the view is detached.
                            type.defer(Runnable {
                                val assembler = parent.inflater?.getChildrenAssembler()
                                val rv = parent.inflater?.getView()

                                assembler?.detach(
                                    this,
                                    rv as KViewGroup,
                                    type.view,
                                    this.slot
                                )
                                inflater?.cacheView()
                                lastAttachedState = this.attachedState
                                advanceState(s, false)
                            })
                            continue
                        }

                        // Under a parent sync, the view is detached and cached at once.
                        if (type != null) {
                            val assembler = parent.inflater?.getChildrenAssembler()
                            val rv = parent.inflater?.getView()

                            assembler?.detach(
                                this,
                                rv as KViewGroup,
                                type.view,
                                this.slot
                            )
                            inflater?.cacheView()
                            lastAttachedState = this.attachedState
                            advanceState(s, false)
                            continue
                        }


                        // With no view there is nothing to detach, so the step settles
                        // immediately.
                        lastAttachedState = this.attachedState
                        advanceState(s, false)
                    }

                    STATE_LOAD -> {
                        logger.log("[${parent.attachedState}|${state}:${attachedState}] doDetach     by $s")

                        // Children are detached before this unit's onDetach.
                        attachedState = STATE_INIT

                        run {
                            syncChildren()
                            onDetach()
                        }

                        lastAttachedState = attachedState
                        advanceState(s, false)
                    }

                    STATE_INIT -> {
                        logger.log("[${parent.attachedState}|${state}:${attachedState}] onFree       by $s")

                        attachedState = STATE_FREE

                        run {
                            syncChildren()
                            onFree()
                        }

                        lastAttachedState = attachedState
                        advanceState(s, false)

                        // Skipped during a parent sync, because the parent is iterating its
                        // children list at that moment and removing from it would change the list
                        // mid-iteration.
                        if (!createTemp) {
                            parent.children.remove(this)
                            manager.getListener()?.invoke(null)
                        }
                    }

                    else -> {}

                }

                else -> {}
            }
        }

        // Runs once for each call that did not return as pending, nested calls included.
        manager.getListener()?.invoke(this)
    }


    /**
     * Does nothing when the token is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateParams(token: UnitToken<*>, params: UnitParams?) {
        (token.value as KComponentUnit<UnitParams>?)?.applyParams(params)
    }

    /**
     * Example: at LOAD, new params update params and attachParams only, and onParamsChanged waits
     * for the show step, which compares against showParams. Passing the same instance again only
     * stores it.
     */
    fun applyParams(params: TParams?) {
        if (Debug.isEnabled()) {
            Debug.check()
        }
        this.params.set(params)
        val attached = attachParams.get()
        if (attachedState >= STATE_LOAD && attached !== params) {
            attachParams.set(params)
        }
        val oldParams = showParams.get()
        if (attachedState >= STATE_MAIN && oldParams !== params) {
            showParams.set(params)
            onParamsChanged(params, oldParams)
        }
    }

    /**
     * Shorthands for the four lifecycle values used by the step table in advanceState.
     */
    companion object {
        @JvmField
        val STATE_FREE: `KComponentLifecycle$State` = `KComponentLifecycle$State`.FREE

        @JvmField
        val STATE_INIT: `KComponentLifecycle$State` = `KComponentLifecycle$State`.INIT

        @JvmField
        val STATE_LOAD: `KComponentLifecycle$State` = `KComponentLifecycle$State`.LOAD

        @JvmField
        val STATE_MAIN: `KComponentLifecycle$State` = `KComponentLifecycle$State`.MAIN
    }


}
