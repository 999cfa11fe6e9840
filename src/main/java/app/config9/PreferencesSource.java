/*
 * Abstraction over SharedPreferences: open a named preferences file, list its keys, and fill in an
 * omitted mode through a helper.
 */
package app.config9;

import android.content.SharedPreferences;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PreferencesSource {
    @NotNull
    List<String> getKeys(@NotNull SharedPreferences sharedPreferences);

    @NotNull
    SharedPreferences getSharedPreferences(@NotNull String name, int mode);

    public final class PreferencesDefaults {
        public static SharedPreferences getSharedPreferencesDefault(PreferencesSource preferencesSource, String name, int mode, int mask, Object obj) {
            // Mask bit 2 marks mode as omitted, and it then becomes 0, which is
            // Context.MODE_PRIVATE.
            if ((mask & 2) != 0) {
                mode = 0;
            }
            return preferencesSource.getSharedPreferences(name, mode);
        }
    }
}
