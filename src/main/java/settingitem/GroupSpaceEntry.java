package settingitem;

import android.view.View;

import com.kwai.kling.R;

import entrymodel.SettingEntry;

/** The space between two groups of the new push settings page (dimmed while notifications are off). */
public class GroupSpaceEntry extends SettingEntry {
    public final boolean notificationEnabled;

    public GroupSpaceEntry(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    @Override
    public void bind(View row) {
        row.setAlpha(notificationEnabled ? 1f : 0.5f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_group_space;
    }
}
