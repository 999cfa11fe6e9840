/*
 * Gson type token for a map from string keys to arbitrary values.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class ObjectMapType extends TypeToken<Map<String, ? extends Object>> {
}
