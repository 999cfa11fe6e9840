package pushsetting;

import android.widget.Toast;

import com.kwai.kling.R;
import com.velbeno.plugin.setting.activity.PushSettingsActivity;

import java.util.List;
import java.util.Map;

import entrymodel.SettingEntry;
import fragmentfactory.SwitchChangeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ResponseMapper;
import newversion.NewSwitchItem;
import pushswitch.PushSwitchApi;
import service.ServiceLocator;
import switchentry.BinarySwitchEntry;
import switchentry.OptionSwitchEntry;
import switchmodel.SwitchItem;
import switchmodel.SwitchOption;
import util.NotificationHelper;

/**
 * Builds the new push settings page's switch rows, tells the server of a switch the user
 * changed, and reminds the user when notifications are off.
 */
public final class PushEntryBuilder {
    public static final PushEntryBuilder INSTANCE = new PushEntryBuilder();

    private PushEntryBuilder() {
    }

    /** While the app may not notify, says so: the switches then have no effect. */
    public static void checkNotificationPermission(PushSettingsActivity activity) {
        if (!NotificationHelper.areNotificationsEnabled(activity)) {
            Toast.makeText(activity, R.string.push_settings_notifications_off, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the item's row: an on/off row for a binary switch, else a row offering its options;
     * enabled false shows it dimmed; a change goes to the callback.
     */
    public static void addSwitchEntries(PushSettingsActivity activity, List<SettingEntry> entries, NewSwitchItem item,
            Map optionMaps, boolean child, int depth, int index, boolean enabled, boolean last, SwitchChangeCallback callback) {
        SwitchOption selected = item.mSelectedOption;
        if (selected != null && "binary".equals(selected.mType)) {
            BinarySwitchEntry entry = new BinarySwitchEntry(activity, item);
            entry.changeCallback = callback;
            entry.enabled = enabled;
            entries.add(entry);
        } else {
            OptionSwitchEntry entry = new OptionSwitchEntry(activity, item, optionMaps);
            entry.changeCallback = callback;
            entry.enabled = enabled;
            entries.add(entry);
        }
    }

    /**
     * Tells the server the switch's new value; when it takes it, the item takes the value (or
     * the picked option), then taken runs, and the page shows it; else the page shows the switch
     * as it was.
     */
    public static void updateSwitch(PushSettingsActivity activity, SwitchItem item, int value, SwitchOption option, Runnable taken) {
        ((PushSwitchApi) ServiceLocator.get(-672788063)).updateSwitch(item.mId, value)
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (option != null) {
                        if (option.mType == null && item.mSelectedOption != null) {
                            option.mType = item.mSelectedOption.mType;
                        }
                        item.mSelectedOption = option;
                    } else if (item.mSelectedOption != null) {
                        item.mSelectedOption.mValue = value;
                    }
                    if (taken != null) {
                        taken.run();
                    }
                    refresh(activity);
                }, error -> {
                    PushSettingLogger.log("update switch " + item.mId + " failed: " + error, 6);
                    Toast.makeText(activity, R.string.push_settings_update_failed, Toast.LENGTH_SHORT).show();
                    refresh(activity);
                });
    }

    private static void refresh(PushSettingsActivity activity) {
        if (activity.isNewVersion) {
            activity.showNewVersionFragment(activity.getNewVersionData(), false, false);
        } else {
            activity.showPushSettings(activity.switchConfig, false);
        }
    }
}
