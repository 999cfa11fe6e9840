// Stands in for the usage-log SDK's config holder (kanasconfig), which is not here: its settings
// live in the app's preferences file "evmero_config".
package kanasconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

public final class EvmeroConfigHolder {
    private static final EvmeroConfigHolder INSTANCE = new EvmeroConfigHolder();

    public static EvmeroConfigHolder getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return AppContextHolder.getAppContext().getSharedPreferences("evmero_config", Context.MODE_PRIVATE);
    }
}
