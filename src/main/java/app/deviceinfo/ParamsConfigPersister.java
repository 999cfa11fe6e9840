/*
 * Copies a received ParamsConfig's IPv6 switch and tag into ParamsStore's shared preferences
 * whenever the ConfigItem callback delivers one.
 */
package app.deviceinfo;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigItem;

import prefs.EditorCompat;

import runtime.ParamsStore;

public class ParamsConfigPersister extends ConfigItem {
    public ParamsConfigPersister() {
        super(ConfigSupplier.INSTANCE);
    }

    @Override
    public void onConfigReceived(Object obj) throws Exception {
        ParamsConfig paramsConfig = (ParamsConfig) obj;
        SharedPreferences.Editor edit = ParamsStore.PREFS.edit();
        edit.putBoolean("EnabledIpv6OnAllApi", paramsConfig.mEnabledIpv6OnAllApi);
        edit.putString("UQaTag", paramsConfig.uQaTag);
        EditorCompat.apply(edit);
    }
}
