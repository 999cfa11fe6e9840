package app.config9;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

import ci2.e0_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class SharedPreferencesProvider implements PreferencesSource {
    public final Context context;

    /**
     * The given Context is kept and used for every later preferences lookup.
     */
    public SharedPreferencesProvider(@NotNull Context mContext) {
        l0_2.p(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    @NotNull
    public SharedPreferences getSharedPreferences(@NotNull String name, int mode) {
        l0_2.p(name, "name");
        // Lookup goes through PrefsProvider with the stored Context rather than calling the
        // Context directly.
        SharedPreferences preferences = PrefsProvider.getSharedPreferences(this.context, name, mode);
        l0_2.o(preferences, "mContext.getSharedPreferences(name, mode)");
        return preferences;
    }

    @Override
    @NotNull
    public List<String> getKeys(@NotNull SharedPreferences sharedPreferences) {
        l0_2.p(sharedPreferences, "sharedPreferences");
        return e0_2.S5(sharedPreferences.getAll().keySet());
    }
}
