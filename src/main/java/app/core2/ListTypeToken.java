/*
 * Captures the List<Object> generic type so Gson can resolve it at runtime.
 */
package app.core2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken<List<Object>> {
}
