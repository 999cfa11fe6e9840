/*
 * Gson type token capturing Map<String, List<String>> so nested generic types survive erasure.
 */
package com.velbeno.gifshow.performance.monitor.fps

import com.google.gson.reflect.TypeToken

class RefreshConfigType : TypeToken<Map<String, List<String>>>()
