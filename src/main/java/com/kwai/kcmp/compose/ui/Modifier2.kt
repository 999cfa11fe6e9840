package com.kwai.kcmp.compose.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * An ordered chain of elements that size, decorate or add behaviour to a UI node. The companion
 * is the empty chain, and then joins two chains, the receiver's elements first.
 */
interface Modifier2 {

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    fun any(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier2): Modifier2 =
        if (other === Modifier2) this else CombinedModifier(this, other)

    /**
     * One link of the chain.
     */
    interface Element : Modifier2 {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /**
     * The long-lived part of an element, kept on the node while the element stays in its chain.
     * Work launched in coroutineScope runs on the main thread.
     */
    abstract class Node {
        val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

        open fun onAttach() {}

        open fun onDetach() {}
    }

    companion object : Modifier2 {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial

        override fun any(predicate: (Element) -> Boolean): Boolean = false

        override infix fun then(other: Modifier2): Modifier2 = other

        override fun toString(): String = "Modifier2"
    }
}

/**
 * Two chains joined: outer's elements come before inner's.
 */
class CombinedModifier(val outer: Modifier2, val inner: Modifier2) : Modifier2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (Modifier2.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()
}
