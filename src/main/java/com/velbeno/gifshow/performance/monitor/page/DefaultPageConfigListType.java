/*
 * Gson type token for a PageConfig list; it backs NewBriveRixInitModule.pageConfigType.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import com.google.gson.reflect.TypeToken;

public final class DefaultPageConfigListType extends TypeToken<List<? extends PageConfig>> {
}
