/*
 * Runnable run when an upgrade finishes: it sets the manager state to 2, switches every progress
 * listener on, resumes the dialog listener, and then reports status.
 */
package app.upgrade2;

import android.content.SharedPreferences;

import java.util.ArrayList;

import prefs.EditorCompat;
import app.upgrade.UpgradeDialogListener;
import app.upgrade.UpgradeViewProvider;
import app.upgrade.model.UpgradeInfo;
import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeCompleteTask implements Runnable {

    public final UpgradeManager impl;

    public UpgradeCompleteTask(UpgradeManager impl) {
        this.impl = impl;
    }

    @Override
    public final void run() {
        this.impl.state = 2;

        // Iterates a copy, so a listener that adds or removes itself in onToggle does not disturb
        // the loop.
        for (UpgradeViewProvider.ProgressListener listener : new ArrayList<>(this.impl.callbacks)) {
            listener.onToggle(true);
        }

        UpgradeDialogListener dialogListener = this.impl.listener;

        if (dialogListener != null) {
            dialogListener.onResume();
        }

        UpgradeInfo config = this.impl.config;
        // With trigger type 1 the show time is saved and status 19 is sent even when the config is
        // silent; any other trigger type sends status 0 only when not silent.
        if (config.triggerType == 1) {
            SharedPreferences.Editor editor = UpgradePrefs.getPrefs().edit();
            // Stores wall-clock milliseconds under "last_show_upgrade_time" in the upgrade
            // preferences.
            editor.putLong("last_show_upgrade_time", System.currentTimeMillis());
            EditorCompat.apply(editor);

            this.impl.notifyStatus(19);
        } else if (!config.silent) {
            this.impl.notifyStatus(0);
        }
    }
}
