// Stand-in for the cross-platform page engine's debug checks: off here, so the checks do nothing.
package infra

import kotlin.reflect.KClass

object Debug {
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun checkType(type: KClass<*>) {}

    @JvmStatic
    fun check() {}
}
