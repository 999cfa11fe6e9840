/*
 * Captures the generic type of a map from strings to string lists, for Gson to read.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class ABPageKSwitchMapType
  extends TypeToken<Map<String, ? extends List<? extends String>>>
{}
