/*
 * Gson type token capturing List<ActivityInfoItem> so the element type survives erasure when
 * parsing.
 */
package com.velbeno.gifshow.model.config

import activityinfo.ActivityInfoItem
import com.google.gson.reflect.TypeToken

public final class ActivityInfoListType : TypeToken<List<ActivityInfoItem>>()
