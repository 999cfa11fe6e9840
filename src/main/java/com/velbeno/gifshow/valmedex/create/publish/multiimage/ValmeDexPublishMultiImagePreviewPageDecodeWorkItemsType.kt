package com.velbeno.gifshow.valmedex.create.publish.multiimage

import com.velbeno.gifshow.valmedex.model.WorkData
import com.google.gson.reflect.TypeToken

/**
 * Supplies List<WorkData> as the type argument of a_2; the class adds no members.
 */
class ValmeDexPublishMultiImagePreviewPageDecodeWorkItemsType : TypeToken<List<WorkData>>() {}
