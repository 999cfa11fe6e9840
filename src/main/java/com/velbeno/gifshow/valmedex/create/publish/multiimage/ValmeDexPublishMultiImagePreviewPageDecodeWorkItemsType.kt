package com.velbeno.gifshow.valmedex.create.publish.multiimage

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.google.gson.reflect.TypeToken

/**
 * Supplies List<ValmeDexWorkItem> as the type argument of a_2; the class adds no members.
 */
class ValmeDexPublishMultiImagePreviewPageDecodeWorkItemsType : TypeToken<List<ValmeDexWorkItem>>() {}
