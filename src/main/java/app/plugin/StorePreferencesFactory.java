/*
 * Supplies SharedPreferences for the plugin config store through PrefsProvider, taking the context
 * from the PluginConfigStore it was built with.
 */
package app.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.plugin.dva.repository.store.PluginConfigStore;

import prefs.PrefsProvider;

public final class StorePreferencesFactory implements PreferencesProvider {
    /**
     * Source of the context; the context passed to getSharedPreferences is not used.
     */
    public final PluginConfigStore store;

    @Override
    public final SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        // Always the store's "dva" preferences, whatever name and mode are asked for
        return PrefsProvider.getPreferences(this.store.context, "dva", Context.MODE_PRIVATE);
    }

    public StorePreferencesFactory(PluginConfigStore store) {
        this.store = store;
    }
}
