package settingitem;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;

import entrymodel.SettingEntry;

/** A group's title on the new push settings page, bold when the server says so, dimmed while notifications are off. */
public class GroupTitleEntry extends SettingEntry {
    public final String title;
    public final boolean notificationEnabled;
    public final boolean bold;

    public GroupTitleEntry(String title, boolean notificationEnabled, boolean bold) {
        this.title = title;
        this.notificationEnabled = notificationEnabled;
        this.bold = bold;
    }

    @Override
    public void bind(View row) {
        TextView titleView = row.findViewById(R.id.push_setting_group_title);
        titleView.setText(title);
        titleView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        row.setAlpha(notificationEnabled ? 1f : 0.5f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_group_title;
    }
}
