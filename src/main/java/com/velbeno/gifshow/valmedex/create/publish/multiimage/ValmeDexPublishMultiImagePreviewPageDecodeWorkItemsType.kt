package com.velbeno.gifshow.valmedex.create.publish.multiimage

import com.velbeno.gifshow.valmedex.model.WorkData
import hk.a_2

/**
 * Supplies List<WorkData> as the type argument of a_2; the class adds no members.
 */
class ValmeDexPublishMultiImagePreviewPageDecodeWorkItemsType : a_2<List<WorkData>>() {}
