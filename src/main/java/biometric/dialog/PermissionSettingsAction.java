/*
 * A dialog button callback that sends the user to a permission settings screen, started from the
 * activity captured at construction.
 */
package biometric.dialog;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.middleware.facerecognition.utils.PermissionSettingsUtils;
import com.velbeno.utility.RomUtils;

import popup.dialog.DialogViewCallback;

public final class PermissionSettingsAction implements DialogViewCallback {

    public final Activity mActivity;

    public PermissionSettingsAction(Activity activity) {
        mActivity = activity;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        Activity activity = mActivity;
        // Custom ROMs get their ROM-specific permission page and other devices get the app's own
        // permission settings; any exception from either call is printed and swallowed, so the
        // dialog callback never throws.
        try {
            if (RomUtils.isCustomRom()) {
                PermissionSettingsUtils.openRomPermissionSettings(activity);
            } else {
                PermissionSettingsUtils.openAppPermissionSettings(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
