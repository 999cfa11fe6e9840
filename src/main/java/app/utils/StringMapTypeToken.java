package app.utils;

import java.util.Map;

import uj.TypeToken2;

/**
 * Subclassing keeps Map<String, String> available at runtime for parseStringMap.
 */
public final class StringMapTypeToken extends TypeToken2<Map<String, ? extends String>> {
}
