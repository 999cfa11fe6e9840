package com.velbeno.gifshow.model.config

import activityinfo.ActivityInfoItem
import reflect.TypeToken

/**
 * Subclassing keeps List<ActivityInfoItem> as the runtime type despite generic erasure.
 */
public final class ActivityInfoListType : TypeToken<List<ActivityInfoItem>>()
