/*
 * Gson type token for a map with String keys, used to parse JSON params into a map.
 */
package com.kwai.performance.saber.trace.handler;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
