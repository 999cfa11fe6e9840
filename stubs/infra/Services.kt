// Stand-in for the cross-platform page engine's service registry handed to the unit manager.
package infra

interface Services {
    fun <T : Any> get(type: Class<T>): T?
}
