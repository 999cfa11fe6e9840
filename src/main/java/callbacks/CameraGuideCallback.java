package callbacks;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.quararo.post.bridge.OfflinePackageHandler;

import popup.dialog.DialogViewCallback;
import prefs.AccountPrefs;

/**
 * Positive button of the camera permission guide: remembers that the guide was agreed to, so it is
 * skipped later, and asks for the camera permission.
 */
public final class CameraGuideCallback implements DialogViewCallback {
    public final Activity activity;

    public CameraGuideCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        AccountPrefs.preferences.edit().putBoolean("camera_permission_guide_show", true).apply();
        OfflinePackageHandler.showCameraGuide(activity);
    }
}
