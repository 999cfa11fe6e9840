/*
 * Abstracts opening named SharedPreferences with a mode, and listing the keys of an instance; both
 * results are annotated non-null.
 */
package album2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface PreferencesAccessor {
   @NotNull
   Set<String> getAllKeys(@NotNull SharedPreferences sp);

   @NotNull
   SharedPreferences openPreferences(@NotNull Context context, @NotNull String name, int mode);
}
