package settingitem;

import android.view.View;

import com.kwai.kling.R;

import entrymodel.SettingEntry;

/** A thin line between two groups of switches. */
public class DividerEntry extends SettingEntry {
    @Override
    public void bind(View row) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_divider;
    }
}
