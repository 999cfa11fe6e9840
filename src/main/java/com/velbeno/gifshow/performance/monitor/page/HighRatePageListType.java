/*
 * Captures the generic type of a list of strings, for Gson to read.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class HighRatePageListType
  extends TypeToken<List<? extends String>>
{}
