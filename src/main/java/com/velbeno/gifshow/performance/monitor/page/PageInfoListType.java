/*
 * Captures the generic type of a list of PageInfo objects, for Gson to read.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageInfo;

import com.google.gson.reflect.TypeToken;

public final class PageInfoListType
  extends TypeToken<List<? extends PageInfo>>
{}
