/*
 * Runnable for a failed download: it resets the manager state to 0, switches progress listeners
 * off, passes the error to the dialog listener and, unless silent, reports status 7 and shows a
 * short toast.
 */
package app.upgrade2;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import app.upgrade.UpgradeDialogListener;
import app.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.impl.UpgradeManager;

public final class UpgradeErrorTask implements Runnable {

    public final UpgradeManager.DownloadCallbacks impl;
    public final Throwable error;


    public UpgradeErrorTask(UpgradeManager.DownloadCallbacks impl, Throwable error) {
        this.impl = impl;
        this.error = error;
    }

    @Override
    public final void run() {
        UpgradeManager.DownloadCallbacks downloadCallbacks = this.impl;
        Throwable error = this.error;
        downloadCallbacks.manager.state = 0;
        // Iterates a copy, so listeners may unregister inside onToggle without disturbing the
        // loop.
        for (UpgradeViewProvider.ProgressListener listener : new ArrayList<>(this.impl.manager.callbacks)) {
            listener.onToggle(false);
        }

        UpgradeDialogListener dialogListener = downloadCallbacks.manager.listener;
        if (dialogListener != null) {
            // The dialog listener receives the same throwable captured at construction, which may
            // be null if one was passed in.
            dialogListener.onError(error);
        }

        UpgradeManager upgradeManager = this.impl.manager;
        if (!upgradeManager.config.silent) {
            upgradeManager.notifyStatus(7);
            // The toast needs an activity; with none in front the status is still sent but nothing
            // is shown.
            Activity activity = UpgradeServices.getActivityHost().getActivity();
            if (activity != null) {
                // The message text comes from the app's string resources under the given id.
                Toast.makeText(activity, activity.getResources().getString(2131822407), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
