/*
 * Bridges the blocking install callback to a suspend implementation, with runBlocking holding the
 * calling thread until installSuspend returns.
 */
package app.install

import kotlinx.coroutines.runBlocking

abstract class SuspendInstallInterceptor : PluginInstallInterceptor {

    @Deprecated("deprecated method", ReplaceWith("suspendInterceptor"))
    @Throws(InterruptedException::class)
    override fun installPlugin(pluginName: String) = runBlocking { installSuspend(pluginName) }

    abstract suspend fun installSuspend(pluginName: String)
}
