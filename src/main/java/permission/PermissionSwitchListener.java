package permission;

import android.app.Activity;

import com.kwai.library.widget.button.SlipSwitchButton;

/** The notification permission row's switch: a touch runs the callback (the system's notification settings). */
public class PermissionSwitchListener implements SlipSwitchButton.OnSwitchChangeListener {
    public final Activity activity;
    public Runnable callback;

    public PermissionSwitchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SlipSwitchButton view, boolean switchIsOn, boolean byTouch) {
        if (byTouch && callback != null) {
            callback.run();
        }
    }
}
