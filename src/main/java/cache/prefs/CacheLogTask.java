/*
 * Reports a mismatch between a stored string and its cached copy: run packs the key, both values
 * and the owner's tag into a JSON object. It writes that object to the debug log when
 * LogOptFlag.logOptFlag is nonzero, and always sends it as a custom event through the LogManager
 * taken from ServiceLocator.
 */
package cache.prefs;

import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.Log;

import com.google.gson.JsonObject;

import app.startup2.LogOptFlag;

import service.ServiceLocator;

public final class CacheLogTask implements Runnable {
   public final String key;
   public final String origin;
   public final String cache;
   public final CacheSharedPreferences owner;

   public CacheLogTask(String key, String origin, String cache, CacheSharedPreferences owner) {
      this.key = key;
      this.origin = origin;
      this.cache = cache;
      this.owner = owner;
   }

   @Override
   public final void run() {
      JsonObject info = new JsonObject();
      String key = this.key;
      String origin = this.origin;
      // Null values are logged as empty strings, so a null and an empty value look the same in the
      // event.
      if (origin == null) {
         origin = "";
      }

      String cached = this.cache;
      if (cached == null) {
         cached = "";
      }

      info.addProperty("key", key);
      info.addProperty("origin", origin);
      info.addProperty("cache", cached);
      info.addProperty("tag", this.owner.tag);
      String message = info.toString();
      if (LogOptFlag.logOptFlag != 0) {
         Log.d("CacheSharedPreference", message);
      }

      ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("CacheSharedPreference", message, 19);
   }
}
