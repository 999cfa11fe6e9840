/*
 * Two composables build a layout node whose children are composed during measurement, driven by a
 * SessionRequestInfo that receives the root node, composition context and measure policy through
 * the node's update block. Each also hands over the composition locals, the materialized modifier
 * and the composite key hash. After a body that actually ran, each schedules
 * forceRecomposeChildren so that subcomposed children pick up the parent's changes. The scrolling
 * variant creates a native scroll node and keeps the created scroll view and its size in
 * remembered state. Its effects then wire the view's scroll, scroll-end and, for pager states,
 * will-drag-end events into the info object NestedScrollUtils returns for the scrollable state.
 */
package com.kwai.kcmp.compose.ui.layout

import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.setValue
import scroll.state.MeasureResult
import scroll.state.SubcomposeMeasureScope
import com.kwai.kcmp.compose.foundation.gestures.Orientation
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.materialize
import com.kwai.kcmp.compose.ui.node.LayoutNode2
import com.kwai.kcmp.compose.ui.platform.LocalDensity
import com.kwai.kcmp.compose.ui.platform.LocalViewConfiguration
import com.kwai.kcmp.core.views.kcmp.scroll.ScrollEvent
import compose.pager.PagerMarker
import kcmp.scroll.bridge.ScrollJsonEventDispatcher
import kcmp.compose.scene.NodeApplier
import ml0.needsNativeView
import nn0.Constraints
import gestures.ScrollableState
import kcmp.scroll.NestedScrollUtils
import rn0.jalderelInfoKey
import tm0.Size2
import vn0.onSizeChanged

/**
 * Variant without scrolling; the node's native view need is derived from the materialized modifier
 * before the node is built.
 */
@Composable
fun SubcomposeLayoutNoScroll(
    modifier: Modifier2 = Modifier2,
    state: SessionRequestInfo,
    measurePolicy: (SubcomposeMeasureScope, Constraints) -> MeasureResult
) {
    val compositeKeyHash = currentCompositeKeyHash
    val compositionContext = rememberCompositionContext()
    val materialized = currentComposer.materialize(modifier)
    val nativeView = needsNativeView(materialized)
    val localMap = currentComposer.currentCompositionLocalMap
    // Because the node is reusable it can be recycled, so every property goes through set, which
    // runs its setter on insert and whenever the value differs from the last one applied.
    ReusableComposeNode<LayoutNode2, NodeApplier>(
        factory = LayoutNode2.Constructor(nativeView),
        update = {
            set(state, state.setRoot)
            set(compositionContext, state.setCompositionContext)
            set(measurePolicy, state.setMeasurePolicy)
            set(localMap, LayoutNode2.SetCompositionLocalMap)
            set(materialized, LayoutNode2.SetModifier)
            set(compositeKeyHash, LayoutNode2.SetCompositeKeyHash)
        }
    )
    // Subcomposed children are not invalidated by the parent's recomposition on their own, so they
    // are forced to recompose once this composition is applied.
    if (!currentComposer.skipping) {
        SideEffect { state.forceRecomposeChildren() }
    }
}

@Composable
fun SubcomposeLayout(
    state: SessionRequestInfo,
    modifier: Modifier2 = Modifier2,
    measurePolicy: (SubcomposeMeasureScope, Constraints) -> MeasureResult,
    scrollableState: ScrollableState? = null,
    orientation: Orientation = Orientation.Vertical,
    hoveredOnScrollDragEndEvent: Boolean = true
) {
    // Nothing is composed without a scrollable state to drive the scroll view.
    if (scrollableState == null) return
    val compositeKeyHash = currentCompositeKeyHash
    val compositionContext = rememberCompositionContext()
    val localMap = currentComposer.currentCompositionLocalMap
    // Held in state so that the factory callback assigning the created view restarts the effect
    // keyed on it.
    var scrollViewRef by remember { mutableStateOf<ScrollEvent?>(null) }
    val isVertical = orientation == Orientation.Vertical
    // Starts at Size2.Zero; each new size restarts the effect below, which tells the info object
    // the viewport changed.
    var scrollViewSize by remember { mutableStateOf(Size2.Zero) }
    val materialized = currentComposer.materialize(modifier)
    val isIOS = LocalViewConfiguration.current.platform.isIOS
    val density = LocalDensity.current
    // Runs on every composition, so orientation and platform always match the current arguments.
    NestedScrollUtils.getJalderelInfo(scrollableState).updateOrientation(orientation)
    NestedScrollUtils.getJalderelInfo(scrollableState).platform = LocalViewConfiguration.current.platform
    LaunchedEffect(scrollViewSize) {
        NestedScrollUtils.getJalderelInfo(scrollableState).onViewportSizeChanged()
    }
    // Keyed on both values: a new view or a new scrollable state re-runs the wiring, and nothing
    // happens until the view exists.
    LaunchedEffect(scrollViewRef, scrollableState) {
        if (scrollViewRef == null) return@LaunchedEffect
        NestedScrollUtils.getJalderelInfo(scrollableState).attachScrollView(scrollViewRef)
        // Orientation is applied again after attaching so that the newly attached view sees it.
        NestedScrollUtils.getJalderelInfo(scrollableState).updateOrientation(orientation)
        // This stores the info on the view under jalderelInfoKey so that it can be looked up from
        // the scroll view.
        scrollViewRef?.extraProps?.put(jalderelInfoKey(), NestedScrollUtils.getJalderelInfo(scrollableState) as Any)
        // Captured once so that all listeners registered below call into the same info object.
        val info = NestedScrollUtils.getJalderelInfo(scrollableState)
        scrollViewRef?.viewEvent
            ?.also {
                it.onSizeChanged { size -> scrollViewSize = size }
                // Will-drag-end is only registered for pager states, and isIOS is passed to the
                // registration.
                if (scrollableState is PagerMarker) {
                    it.registerEvent(
                        "onWillDragEnd",
                        ScrollJsonEventDispatcher { params ->
                            info.handleWillDragEnd(params, density, isVertical, scrollableState, orientation)
                        },
                        isIOS
                    )
                }
                it.addScrollEndListener { params ->
                    info.handleScrollEnd(params, density, isVertical, scrollableState)
                }
                it.addScrollListener { params ->
                    info.handleScroll(params, density, isVertical, scrollableState)
                }
            }
        // Runs after the listeners are registered, so they are already in place when the state is
        // synced.
        scrollViewRef?.syncScrollState()
    }
    // Unlike the variant without scrolling this node is not reusable; its factory callbacks write
    // the created view and sizes into the remembered state.
    ComposeNode<LayoutNode2, NodeApplier>(
        factory = {
            LayoutNode2.createScrollNode(
                orientation = orientation,
                onScrollViewCreated = { scrollViewRef = it },
                hoveredOnScrollDragEndEvent = hoveredOnScrollDragEndEvent,
                onSizeChanged = { scrollViewSize = it }
            )
        },
        update = {
            set(state, state.setRoot)
            set(compositionContext, state.setCompositionContext)
            set(measurePolicy, state.setMeasurePolicy)
            set(localMap, LayoutNode2.SetCompositionLocalMap)
            set(materialized, LayoutNode2.SetModifier)
            set(compositeKeyHash, LayoutNode2.SetCompositeKeyHash)
            set(scrollableState) {
                // Runs when the scrollable state differs from the last one set, including on
                // insert, with the same callbacks as the factory.
                bindScrollableState(
                    scrollableState = scrollableState,
                    orientation = orientation,
                    onScrollViewCreated = { scrollViewRef = it },
                    onSizeChanged = { scrollViewSize = it }
                )
            }
        }
    )
    if (!currentComposer.skipping) {
        SideEffect { state.forceRecomposeChildren() }
    }
}

/**
 * A private object with identity only; it is not referenced in these two composables.
 */
private val ReusedSlotId = object {

    // Gives the object a readable fixed label instead of the default identity string.
    override fun toString(): String {
        return "ReusedSlotId"
    }
}
