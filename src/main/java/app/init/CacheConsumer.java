/*
 * Stores each incoming ConfigEntry in the shared EntryCache map under its key.
 */
package app.init;

import io.reactivex.functions.Consumer;

public final class CacheConsumer implements Consumer {
   public static final CacheConsumer INSTANCE = new CacheConsumer();

   @Override
   public final void accept(Object value) {
      ConfigEntry entry = (ConfigEntry)value;
      // A second entry with the same key replaces the first, and a null entry throws on entry.key
      // before the put.
      EntryCache.entries.put(entry.key, entry);
   }
}
