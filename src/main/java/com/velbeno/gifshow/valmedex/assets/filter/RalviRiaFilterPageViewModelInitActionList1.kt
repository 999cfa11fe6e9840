/*
 * Captures the generic type List<FilterItem> so Gson can deserialize filter item arrays.
 */
package com.velbeno.gifshow.valmedex.assets.filter

import com.google.gson.reflect.TypeToken
import filterdata.FilterItem

class RalviRiaFilterPageViewModelInitActionList1 : TypeToken<List<FilterItem>>()
