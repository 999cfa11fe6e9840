package app.install

/**
 * Installs a plugin by name before it is used; the call blocks until the plugin is installed.
 */
interface PluginInstallInterceptor {

    @Throws(InterruptedException::class)
    fun installPlugin(pluginName: String)
}
