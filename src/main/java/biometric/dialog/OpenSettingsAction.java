/*
 * A dialog button callback that opens the system Settings screen: onAction ignores the dialog and
 * the clicked view and starts an ACTION_SETTINGS intent from the activity captured at
 * construction.
 */
package biometric.dialog;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class OpenSettingsAction implements DialogViewCallback {

    public final Activity mActivity;

    public OpenSettingsAction(Activity activity) {
        mActivity = activity;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        mActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
