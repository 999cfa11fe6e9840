package com.kwai.kcmp.core.base

import app.factory.Pager
import app.kcmp.base.PagerKey
import app.kcmp.base.PagerLogger
import app.kcmp.base.TimingAnimation
import bridge.ModuleRegistry
import com.kwai.kcmp.core.base.event.Event
import com.kwai.kcmp.core.layout.LayoutInfo
import com.kwai.kcmp.core.layout.LayoutNode2
import com.kwai.kcmp.core.module.Module
import java.util.concurrent.atomic.AtomicInteger

/**
 * A view of a KCMP page: its props (model), its events, its node in the page's flex layout and,
 * while attached, its native view (host). A page knows its views by node id (instanceId); a view
 * knows its parent by the parent's node id.
 */
abstract class AbstractBaseView<A : Props, E : Event> {
    /** The id of the page the view belongs to. */
    var pagerName: String = ""
    var instanceId: Int = nextId.incrementAndGet()
    var parentId: Int = 0

    val model: A by lazy(LazyThreadSafetyMode.NONE) {
        createAttr().also {
            it.setKey(pagerName)
            it.nodeId = instanceId
        }
    }
    val event: E by lazy(LazyThreadSafetyMode.NONE) { createEvent().also { it.init(this) } }
    val layoutNode = LayoutNode2()

    /** The native view, from attach to detach. */
    var host: PagerLogger? = null

    /** Run once the view is attached. */
    val pendingTasks = mutableListOf<() -> Unit>()
    val properties = HashMap<String, Any?>()

    val pager: Pager
        get() = ModuleRegistry.INSTANCE.findPager(pagerName) as Pager

    /** The name of the native view that shows this view. */
    abstract val viewName: String

    abstract fun createAttr(): A

    abstract fun createEvent(): E

    fun getAttr(): A = model

    fun isAttached(): Boolean = host != null

    fun isVirtual(view: BaseView<*, *>): Boolean = VirtualViewKt.isVirtualView(view)

    /** Sets a prop on the native view, while there is one. */
    open fun setProp(key: String, value: Any) {
        host?.reportParam(key, value)
    }

    abstract fun getParentView(): BaseView2<*, *>?

    abstract fun <T : Module> getModule(name: String): T?

    abstract fun <T : Module> requireModule(name: String): T

    /** Applies the block to the view's props. */
    abstract fun forEachRoot(init: A.() -> Unit)

    /** Applies the block to the view's events. */
    fun event(init: E.() -> Unit) {
        event.init()
    }

    abstract fun onLayout(frame: LayoutInfo)

    abstract fun <T : BaseView<*, *>> T.attachChild(ref: (PagerKey<T>) -> Unit)

    /** The frame relative to the nearest ancestor that takes part in layout. */
    abstract fun computeLayout(frame: LayoutInfo, parent: BaseView2<*, *>?): LayoutInfo

    /** Applies the props block under the animation; onComplete hears when it ends. */
    abstract fun dispatchEvent(animation: TimingAnimation, onComplete: ((Boolean) -> Unit)?, attrBlock: Props.() -> Unit)

    private companion object {
        val nextId = AtomicInteger()
    }
}
