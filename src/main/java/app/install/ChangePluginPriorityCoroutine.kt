/*
 * Starts a queued plugin job right away on the caller's coroutine, after logging the plugin name.
 */
package app.install

import app.logging.Log2.log
import com.kwai.plugin.dva.entity.Plugin

suspend fun PluginLoadController.ChangePluginPriorityCoroutine(
    pluginName: String,
    job: Pair<String, PluginLoadController.Job<Plugin>>,
) {
    log("立即执行 $pluginName")
    job.second.start()
}
