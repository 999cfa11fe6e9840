/*
 * Implements PreferencesProvider on Android SharedPreferences. Files are opened through
 * PrefsProvider with the app context taken from KdsSup's config. Key listing reads the given
 * preferences directly.
 */
package app.kds;

import android.content.Context;
import android.content.SharedPreferences;

import app.host.PreferencesProvider;

import kotlin.collections.CollectionsKt;

import prefs.PrefsProvider;

import java.util.List;

import kdssup.KdsSup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesAccessor implements PreferencesProvider {
    @NotNull
    @Override
    public List<String> getKeys(@NotNull SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // The keys are copied into a new list, so later edits to the preferences do not change the
        // result; an empty file gives an empty list.
        return CollectionsKt.toList(sharedPreferences.getAll().keySet());
    }

    @NotNull
    @Override
    public SharedPreferences getSharedPreferences(@NotNull String name, int mode) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The context comes from KdsSup's config, so that config must be set before this is
        // called.
        Context context = KdsSup.INSTANCE.getKdsConfig().getAppContext();
        SharedPreferences sharedPreferences = PrefsProvider.getSharedPreferences(context, name, mode);
        // A null return from PrefsProvider throws here, and the message carries the text of the
        // source expression.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "KdsSup.kdsConfig.appCont\u2026edPreferences(name, mode)");
        return sharedPreferences;
    }
}
