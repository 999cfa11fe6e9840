/*
 * Gson TypeToken subclass that captures the generic type Map<String, ? extends Object> for
 * deserializing.
 */
package app.page2;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PageDataMap extends TypeToken<Map<String, ? extends Object>> {
}
