/*
 * Captures the generic type of a map from strings to Long values, for Gson.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PageTimeMapTypeAlt
  extends TypeToken<Map<String, ? extends Long>>
{}
