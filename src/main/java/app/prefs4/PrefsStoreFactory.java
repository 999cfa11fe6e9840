/*
 * Factory that builds a new SharedPrefsStore for the given context and name on every call.
 */
package app.prefs4;

import android.content.Context;

import app.prefs.PreferenceStore;

public final class PrefsStoreFactory extends PrefsStoreFactoryBase {

  @Override
  public PreferenceStore createStore(Context context, String str) {
    return new SharedPrefsStore(context, str);
  }
}
