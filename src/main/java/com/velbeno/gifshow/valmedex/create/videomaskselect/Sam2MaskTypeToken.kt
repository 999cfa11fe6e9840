package com.velbeno.gifshow.valmedex.create.videomaskselect

import com.google.gson.reflect.TypeToken
import segmentation.MaskFrame

/**
 * Type token for parsing a single mask result from JSON.
 */
class Sam2MaskTypeToken : TypeToken<MaskFrame>()
