package presenter;

import com.kwai.kling.R;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.NotificationHelper;

/** Shows on the notification permission row whether the app may notify now. */
public class PermissionEntryPresenter extends PresenterV2 {
    @Override
    public void onBind() {
        SlipSwitchButton switchButton = getRootView().findViewById(R.id.push_setting_switch);
        switchButton.setChecked(NotificationHelper.areNotificationsEnabled(getContext()), false, false);
    }
}
