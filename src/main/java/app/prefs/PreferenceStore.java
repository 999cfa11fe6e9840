package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * A named preferences file: opened again by init, with errors passed to reportError.
 */
public abstract class PreferenceStore {
    @NotNull
    public abstract SharedPreferences getPreferences();

    public abstract void reportError(@NotNull String msg);

    public abstract void init(@NotNull Context context);
}
