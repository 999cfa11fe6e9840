package com.kwai.kcmp.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import com.kwai.kcmp.compose.ui.Modifier2
import scroll.state.LayoutPolicy

/**
 * A layout node: its modifier chain, the policy that places its children, the composition
 * locals and key it was composed with, and its drawing-layer block. nativeView says whether it
 * is backed by a native view of its own.
 */
open class LayoutNode2(val nativeView: Boolean) : ComposeUiNode {
    override var modifier: Modifier2 = Modifier2
    override var measurePolicy: LayoutPolicy? = null
    override var compositionLocalMap: CompositionLocalMap = CompositionLocalMap.Empty
    override var compositeKeyHash: Int = 0

    var layerBlock: Function1<*, Unit>? = null
        private set

    /**
     * Takes a new drawing-layer block; the same block is taken again only when forceUpdate is set.
     */
    fun updateLayerBlock(block: Function1<*, Unit>, forceUpdate: Boolean) {
        if (forceUpdate || layerBlock !== block) {
            layerBlock = block
        }
    }

    companion object {
        val Constructor: (Boolean) -> () -> LayoutNode2 = { nativeView -> { LayoutNode2(nativeView) } }
        val SetModifier: LayoutNode2.(Modifier2) -> Unit = ComposeUiNode.SetModifier
        val SetMeasurePolicy: LayoutNode2.(LayoutPolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
        val SetCompositionLocalMap: LayoutNode2.(CompositionLocalMap) -> Unit = ComposeUiNode.SetCompositionLocalMap
        val SetCompositeKeyHash: LayoutNode2.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    }
}
