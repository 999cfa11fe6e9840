/*
 * Preference store backed by Android SharedPreferences in private mode under the given name,
 * opened in the constructor and opened again by init, with reported errors sent to the app-wide
 * error reporter as IllegalArgumentException.
 */
package app.prefs4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import appconfig.AppConfigHolder;
import prefs.PrefsProvider;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ApplySharedPref")
public final class SharedPrefsStore extends PrefsStoreBase {
  @NotNull
  public final String name;
  public SharedPreferences preferences;

  @Override
  @NotNull
  public SharedPreferences getPreferences() {
    return this.preferences;
  }

  @Override
  public void reportError(@NotNull String msg) {
    AppConfigHolder.INSTANCE.getErrorReporter().report(new IllegalArgumentException(msg));
  }

  @Override
  public void init(@NotNull Context context) {
    // Replaces the preferences opened in the constructor, so reads after init use the instance
    // obtained through this context.
    SharedPreferences prefs = PrefsProvider.getSharedPreferences(context, this.name, Context.MODE_PRIVATE);
    this.preferences = prefs;
  }

  public SharedPrefsStore(@NotNull Context context, @NotNull String name) {
    super();
    this.name = name;
    SharedPreferences prefs = PrefsProvider.getSharedPreferences(context, name, Context.MODE_PRIVATE);
    this.preferences = prefs;
  }
}
