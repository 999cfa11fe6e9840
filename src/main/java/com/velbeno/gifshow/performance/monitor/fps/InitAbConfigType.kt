package com.velbeno.gifshow.performance.monitor.fps

import fpsconfig.FpsSceneConfig
import reflect.TypeToken

/**
 * Subclassing keeps List<FpsSceneConfig> as the runtime type despite generic erasure.
 */
class InitAbConfigType : TypeToken<List<FpsSceneConfig>>()
