/*
 * Gson type token that keeps the Map<String, Long> type for parsing.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PageLongMapType extends TypeToken<Map<String, ? extends Long>> {
}
