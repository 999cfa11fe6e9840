package moduletask;

import android.content.Context;

import app.context.AppContextHolder;

import com.velbeno.gifshow.init.module.UpdateAppVersionModule;

/**
 * Stores the running version as the last one launched. The start reads it as sLastVersion
 * (AppContextHolder.init), so until a launch of a new version has finished, its starts still count
 * as the first after the upgrade.
 */
public final class UpdateAppVersionTask implements Runnable {

    public final UpdateAppVersionModule module;

    public UpdateAppVersionTask(UpdateAppVersionModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        AppContextHolder.getAppContext()
                .getSharedPreferences(AppContextHolder.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString("last_version", AppContextHolder.sCurrentVersion)
                .apply();
    }
}
