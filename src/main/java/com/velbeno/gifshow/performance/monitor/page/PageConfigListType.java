/*
 * Gson type token that keeps the full List<PageConfig> type for parsing.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import com.google.gson.reflect.TypeToken;

public final class PageConfigListType extends TypeToken<List<? extends PageConfig>> {
}
