package com.velbeno.gifshow.apm

import com.google.gson.reflect.TypeToken

/**
 * Type token for the tab APM info map.
 */
class TabApmInfoType: TypeToken<Map<String, Long>>() {
}
