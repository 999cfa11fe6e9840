/*
 * Holds an int key for EntryCache.
 */
package app.init;

public class ConfigEntry {
   public final int key;
   public final Object payload;

   public ConfigEntry(int key) {
      this.key = key;
      // This constructor always leaves payload null.
      this.payload = null;
   }
}
