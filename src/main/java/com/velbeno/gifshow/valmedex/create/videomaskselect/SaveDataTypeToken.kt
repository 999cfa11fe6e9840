package com.velbeno.gifshow.valmedex.create.videomaskselect

import com.google.gson.reflect.TypeToken
import segmentation.MaskFrame

/**
 * Type token for parsing the saved mask list from JSON.
 */
class SaveDataTypeToken : TypeToken<List<MaskFrame>>()
