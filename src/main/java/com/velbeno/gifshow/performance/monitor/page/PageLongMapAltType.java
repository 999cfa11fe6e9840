/*
 * Gson type token for a map from string keys to Long values.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PageLongMapAltType extends TypeToken<Map<String, ? extends Long>> {
}
