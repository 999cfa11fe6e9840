package app.page2;

import java.util.Map;

import uj.TypeToken;

/**
 * Subclassing captures the generic map type so it can be read back at runtime.
 */
public final class PageDataMap extends TypeToken<Map<String, ? extends Object>> {
}
