/*
 * Wraps a SharedPreferences editor so that clearing, removing and putting strings are also
 * reported to an EditListener, which CacheSharedPreferences uses to drop entries from its string
 * cache. Those three calls change the wrapped editor and notify the listener while holding a lock
 * shared with the listener's owner, so a read that takes that lock cannot run between the two
 * steps. Boolean, float, int, long and string-set puts go only to the wrapped editor. apply and
 * commit are handed to EditorCompat with the wrapped editor.
 */
package cache.prefs;

import android.content.SharedPreferences;

import prefs.EditorCompat;

import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheEditor implements SharedPreferences.Editor {
   @NotNull
   public final SharedPreferences.Editor origin;
   @NotNull
   public final CacheEditor.EditListener onEdit;
   @NotNull
   public final Lock lock;

   public CacheEditor(@NotNull SharedPreferences.Editor origin, @NotNull CacheEditor.EditListener onEdit, @NotNull Lock lock) {
      this.origin = origin;
      this.onEdit = onEdit;
      this.lock = lock;
   }

   @Override
   public void apply() {
      EditorCompat.apply(this.origin);
   }

   @Override
   public boolean commit() {
      return EditorCompat.commit(this.origin);
   }

   @Override
   @NotNull
   public SharedPreferences.Editor clear() {
      SharedPreferences.Editor origin = this.origin;
      CacheEditor.EditListener onEdit = this.onEdit;
      Lock lock = this.lock;
      lock.lock();

      // The unlock sits in finally, so an exception from the editor or the listener does not leave
      // the shared lock held.
      try {
         origin.clear();
         onEdit.clear();
      } finally {
         lock.unlock();
      }

      // Returns this wrapper, so calls chained on the result still reach onEdit.
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor remove(@NotNull String key) {
      SharedPreferences.Editor origin = this.origin;
      CacheEditor.EditListener onEdit = this.onEdit;
      Lock lock = this.lock;
      lock.lock();

      try {
         origin.remove(key);
         onEdit.remove(key);
      } finally {
         lock.unlock();
      }

      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putBoolean(@Nullable String key, boolean value) {
      // The listener interface has no method for this type, so only the wrapped editor is changed.
      this.origin.putBoolean(key, value);
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putFloat(@Nullable String key, float value) {
      this.origin.putFloat(key, value);
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putInt(@Nullable String key, int value) {
      this.origin.putInt(key, value);
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putLong(@Nullable String key, long value) {
      this.origin.putLong(key, value);
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putStringSet(@Nullable String key, @Nullable Set<String> value) {
      this.origin.putStringSet(key, value);
      return this;
   }

   @Override
   @NotNull
   public SharedPreferences.Editor putString(@NotNull String key, @Nullable String value) {
      SharedPreferences.Editor origin = this.origin;
      CacheEditor.EditListener onEdit = this.onEdit;
      Lock lock = this.lock;
      lock.lock();

      try {
         origin.putString(key, value);
         onEdit.putString(key, value);
      } finally {
         lock.unlock();
      }

      return this;
   }

   /**
    * Receives the three edits that can alter string values, each called while the editor holds the
    * lock.
    */
   public interface EditListener {
      void remove(@NotNull String key);

      void clear();

      void putString(@NotNull String key, @Nullable String value);
   }
}
