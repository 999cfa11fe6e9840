/*
 * Subclasses Gson's TypeToken to keep the list-of-work-items generic type at runtime.
 */
package com.velbeno.gifshow.valmedex.picker

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem as WorkData
import com.google.gson.reflect.TypeToken

class InitialSelectedHistoryWorkItemsType : TypeToken<List<WorkData>>()
