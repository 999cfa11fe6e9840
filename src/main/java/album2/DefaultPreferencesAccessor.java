/*
 * Opens named SharedPreferences through PrefsProvider and lists the keys of an opened instance.
 * Kotlin null checks run on each argument and on the opened instance.
 */
package album2;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPreferencesAccessor implements PreferencesAccessor {
   @Override
   @NotNull
   public Set<String> getAllKeys(@NotNull SharedPreferences sp) {
      Intrinsics.checkNotNullParameter(sp, "sp");
      // The keys are those of the map that getAll returns at the time of the call.
      return sp.getAll().keySet();
   }

   @Override
   @NotNull
   public SharedPreferences openPreferences(@NotNull Context context, @NotNull String name, int mode) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(name, "name");
      SharedPreferences prefs = PrefsProvider.getPreferences(context, name, mode);
      // Throws if PrefsProvider returns null, so callers always receive the non-null instance the
      // annotation promises.
      Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPreferences(name, mode)");
      return prefs;
   }
}
