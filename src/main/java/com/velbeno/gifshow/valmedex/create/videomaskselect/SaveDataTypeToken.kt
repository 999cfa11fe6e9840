package com.velbeno.gifshow.valmedex.create.videomaskselect

import com.google.gson.reflect.TypeToken
import sc2.ValmeDexHomePageViewModel

/**
 * Type token for parsing the saved mask list from JSON.
 */
class SaveDataTypeToken : TypeToken<List<ValmeDexHomePageViewModel>>()
