/*
 * Mirrors a few launch-tuning switch values into the "Performance_Default" shared preferences and
 * reads them back for startup code. register() pulls each key from SwitchConfigManager through
 * putSwitchValue, and the getters read the stored values with the same defaults, so until register
 * has stored a key they return 3, 0 or the empty string. Every method reaches storage through
 * getPreferences, which lazily creates the one SharedPreferences instance they all share. Log
 * lines are written only while LogOptFlag.logOptFlag is non-zero.
 */
package app.launch;

import util.StringUtils2;

import android.content.SharedPreferences;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import prefs.EditorCompat;
import prefs.PrefsProvider;

import app.startup2.LogOptFlag;

import launchconfig.LaunchConfigSource;

import app.context.AppContextHolder;

public class LaunchPreferenceManager implements LaunchConfigSource {

    /**
     * Volatile so the double-checked locking in getPreferences hands other threads a fully
     * assigned reference; it is null until the first getPreferences call.
     */
    public volatile SharedPreferences mPreferences;


    @Override
    public int getLaunchPoolSize() {
        // The default 3 matches the default register passes for this key, so the pool size is 3
        // when the key has never been written.
        int p = getPreferences().getInt("LaunchOptimizeStartupPoolSize", 3);
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("LaunchPreferenceManger", "poolSize = " + p);
        }

        return p;
    }

    @Override
    public int getQCurrentUserCacheEnabled() {
        SharedPreferences pref = getPreferences();
        int enable = pref.getInt("enableQCurrentUserCacheV2", 0);

        // Outside the main process the result is forced to 0 whatever is stored, so only the main
        // process can see the cache enabled.
        enable = SystemUtil.isInMainProcess(AppContextHolder.appContext) ? enable : 0;

        if (LogOptFlag.logOptFlag != 0) {
            Log.info("LaunchPreferenceManger", "getQCurrentUserSPCache: " + enable);
        }
        return enable;
    }



    @Override
    public String getChildProcessAsyncStartupTask() {
        String task = getPreferences().getString("ChildProcessAsyncStartupTask", "");
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("LaunchPreferenceManger", "getChildProcessAsyncStartupTask: " + task);
        }
        return task;
    }

    @Override
    public String getReceiverOptConfig() {
        String receiverConfig = getPreferences().getString("receiverOptConfig", "");
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("LaunchPreferenceManger", "ReceiverOptConfig = " + receiverConfig);
        }
        return receiverConfig;
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled; no stored value affects it.
        return true;
    }

    public final SharedPreferences getPreferences() {
        // The outer check skips the lock once the field is set; the inner check under the class
        // lock keeps two racing first callers from both creating the instance.
        if (mPreferences == null) {
            synchronized (LaunchPreferenceManager.class) {
                if (mPreferences == null) {
                    mPreferences = PrefsProvider.getSharedPreferences(AppContextHolder.getAppContext(), "Performance_Default", 0);
                }
            }
        }

        return mPreferences;
    }

    @Override
    public void register() {
        // Each call reads one switch and writes one key in its own edit; the default's runtime
        // type picks the setter, e.g. 3 is boxed to Integer and stored with putInt, "" goes
        // through putString.
        putSwitchValue("receiverOptConfig", "");
        putSwitchValue("LaunchOptimizeStartupPoolSize", 3);
        putSwitchValue("ChildProcessAsyncStartupTask", "");
        putSwitchValue("enableQCurrentUserCacheV2", 0);

    }

    // Copies the switch config value for the key into the preferences, typed by the default value.
    public final void putSwitchValue(@NonNull String key, Object defaultValue) {
        // An empty key returns without reading the switch or writing anything.
        if (StringUtils2.isEmpty(key)) {
            return;
        }

        if (defaultValue instanceof String) {
            EditorCompat.apply(getPreferences().edit().
                    putString(key, SwitchConfigManager.getInstance().getStringValue(key, defaultValue.toString())));
        } else if (defaultValue instanceof Boolean) {
            EditorCompat.apply(getPreferences().edit().
                    putBoolean(key, SwitchConfigManager.getInstance().getBooleanValue(key, (Boolean) defaultValue)));
        } else if (defaultValue instanceof Integer) {
            EditorCompat.apply(getPreferences().edit().
                    putInt(key, SwitchConfigManager.getInstance().getIntValue(key, (Integer)defaultValue)));
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("LaunchPreferenceManger", "switch value = " + SwitchConfigManager.getInstance().getIntValue(key, -1));
            }
        } else if (defaultValue instanceof Long) {
            EditorCompat
                    .apply(getPreferences().edit().putLong(key, SwitchConfigManager.getInstance().getLongValue(key,
                            (Long) defaultValue)));
        } else {
            // Any other default type, including a null default, throws here before anything is
            // written.
            throw new RuntimeException("unSupport type");
        }
    }
}
