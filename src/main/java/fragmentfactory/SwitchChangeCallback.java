package fragmentfactory;

import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import pushsetting.PushEntryBuilder;
import switchmodel.SwitchItem;
import switchmodel.SwitchOption;

/** A switch of the new page changed: the server is told and the page follows its answer. */
public class SwitchChangeCallback {
    public final PushSettingsActivity activity;

    public SwitchChangeCallback(PushSettingsActivity activity) {
        this.activity = activity;
    }

    /** option is null for an on/off switch (value 1 or 0). */
    public void onSwitchChanged(SwitchItem item, int value, SwitchOption option) {
        PushEntryBuilder.updateSwitch(activity, item, value, option, null);
    }
}
