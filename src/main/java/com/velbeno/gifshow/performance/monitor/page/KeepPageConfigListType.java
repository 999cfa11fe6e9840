/*
 * Gson type token that keeps the full generic type of a PageConfig list.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import com.google.gson.reflect.TypeToken;

public final class KeepPageConfigListType extends TypeToken<List<? extends PageConfig>> {
}
