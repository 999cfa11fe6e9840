package upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.velbeno.upgrade.impl.UpgradeInstallHintDialog;
import com.velbeno.upgrade.impl.UpgradeSession;
import com.velbeno.upgrade.impl.UpgradeStore;

import app.upgrade.UpgradeCallback;
import dialog.PendingDialogInfo;

/**
 * Shows the upgrade dialog of an offered version over the current activity: its title (or
 * "New version ..."), its text, and the buttons to close it or to upgrade now. Upgrading opens
 * the app's listing in the device's app store, which downloads and installs the package; one
 * dialog shows at a time. The upgrade service reads the offered version and shows it with its
 * prompt's callbacks.
 */
public final class UpgradeDialogPresenter {
    public static final String TAG = "UpgradeInstallHintDialog";
    /** The newer version the upgrade check offered in this run; null while none. */
    public static PendingDialogInfo offer;

    private UpgradeDialogPresenter() {
    }

    public static void show(PendingDialogInfo info) {
        show(info, null);
    }

    /** False when the dialog does not show: no live page to show it over, or another prompt open. */
    public static boolean show(PendingDialogInfo info, AppUpgradeListener listener) {
        if (!info.enabled) {
            return false;
        }
        offer = info;
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (!(activity instanceof FragmentActivity) || !UpgradeInstallHintDialog.isActivityAlive(activity)
                || !UpgradeSession.start()) {
            return false;
        }
        String title = info.title != null ? info.title : activity.getString(R.string.upgrade_new_version, info.version);
        UpgradeInstallHintDialog.hostActivity = activity;
        UpgradeInstallHintDialog.hintInfo = new UpgradeStore.Record(title, info.content, info.version,
                System.currentTimeMillis(), info.versionCode);
        UpgradeInstallHintDialog.cancelCallback = new StoreUpgradeCallback(activity, listener);
        new UpgradeInstallHintDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        if (listener != null) {
            listener.onShow();
        }
        return true;
    }

    /**
     * Upgrade now opens the app store's listing of this app; closing ends the prompt. Either way the
     * prompt's listener hears the dismissal (whether the user chose to upgrade) and the end.
     */
    static final class StoreUpgradeCallback implements UpgradeCallback {
        private final Activity activity;
        private final AppUpgradeListener listener;

        StoreUpgradeCallback(Activity activity, AppUpgradeListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onAccept() {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
            finish(true);
        }

        @Override
        public void onReject() {
            UpgradeSession.release();
            finish(false);
        }

        private void finish(boolean upgraded) {
            if (listener != null) {
                listener.onDismiss(upgraded);
                listener.onComplete();
            }
        }
    }
}
