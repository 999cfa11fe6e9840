/*
 * Base for UI components that inflate a layout for a view model, either directly through
 * createView or lazily from a placeholder ViewStub, and then run one setup sequence.
 * setupComponent wires the model to the component, calls the subclass hooks in order and registers
 * an attach listener on the root. start and stop flip the shown flag that isVisible reports, and
 * onComponentStart and onComponentStop bind and release an optional anchor view. observeData ties
 * the model's loading and visibility LiveData to rebinding and to root visibility, then binds
 * children.
 */
package com.velbeno.gifshow.valmedex.base.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.velbeno.utility.SystemUtil
import app.valmedex.component.AttachListener
import app.valmedex.component.ComponentBinder
import app.feed.TextStyler
import app.evmero.report.EvmeroLogger
import inflater.ViewInflater
import app.valmedex.feed.ValmedexShrinkBundleIdParams

abstract class ValmeDexUiComponent<T : FenmeRexModel>(
    val viewModel: T
) : ValmeDexBaseComponent<T>() {
    /**
     * Set by createView or onInflate; the resource helpers below throw if called before either
     * one, since the field is still uninitialized.
     */
    lateinit var mContext: Context
    private lateinit var mRootView: View

    var shown = false
    var anchorIndex = 0
    var anchorView: View? = null
    var attachListener: View.OnAttachStateChangeListener? = null

    /**
     * Lookup cache for findView, keyed by view id; it is never cleared, so it relies on the root
     * view staying the same.
     */
    private val viewCache = hashMapOf<Int, View?>()

    abstract fun getLayoutRes(): Int

    /**
     * 创建 view 之后调用
     */
    open fun setupViews() {
    }

    /**
     * setupView 之后会执行此回调
     */
    open fun onViewReady() {
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    override fun init(context: Context) {
        createView(context, null)
    }

    override fun context(): Context {
        return mContext
    }

    override fun getRootView(): View {
        return mRootView
    }

    /**
     * viewStub inflate 之后 setupViews
     */
    override fun onInflate(stub: ViewStub) {
        mContext = stub.context

        // The layout must come only from getLayoutRes; a stub that has its own layoutResource set
        // is rejected before anything is inflated.
        if (stub.layoutResource != 0) {
            throw Exception("占位的 viewStub 不能声明 layout， tools:layout")
        }

        if (getLayoutRes() != 0) {
            stub.layoutResource = getLayoutRes()
            mRootView = stub.inflate()
        }

        if (stub.inflatedId != View.NO_ID) {
            mRootView.id = stub.inflatedId
        }

        setupComponent()
    }

    override fun createView(context: Context, parent: ViewGroup?) {
        this.mContext = context

        // With a parent, the layout is inflated against it to get its layout params, but is not
        // attached to it (false).
        this.mRootView = if (parent == null) {
            ViewInflater.inflate(context, getLayoutRes())!!
        } else {
            ViewInflater.inflate(parent, getLayoutRes(), false)!!
        }

        setupComponent()
    }

    /**
     * Order matters: enabledProvider is set before bindModel sees the model, views exist before
     * onViewCreated, the attach listener is added only once the root is set up, and onViewReady
     * runs last.
     */
    fun setupComponent() {
        viewModel.enabledProvider = ComponentBinder(this)
        bindModel(viewModel)
        setupViews()
        onViewCreated(viewModel)
        onRegisterAttachListener()
        onViewReady()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRegisterAttachListener() {
        attachListener = AttachListener(this as ValmeDexUiComponent<FenmeRexModel>)
        getRootView().addOnAttachStateChangeListener(attachListener)
    }

    override fun onComponentStop() {
        // The release goes by anchorIndex and happens only when an anchor view was given through
        // setAnchor.
        anchorView?.let {
            ValmedexShrinkBundleIdParams.release(anchorIndex)
        }
        super.onComponentStop()
    }

    /**
     * The anchor is bound before super.onComponentStart and released in onComponentStop, so it is
     * bound only between start and stop.
     */
    override fun onComponentStart() {
        anchorView?.let {
            ValmedexShrinkBundleIdParams.bindShrinkView(it, anchorIndex)
        }
        super.onComponentStart()
        // start() runs on every start while shown is still false.
        if (!shown) {
            start()
        }
    }

    /**
     * Runs when the root view is attached to a window, see AttachListener.
     */
    override fun start() {
        // Because onComponentStart calls start only while shown is false, a second start without a
        // stop does not repeat onShow.
        shown = true
        onShow()
    }

    override fun stop() {
        shown = false
        onHide()
    }

    override fun isVisible(): Boolean {
        return shown
    }

    /**
     * 绑定 ViewModel，包括 loading 的逻辑处理
     */
    override fun observeData() {
        // Observers need a lifecycle owner; without one only the direct onBindModel and
        // onBindFinished calls below run.
        lifecycleOwner?.let { owner ->
            viewModel.loading.observe(owner) { value ->
                if (value) {
                    // A true loading value replays the full bind: prepareRebind resets, start
                    // marks the component shown, then the model is bound and the end is signalled.
                    prepareRebind()
                    start()
                    onBindModel(viewModel)
                    onBindFinished()

                    /**
                     * 重置，避免重复回调
                     */
                    viewModel.loading.value = false
                }
            }
            viewModel.visibility.observe(owner) { value ->
                val root = getRootView()
                // Root visibility is written only when it differs; any value other than VISIBLE,
                // GONE or INVISIBLE is ignored.
                when (value) {
                    @Suppress("SENSELESS_COMPARISON")
                    View.VISIBLE -> if (root.visibility != View.VISIBLE) {
                        root.visibility = View.VISIBLE
                    }

                    @Suppress("SENSELESS_COMPARISON")
                    View.GONE -> if (root.visibility != View.GONE) {
                        root.visibility = View.GONE
                    }

                    View.INVISIBLE -> if (root.visibility != View.INVISIBLE) {
                        root.visibility = View.INVISIBLE
                    }
                }
            }
        }
        onBindModel(viewModel)
        onBindFinished()
        // The children added with addChildComponent bind with it, each once (a list row binds its
        // own children on every bind of its data).
        if (this !is com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent<*, *>) {
            inflatedComponents.values.filter { boundChildren.add(it) }.forEach { it.observeData() }
        }

        checkRegister()
    }

    /**
     * Children whose observeData has already been called from observeData; add returns false for a
     * repeat, which filters it out.
     */
    private val boundChildren = HashSet<app.valmedex.component.FenmeRex<*>>()

    /**
     * 没有 host 但需要释放资源的 model 给出提示
     */
    private fun checkRegister() {
        // Debug-only hint for models without a host: a model with no disposables and no onCleared
        // declared on its own class passes silently, otherwise the hint is shown. E.g. zero
        // disposables and no own onCleared gives no hint; one disposable gives the hint.
        getModel().run {
            if (SystemUtil.isDebugBuild() && host == null) {
                if (disposables.size() <= 0) {
                    // 子类是否自己声明了 onCleared
                    val overridesOnCleared = try {
                        // getDeclaredMethod looks only at the model's exact class, so an onCleared
                        // that is only inherited throws NoSuchMethodException and counts as not
                        // overridden.
                        javaClass.getDeclaredMethod("onCleared").declaringClass != FenmeRexModel::class.java
                    } catch (e: NoSuchMethodException) {
                        false
                    }
                    if (!overridesOnCleared) {
                        return
                    }
                }
                TextStyler.INSTANCE.applyTextStyle(
                    "[DEBUG] 错误提示: 当前使用 model: ${this::class.simpleName} 不支持自动释放策略，需要自己管理"
                )
            }
        }
    }

    /**
     * 绑定关联的 model
     */
    abstract fun onBindModel(model: T)

    override fun unbind() {
    }

    override fun getModel(): T {
        return viewModel
    }

    fun <V : View> findViewById(id: Int): V {
        return mRootView.findViewById<V>(id) as V
    }

    fun <V : View> findViewById2(id: Int): V {
        return findViewById(id)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findView(id: Int): V {
        // containsKey is used rather than a null check, so an id that was not found is cached as
        // null and later calls return null without searching again.
        if (viewCache.containsKey(id)) {
            return viewCache[id] as V
        }

        val view = mRootView.findViewById<V>(id)
        viewCache[id] = view
        return view as V
    }

    fun getString(id: Int): String {
        // Id 0 returns at once, without a resource lookup.
        if (id == 0) {
            return ""
        }
        return mContext.resources.getString(id)
    }

    /** Reports a click on an element of this component's page, with its params. */
    fun logClick(action: String, params: Map<String, Any?>) {
        EvmeroLogger.reportElementEvent(activity, action, params)
    }

    /** Reports an event of this component's page, with its params. */
    fun logEvent(action: String, params: Map<String, Any?>) {
        EvmeroLogger.reportPageEvent(activity, action, params)
    }

    fun getColorValue(id: Int): Int {
        return mContext.resources.getColor(id)
    }

    fun getDrawableRes(resId: Int): Drawable {
        // Any failure falls back to one fixed drawable, which is loaded without the theme.
        try {
            return mContext.resources.getDrawable(resId, mContext.theme)
        } catch (e: Exception) {
            e.printStackTrace()
            // fallback
            return mContext.resources.getDrawable(R.drawable.common_bg_top_corner_24)
        }
    }

    /**
     * Only stores the anchor; it is bound at the next onComponentStart.
     */
    fun setAnchor(view: View, index: Int) {
        anchorView = view
        anchorIndex = index
    }
}
