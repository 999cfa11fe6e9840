package appparams;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import prefs.PrefsJsonHelper;

/**
 * Holds the preferences where app parameters (such as cached app labels) are kept.
 */
public final class AppParamsProvider {
    public static final AppParamsProvider INSTANCE = new AppParamsProvider();

    private AppParamsProvider() {
    }

    @Nullable
    public SharedPreferences getPreferences() {
        return PrefsJsonHelper.getPreferences("app_params");
    }
}
