package app.persistent

import app.slot.b4_2
import app.slot.u_2
import app.slot.y1_2
import app.slot.z_2
import n2.d_2
import n2.f_2
import n2.t_2

internal class PersistentHashMap(node: t_2<u_2<Any?>, b4_2<Any?>>, size: Int) : d_2<u_2<Any?>, b4_2<Any?>>(node, size), y1_2 {

    companion object {
        const val INITIAL_SHIFT = 0

        /**
         * One shared empty instance, so empty() always returns the same object.
         */
        private val EMPTY: PersistentHashMap = PersistentHashMap(t_2.e.a() as t_2<u_2<Any?>, b4_2<Any?>>, 0)
        fun empty(): PersistentHashMap = EMPTY
    }

    override val entries: l2.e_2<Map.Entry<u_2<Any?>, b4_2<Any?>>>
        get() = super.entries

    override fun builder(): Builder = Builder(this)

    override fun containsKey(key: u_2<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: b4_2<Any?>): Boolean = super.containsValue(value)

    override fun get(key: u_2<Any?>): b4_2<Any?>? = super.get(key)

    override fun <T> e(key: u_2<T>): T {
        return z_2.b(this, key)
    }


    /**
     * When P reports no change, the same instance is returned, so callers can detect a no-op by
     * identity. Otherwise the new size is the old size plus result.b().
     */
    override fun r0(key: u_2<Any?>, value: b4_2<Any?>): y1_2 {
        val result = r().P(key.hashCode(), key, value, INITIAL_SHIFT)
        // no modification result means the map stays unchanged
        return if (result == null) this
        else PersistentHashMap(result.a(), size + result.b())
    }

    class Builder(map: PersistentHashMap) : f_2<u_2<Any?>, b4_2<Any?>>(map), y1_2.a_2 {

        private var map = map

        override fun build(): PersistentHashMap {
            // reuse the last built map while its node is still current
            val result: PersistentHashMap = if (m() === map.r()) map
            else {
                q(p2.d_2())
                PersistentHashMap(m(), size)
            }
            // Keeping the built map lets the next build() return that same instance when m() has
            // not been replaced since.
            map = result
            return result
        }

        override fun containsKey(key: u_2<Any?>): Boolean = super.containsKey(key)

        override fun containsValue(value: b4_2<Any?>): Boolean = super.containsValue(value)

        override fun get(key: u_2<Any?>): b4_2<Any?>? = super.get(key)

        override fun remove(key: u_2<Any?>): b4_2<Any?>? = super.remove(key)


    }
}
