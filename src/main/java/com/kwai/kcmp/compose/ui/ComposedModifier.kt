@file:JvmName("ComposedModifierKt")

package com.kwai.kcmp.compose.ui

import androidx.compose.runtime.Composer
import app.canvas2.ModifierFolder

/**
 * An element whose modifier is made by factory during composition; materialize runs it.
 */
class ComposedModifier(
    val inspectorInfo: Function1<*, Unit>,
    val factory: Modifier2.(Composer, Int) -> Modifier2
) : Modifier2.Element

/**
 * Adds an element built by factory each time the chain is materialized in a composition.
 */
fun Modifier2.composed(
    inspectorInfo: Function1<*, Unit>,
    factory: Modifier2.(Composer, Int) -> Modifier2
): Modifier2 = this.then(ComposedModifier(inspectorInfo, factory))

/**
 * The chain with each composed element replaced by the modifier its factory makes with this
 * composer. A chain without composed elements is returned as it is.
 */
fun Composer.materialize(modifier: Modifier2): Modifier2 {
    if (!modifier.any { it is ComposedModifier }) {
        return modifier
    }
    startReplaceableGroup(0x48ae8da7)
    val result = modifier.foldIn<Modifier2>(Modifier2, ModifierFolder(this))
    endReplaceableGroup()
    return result
}

@JvmName("materializeModifier")
fun materialize(composer: Composer, modifier: Modifier2): Modifier2 = composer.materialize(modifier)
