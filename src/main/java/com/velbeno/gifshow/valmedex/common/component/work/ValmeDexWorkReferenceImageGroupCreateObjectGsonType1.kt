/*
 * Captures List<ReferenceImage> as a Gson type token for deserializing reference image lists.
 */
package com.velbeno.gifshow.valmedex.common.component.work

import com.google.gson.reflect.TypeToken
import workmodel.ReferenceImage

class ValmeDexWorkReferenceImageGroupCreateObjectGsonType1 : TypeToken<List<ReferenceImage>>()
