/*
 * Holds one map shared by every consumer in this package.
 */
package app.init;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryCache {
   /**
    * ConcurrentHashMap lets consumers on different threads write entries; it rejects null keys and
    * values.
    */
   public static final Map<Integer, ConfigEntry> entries = new ConcurrentHashMap<>();
}
