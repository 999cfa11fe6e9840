/*
 * Gson type token capturing List<FpsSceneConfig> so parsed elements keep their generic type.
 */
package com.velbeno.gifshow.performance.monitor.fps

import fpsconfig.FpsSceneConfig
import com.google.gson.reflect.TypeToken

class InitAbConfigType : TypeToken<List<FpsSceneConfig>>()
