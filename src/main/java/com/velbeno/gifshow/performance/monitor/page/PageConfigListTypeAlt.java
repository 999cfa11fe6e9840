/*
 * Captures the generic type of a list of PageMonitorConfig objects, for Gson to read into.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageMonitorConfig;

import com.google.gson.reflect.TypeToken;

public final class PageConfigListTypeAlt
  extends TypeToken<List<? extends PageMonitorConfig>>
{}
