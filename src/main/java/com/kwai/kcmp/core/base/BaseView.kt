/*
 * Base for views that mirror a native view through a pager. registerView joins the pager and runs
 * initView. attachNativeView creates the host handle, copies stored props to the view found by the
 * model, places it, and runs tasks that dispatchAction queued while detached. onLayout hands
 * frames to applyLayout, which adds the offsets of parents that skip layout, sends the frame to
 * native, then fires after-layout hooks and update events; detachWithReason drops the host so the
 * view can attach again. Animated prop changes are queued as attribute tasks, with completion
 * callbacks kept in a map keyed per animation.
 */
package com.kwai.kcmp.core.base

import com.kwai.kcmp.core.base.event.Event
import com.kwai.kcmp.core.base.event.EventName
import com.kwai.kcmp.core.layout.LayoutInfo
import com.kwai.kcmp.core.module.Module

import geometry.FrameBuilder

import listener.AnimationCompleteListener

import app.factory.Pager

import bridge.BridgeManager

import scheduler.ViewBuildQueue

import app.kcmp.base.PagerKey
import app.kcmp.base.PagerLogger
import app.kcmp.base.TimingAnimation
import app.style.AnimationBlock
import app.style.BoolEventForwarder

abstract class BaseView<A : Props, E : Event> : AbstractBaseView<A, E>() {

    open fun attach() {
        attachNativeView()
    }

    // 注册当前view到pager
    open fun registerView() {
        pager.attachComponent(instanceId, this)
        // initView runs after attachComponent, so the pager already maps instanceId to this view
        // when it runs.
        initView()
    }

    /** Called once, when the view joins its pager: views create their renderer and default props here. */
    open fun initView() {
    }

    private var ready = false

    fun isReady(): Boolean {
        return ready
    }

    /** Whether layout has run for this view since its node last changed. */
    open fun isLayoutReady(): Boolean {
        return !layoutNode.isDirty
    }

    fun getParentView2(): BaseView2<*,*>? {
        // Returns null both when no view has parentId and when the view found is not a BaseView2.
        return (pager.getViewByNodeId(parentId) as? BaseView2<*,*>)
    }

    open fun isContainer(): Boolean {
        return this is Pager
    }

    // 获取父容器，跳过虚拟容器
    override fun getParentView(): BaseView2<*,*>? {
        var parentViewTemp: BaseView2<*,*>? = getParentView2()
        // Climbs one parent per step and stops at the first non-virtual ancestor, or at null when
        // the chain runs out.
        while (parentViewTemp != null && isVirtual(parentViewTemp)) {
            parentViewTemp = parentViewTemp!!.getParentView2()
        }
        return parentViewTemp
    }

    // 释放资源
    open fun onDestroy() {
        pager.setCurrentIndex(instanceId)

        // The view leaves ViewBuildQueue before its model and event are released.
        ViewBuildQueue.remove(this)
        model.release()
        event.release()

        layoutNode.parent = null
        // Clearing host makes later applyLayout calls do nothing and lets attachNativeView run
        // again.
        host = null
    }


    open fun findChildView(viewClassName: String): BaseView<*, *>? {
        // Searches from the pager rather than this view, and returns null when the pager is not a
        // BaseView2.
        return (pager as? BaseView2<*, *>)?.findViewByClassName(viewClassName)
    }

    /** Runs the action now if the view is attached, else once it attaches. */
    fun dispatchAction(action: () -> Unit) {
        if (isAttached()) {
            action()
        } else {
            // Queued tasks run in order at the end of attachNativeView, and the list is then
            // cleared.
            pendingTasks.add(action)
        }
    }

    // 依附当前NativeView
    fun attachNativeView() {
        // A non-null host marks the view as already attached, so repeat calls do nothing until
        // detach or destroy clears it.
        if (host != null) return

        host = PagerLogger(pagerName, instanceId, viewName)

        val model = model
        val pager = model.findView()
        if (pager != null) {
            // With the shadow wrapper on, the native view is told to wrap itself when a box shadow
            // is paired with a border radius, or when a background image sits on a view that is
            // not a BaseView2.
            if (model.environment.useShadowWrapper()) {
                if ((model.values.containsKey("boxShadow") && model.values.containsKey("borderRadius"))
                    || (model.values.containsKey("backgroundImage") && pager !is BaseView2<*,*>)) {
                    pager.setProp("wrapperBoxShadowView", 1)
                }
            }
            // Each stored prop with a non-null value is replayed onto the native side; null values
            // are skipped.
            model.values.keys.forEach { key ->
                val value = model.values.get(key)
                if (value != null) {
                    pager.setProp(key, value)
                }
            }
        }
        event.onAttach()
        if (!isAttached()) {
            // Reports release when the view is still unattached after onAttach, though host itself
            // stays set.
            host?.reportRelease()
        }

        // 获取布局信息
        val frame = layoutNode.frame
        // An empty frame is skipped here; the frame is sent later, when onLayout runs.
        if (!frame.isEmpty()) {
            applyLayout(frame)
        }

        // 执行延迟任务
        val tasks = pendingTasks
        if (tasks.isNotEmpty()) {
            tasks.forEach {
                it.invoke()
            }
            // Cleared after running so the tasks don't run again on a later attach.
            tasks.clear()
        }
    }

    // 移除当前NativeView
    // description: 后续可以直接重新attach
    open fun detachWithReason(reason: Int) {
        // The native detach call needs the host's ids, so it is made only while a host exists.
        host?.let {
            BridgeManager.callNativeMethod(
                2,
                it.pagerId,
                it.pagerIndex,
                reason
            )
        }

        host = null

        event.onDetach()
        onDetach()
    }

    override fun <T : Module> getModule(name: String): T? {
        return pager.getModule(name)
    }

    override fun <T : Module> requireModule(name: String): T {
        return pager.requireModule(name)
    }

    override fun forEachRoot(init: A.() -> Unit) {
        // A view without a pager name is ignored, and no build is queued.
        if (pagerName.isEmpty()) {
            return
        }
        val result = ViewBuildQueue.enqueue(this, AnimationTriggerAction(this, init))
        // When the queue does not take the block, pendingApply is set to true.
        model.pendingApply = !result
    }

    open fun computeAbsoluteFrame(frame: LayoutInfo): FrameBuilder {
        var parent = getParentView2()
        val builder = FrameBuilder(frame.x, frame.y, frame.width, frame.height)

        // Each parent that does not take part in layout adds its own x and y, climbing until the
        // first parent that does; width and height stay as given. E.g. a frame at (10, 5) under
        // such a parent at (20, 30) gives (30, 35).
        while (parent != null && !parent.isLayoutEnabled()) {
            // 累加不参与布局的父容器的偏移
            builder.x += parent.layoutNode.frame.x
            builder.y += parent.layoutNode.frame.y

            parent = parent.getParentView2()
        }

        return builder
    }

    open fun isLayoutEnabled(): Boolean {
        return true
    }

    /** Whether the view itself stands among its parent's children; a view that doesn't has its children stand in its place. */
    open fun isVisibleInLayout(): Boolean {
        return true
    }

    override fun onLayout(frame: LayoutInfo) {
        // 同步布局信息至native端
        applyLayout(frame)

        val model = model
        if (model.layoutListeners != null) {
            val pagePath = layoutNode.frame
            // Listeners get this view's stored frame, not the frame argument; toMap copies the map
            // first, so a listener that adds or removes listeners does not disturb the walk.
            model.layoutListeners?.toMap()?.forEach { entry ->
                entry.value.invoke(pagePath)
            }
        }

        // 触发layout变更事件
        event.onLayout(this)
    }

    open fun applyLayout(frame: LayoutInfo) {
        host?.let {
            // An animation state registered for this view is set as the animation prop for this
            // one layout call.
            val pageStyle = pager.getAnimationManager()
            var animationStyle: TimingAnimation? = null
            if (pageStyle != null) {
                animationStyle = pageStyle.findAnimationState(instanceId)?.let {
                    val frameSize = it.activeStates
                    val loopCount = it.index
                    // Picks the state at index when it is in range, else the last one, or none if
                    // the list is empty. E.g. with 3 states, index 1 picks the second, and index 5
                    // or -1 picks the third.
                    if (loopCount >= 0 && loopCount < frameSize.size) {
                        frameSize[loopCount]
                    } else it.activeStates.lastOrNull()
                }
            }
            if (animationStyle != null) {
                model.putPropValue("animation", animationStyle.toString())
            }
            val absoluteFrame = computeAbsoluteFrame(frame)
            val x = absoluteFrame.x
            val y = absoluteFrame.y
            val width = absoluteFrame.width
            val height = absoluteFrame.height
            // The host keeps the absolute frame that is sent to native.
            it.layout = LayoutInfo(x, y, width, height)

            BridgeManager.callNativeMethod(
                5,
                it.pagerId,
                it.pagerIndex,
                x,
                y,
                width,
                height
            )
            // attached is set only after the frame has been sent to native.
            it.attached = true
            onAfterLayout()
            // 触发layout依赖回调
            event.onViewUpdate(this)
            if (animationStyle != null) {
                // Reset to an empty string after the update events, so a later layout without an
                // animation state doesn't resend it.
                model.putPropValue("animation", "")
            }
        }
    }

    open fun onPropsChanged() {
    }

    open fun onAfterLayout() {
    }

    open fun onDetach() {
    }

    override fun <T : BaseView<*, *>> T.attachChild(ref: (PagerKey<T>) -> Unit) {
        ref(PagerKey(this.pagerName, this.instanceId))
    }

    override fun computeLayout(frame: LayoutInfo, parent: BaseView2<*, *>?): LayoutInfo {
        var exit = parent
        if (exit == null) {
            // A null parent means the pager, which must then be a BaseView2 or the cast
            // throws.
            exit = pager as BaseView2<*, *>
        }
        // The end point climbs past virtual views, matching getParentView, which skips them too.
        while (exit != null && isVirtual(exit)) {
            exit = exit.getParentView2()
        }

        // 计算child偏移
        var cursor = getParentView()
        val builder = FrameBuilder(frame.x, frame.y, frame.width, frame.height)
        var anchor = pager
        // Adds each ancestor's offset from the nearest non-virtual parent up to, but not
        // including, exit. It also stops at null or when the next step reaches the pager. E.g.
        // parents at (4, 0) and (6, 2) below exit turn x=1, y=1 into (11, 3).
        while (cursor != exit) {
            if (cursor == null) {
                break
            }
            builder.x += cursor.layoutNode.frame.x
            builder.y += cursor.layoutNode.frame.y
            cursor = cursor.getParentView()
            if (cursor === anchor) {
                break
            }
        }
        return builder.build()
    }

    override fun dispatchEvent(
        animation: TimingAnimation,
        onComplete: ((Boolean) -> Unit)?,
        attrBlock: Props.() -> Unit
    ) {
        // key to identification
        val key = "animationAttrTask_${animation.hashCode()}"
        onComplete?.let {
            animation.extra = key
            val propName = "animateCompletionMapKey"
            // Completion callbacks for this view's animations live in one map under a fixed
            // property name, created on first use.
            var funcMap: HashMap<String, (Boolean) -> Unit>? = properties.get(propName) as? HashMap<String, (Boolean) -> Unit>
            if (funcMap == null) {
                funcMap = hashMapOf()
                properties.put(propName, funcMap)
            }
            funcMap.put(key, it)

            val eventCenter = event
            // The forwarder is replaced on each call but wraps the same map; the completion
            // listener is added only for the first animation that has a callback.
            eventCenter.animationHandler = BoolEventForwarder(funcMap)
            if (eventCenter.getEventHandler(EventName.ANIMATION_COMPLETE.value) == null) {
                val proxy = AnimationCompleteListener(eventCenter)
                eventCenter.addEventHandler(EventName.ANIMATION_COMPLETE.value, proxy)
            }
        }
        val rootNode = model
        // The attribute block is queued under the key rather than applied here; without onComplete
        // no callback is stored, but the task is still queued.
        rootNode.putAttrTask(key, AnimationBlock(
            rootNode,
            key,
            animation,
            attrBlock
        ))
    }
}
