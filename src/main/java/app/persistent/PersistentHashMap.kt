/*
 * An immutable map from CompositionLocal keys to ValueHolder values, built on the persistent hash
 * trie bundled with the Compose runtime, that also acts as a PersistentCompositionLocalMap. Reads
 * go straight to the superclass. r0 returns either this same instance or a new map wrapping the
 * changed trie. Builder gives mutable editing and wraps each build back into this type. empty()
 * hands out one shared empty instance.
 */
package app.persistent

import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.CompositionLocalMapKt
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

/**
 * Inherits all lookup and iteration from the library map, so only size tracking and the wrapping
 * of results in this subclass are done here.
 */
internal class PersistentHashMap(node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) : androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), PersistentCompositionLocalMap {

    companion object {
        /**
         * Passed as the shift argument when r0 inserts from the top of the trie.
         */
        const val INITIAL_SHIFT = 0

        /**
         * Created once with size 0, so every call to empty() returns this same instance.
         */
        private val EMPTY: PersistentHashMap = PersistentHashMap(TrieNode.e.a() as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, 0)
        fun empty(): PersistentHashMap = EMPTY
    }

    override val entries: androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet<Map.Entry<CompositionLocal<Any?>, ValueHolder<Any?>>>
        get() = super.entries

    /**
     * Seeds the builder with this map, so a build with no edits can hand back this exact instance.
     */
    override fun builder(): Builder = Builder(this)

    override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: ValueHolder<Any?>): Boolean = super.containsValue(value)

    override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)

    /**
     * Reads the value for key by handing this map to CompositionLocalMapKt.read.
     */
    override fun <T> e(key: CompositionLocal<T>): T {
        return CompositionLocalMapKt.read(this, key)
    }


    /**
     * A non-null result becomes a new map whose size is the current size plus result.b(); for
     * example, a size of 3 and b() of 1 gives a map of size 4.
     */
    override fun r0(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): PersistentCompositionLocalMap {
        val result = r().P(key.hashCode(), key, value, INITIAL_SHIFT)
        // no modification result means the map stays unchanged
        return if (result == null) this
        else PersistentHashMap(result.a(), size + result.b())
    }

    class Builder(map: PersistentHashMap) : PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map), PersistentCompositionLocalMap.Builder {

        /**
         * Holds the map this builder started from or last built, and build compares against it.
         */
        private var map = map

        override fun build(): PersistentHashMap {
            // reuse the last built map while its node is still current
            val result: PersistentHashMap = if (m() === map.r()) map
            else {
                // q receives a fresh MutabilityOwnership before the current trie is wrapped in a
                // new map.
                q(androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership())
                PersistentHashMap(m(), size)
            }
            // Storing the result lets a later build with no edits take the reuse branch above.
            map = result
            return result
        }

        override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)

        override fun containsValue(value: ValueHolder<Any?>): Boolean = super.containsValue(value)

        override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)

        override fun remove(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.remove(key)


    }
}
