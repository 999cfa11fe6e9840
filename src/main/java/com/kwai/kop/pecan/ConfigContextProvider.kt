/*
 * Adapts a KskConfig to ContextProvider so each get returns that config's context.
 */
package com.kwai.kop.pecan

import bundlestore.ContextProvider
import kskconfig.KskConfig

internal class ConfigContextProvider(
    private val config: KskConfig
) : ContextProvider {

  override operator fun get() = config.context
}
