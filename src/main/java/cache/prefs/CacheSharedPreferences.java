/*
 * Wraps a SharedPreferences store and, for MMKV stores in mode 1 or 2, keeps a string cache that
 * is filled by getString misses and emptied by edits. Every other getter and all listener
 * registration pass straight to the store. Changes made through edit reach the cache because the
 * returned CacheEditor calls back into remove, clear and putString. In mode 2 each cache hit is
 * also checked against the store under the lock, and a differing value replaces the cached one and
 * is reported by a CacheLogTask run on an async executor.
 */
package cache.prefs;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheSharedPreferences implements SharedPreferences, CacheEditor.EditListener {
   @NotNull
   public static final Companion companion = new Companion();
   @NotNull
   public static final HashMap<String, CacheSharedPreferences> instances = new HashMap<>();
   @NotNull
   public final SharedPreferences prefs;
   public final int mode;
   @NotNull
   public final String tag;
   @NotNull
   public final ConcurrentHashMap<String, String> cache;
   public final boolean cacheEnabled;
   public final boolean writeThrough;
   @NotNull
   public final ReentrantLock lock;

   public CacheSharedPreferences(@NotNull SharedPreferences origin, int mode, @NotNull String tag) {
      this.prefs = origin;
      this.mode = mode;
      this.tag = tag;
      this.cache = new ConcurrentHashMap<>(50);
      // A store that is not MMKV gets no cache whatever the mode; mode 2 turns on both caching and
      // the hit check, and mode 1 turns on caching only.
      boolean verify = false;
      boolean enabled;
      if (origin instanceof MMKV && (mode == 1 || mode == 2)) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.cacheEnabled = enabled;
      if (origin instanceof MMKV && this.mode == 2) {
         verify = true;
      }

      this.writeThrough = verify;
      this.lock = new ReentrantLock();
   }

   @Override
   @NotNull
   public Editor edit() {
      Editor editor = this.prefs.edit();
      return new CacheEditor(editor, this, this.lock);
   }

   @Override
   @NotNull
   public Map<String, ?> getAll() {
      return this.prefs.getAll();
   }

   @Override
   public boolean contains(@Nullable String key) {
      return this.prefs.contains(key);
   }

   @Override
   public void registerOnSharedPreferenceChangeListener(@Nullable OnSharedPreferenceChangeListener listener) {
      this.prefs.registerOnSharedPreferenceChangeListener(listener);
   }

   @Override
   public void unregisterOnSharedPreferenceChangeListener(@Nullable OnSharedPreferenceChangeListener listener) {
      this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
   }

   /**
    * Caches the value only if the store really holds the key; for a missing key getString returns
    * defValue, which is dropped here so one caller's default is never served to a later caller
    * with a different default.
    */
   public final void updateCache(String key, String value) {
      if (this.prefs.contains(key)) {
         this.cache.put(key, value);
      } else {
         this.cache.remove(key);
      }

   }

   @Override
   public void remove(@NotNull String key) {
      if (this.cacheEnabled) {
         this.cache.remove(key);
      }
   }

   @Override
   public void clear() {
      if (this.cacheEnabled) {
         this.cache.clear();
      }
   }

   @Override
   public boolean getBoolean(@Nullable String key, boolean defValue) {
      return this.prefs.getBoolean(key, defValue);
   }

   @Override
   public float getFloat(@Nullable String key, float defValue) {
      return this.prefs.getFloat(key, defValue);
   }

   @Override
   public int getInt(@Nullable String key, int defValue) {
      return this.prefs.getInt(key, defValue);
   }

   @Override
   public long getLong(@Nullable String key, long defValue) {
      return this.prefs.getLong(key, defValue);
   }

   @Override
   @Nullable
   public Set<String> getStringSet(@Nullable String key, @Nullable Set<String> defValues) {
      return this.prefs.getStringSet(key, defValues);
   }

   /**
    * Only invalidates the entry: the new value reaches the cache on the next getString miss, not
    * here.
    */
   @Override
   public void putString(@NotNull String key, @Nullable String value) {
      if (this.cacheEnabled) {
         this.cache.remove(key);
      }
   }

   @Override
   @Nullable
   public String getString(@NotNull String key, @Nullable String defValue) {
      String result;
      if (this.cacheEnabled) {
         boolean cacheHit = true;
         result = this.cache.get(key);
         // On a miss the store is read under the lock, so an edit through CacheEditor cannot slip
         // between the read and the cache update.
         if (result == null) {
            ReentrantLock lock = this.lock;
            lock.lock();

            try {
               String value = this.prefs.getString(key, defValue);
               // Null is kept out of the cache because ConcurrentHashMap rejects null values.
               if (value != null) {
                  this.updateCache(key, value);
               }

               result = value;
            } finally {
               lock.unlock();
            }
            cacheHit = false;
         }

         // On a cache hit, re-read the store; if it disagrees, trust the store and report the mismatch
         if (this.writeThrough && cacheHit) {
            ReentrantLock lock = this.lock;
            lock.lock();

            try {
               String stored = this.prefs.getString(key, defValue);
               String cached = this.cache.get(key);
               // Example: the cache holds "a" while the store now returns "b"; the result becomes
               // "b", the cache is set to "b" if the key exists, and the pair is logged. A null
               // cached entry means the key was removed since the first lookup, so no check is
               // made.
               if (cached != null && !Objects.equals(stored, cached)) {
                  result = stored;
                  if (stored == null) {
                     this.cache.remove(key);
                  } else {
                     this.updateCache(key, stored);
                  }

                  com.kwai.async.AsyncExecutor.execute(new CacheLogTask(key, stored, cached, this));
               }
            } finally {
               lock.unlock();
            }
         }
      } else {
         // With the cache off, every read goes to the store.
         result = this.prefs.getString(key, defValue);
      }

      return result;
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
