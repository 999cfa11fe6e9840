package com.velbeno.gifshow.valmedex.picker

import com.velbeno.gifshow.valmedex.model.WorkData
import hk.a_2

/**
 * Binds the type argument List<WorkData> to a_2 through a concrete subclass.
 */
class InitialSelectedHistoryWorkItemsType : a_2<List<WorkData>>()
