/*
 * Android-backed PreferencesSource. It opens named preferences through PrefsProvider with the
 * stored Context, and it lists keys by copying the key set from getAll.
 */
package app.config9;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesProvider implements PreferencesSource {
    public final Context context;

    public SharedPreferencesProvider(@NotNull Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    @NotNull
    public SharedPreferences getSharedPreferences(@NotNull String name, int mode) {
        Intrinsics.checkNotNullParameter(name, "name");
        // If PrefsProvider returns null, the check below throws instead of returning it.
        SharedPreferences preferences = PrefsProvider.getSharedPreferences(this.context, name, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, "mContext.getSharedPreferences(name, mode)");
        return preferences;
    }

    @Override
    @NotNull
    public List<String> getKeys(@NotNull SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // The keys are copied into a new list, so later edits to the preferences do not change the
        // returned list.
        return CollectionsKt.toList(sharedPreferences.getAll().keySet());
    }
}
