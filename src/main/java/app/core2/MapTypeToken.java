package app.core2;

import java.util.Map;

import uj.a_2;

/**
 * Its getType() is the key for the MapDeserializer registration in GsonProvider.
 */
public final class MapTypeToken extends a_2<Map<String, ? extends Object>> {
}
