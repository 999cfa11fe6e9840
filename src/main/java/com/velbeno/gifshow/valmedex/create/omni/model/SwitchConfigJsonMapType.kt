/*
 * Holds the generic type, a String-keyed map of SwitchGuideVideo, for JSON parsing.
 */
package com.velbeno.gifshow.valmedex.create.omni.model

import com.google.gson.reflect.TypeToken

class SwitchConfigJsonMapType : TypeToken<Map<String, KlOmniResData.SwitchGuideVideo>>()
