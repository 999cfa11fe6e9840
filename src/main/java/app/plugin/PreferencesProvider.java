package app.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the SharedPreferences the plugin config store uses. An implementation may ignore the
 * name and mode.
 */
public interface PreferencesProvider {
    /**
     * Get a {@link SharedPreferences} instance for certain name.
     *
     * @param mode Mode of the SharedPreferences.
     * @return SharedPreferences instance.
     */
    @NotNull
    SharedPreferences getSharedPreferences(@NotNull Context context, @NotNull String name,
                                           int mode);
}
