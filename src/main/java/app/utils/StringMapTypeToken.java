/*
 * Captures the generic string map type so Gson can read it at runtime.
 */
package app.utils;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
