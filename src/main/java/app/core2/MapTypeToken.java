/*
 * Captures the Map<String, ?> type; GsonProvider uses it to bind MapDeserializer.
 */
package app.core2;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
