package pushsetting;

import android.view.View;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import java.util.List;

import action.OpenNotificationSettingsAction;
import newversion.NewPushSwitchResponse;
import newversion.NewSwitchOption;
import switchmodel.SwitchItem;

/**
 * A tap on a choice of the quick setting (the view's tag is its index): while notifications are
 * off it leads to the system's notification settings; otherwise the choice becomes the quick
 * setting's option, through the server.
 */
public class QuickSettingsClickListener implements View.OnClickListener {
    public final boolean notificationEnabled;
    public final PushSettingsActivity activity;
    public final List<NewSwitchOption> options;

    public QuickSettingsClickListener(boolean notificationEnabled, PushSettingsActivity activity, List<NewSwitchOption> options) {
        this.notificationEnabled = notificationEnabled;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        if (!notificationEnabled) {
            new OpenNotificationSettingsAction(activity).run();
            return;
        }
        NewSwitchOption picked = options.get((Integer) view.getTag());
        NewPushSwitchResponse data = activity.getNewVersionData();
        if (picked.selected || data == null || data.quickSettings == null) {
            return;
        }
        SwitchItem quickSwitch = new SwitchItem();
        quickSwitch.mId = data.quickSettings.switchId;
        PushEntryBuilder.updateSwitch(activity, quickSwitch, picked.mValue, picked, () -> {
            for (NewSwitchOption option : options) {
                option.selected = option == picked;
            }
        });
    }
}
