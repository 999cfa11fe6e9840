/*
 * A named TypeToken that keeps the List<BubbleConfigItem> type, so Gson can deserialize bubble
 * config lists.
 */
package com.kwai.framework.ui.popupmanager.dialogfragment;

import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BubbleConfigListTypeToken extends TypeToken<List<BubbleConfigItem>> {
}
