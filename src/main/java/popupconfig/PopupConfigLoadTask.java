/*
 * Reads the dialog and bubble popup config kept as JSON in PopupPreferences and hands each list to
 * PopupConfigManager under the whole-app page flag "". Both lists are marked as coming from cache,
 * so they never replace a config already received for that flag.
 */
package popupconfig;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.kwai.framework.ui.popupmanager.PopupConfigInitModule;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.utility.Log;

import java.util.List;

import json.JsonSerializer;

/**
 * Loads the popup config kept from the last start into PopupConfigManager; started once by
 * PopupConfigInitModule after the launch.
 */
public class PopupConfigLoadTask implements Runnable {

    private static final String TAG = "PopupConfigLoadTask";

    public final PopupConfigInitModule module;

    public PopupConfigLoadTask(PopupConfigInitModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        SharedPreferences preferences = PopupPreferences.PREFERENCES;
        try {
            // With no stored string, getString gives null and Gson's fromJson returns null for it.
            // updateDialogConfig then leaves the config as it is.
            List<DialogConfigItem> dialogConfig = JsonSerializer.gson.fromJson(
                    preferences.getString("DialogConfig", null), new TypeToken<List<DialogConfigItem>>() {}.getType());
            PopupConfigManager.updateDialogConfig("", dialogConfig, true);
            List<BubbleConfigItem> bubbleConfig = JsonSerializer.gson.fromJson(
                    preferences.getString("BubbleConfig", null), new TypeToken<List<BubbleConfigItem>>() {}.getType());
            PopupConfigManager.updateBubbleConfig("", bubbleConfig, true);
        } catch (RuntimeException e) {
            // Malformed JSON makes Gson throw. Dialogs are applied before bubbles, so a bad bubble
            // string still leaves the dialog config in place.
            Log.warn(TAG, "cannot read the kept popup config: " + e);
        }
    }
}
