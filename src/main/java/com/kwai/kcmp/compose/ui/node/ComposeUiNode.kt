package com.kwai.kcmp.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import com.kwai.kcmp.compose.ui.Modifier2
import scroll.state.LayoutPolicy

/**
 * A node of the UI tree as composition sees it: what composition sets on a node when it creates
 * or updates it. The companion holds the node factory and those setters.
 */
interface ComposeUiNode {
    var modifier: Modifier2
    var measurePolicy: LayoutPolicy?
    var compositionLocalMap: CompositionLocalMap
    var compositeKeyHash: Int

    companion object {
        /**
         * Given whether the node needs a native view of its own, makes the node factory.
         */
        val Constructor: (Boolean) -> () -> ComposeUiNode = { nativeView -> { LayoutNode2(nativeView) } }
        val SetModifier: ComposeUiNode.(Modifier2) -> Unit = { this.modifier = it }
        val SetMeasurePolicy: ComposeUiNode.(LayoutPolicy) -> Unit = { this.measurePolicy = it }
        val SetCompositionLocalMap: ComposeUiNode.(CompositionLocalMap) -> Unit = { this.compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { this.compositeKeyHash = it }
    }
}
