package settingitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;

import java.util.ArrayList;
import java.util.List;

import entrymodel.SettingEntry;

/**
 * The quick setting row of the new push settings page: its choices side by side, the highlighted
 * one marked; a tap on a choice goes to clickListener with the choice's index as the view's tag.
 */
public class QuickSettingsEntry extends SettingEntry {
    public final OptionGroup optionGroup = new OptionGroup();
    public View.OnClickListener clickListener;
    public boolean notificationEnabled;

    /** The choices shown in the row. */
    public static class OptionGroup {
        private final List<QuickOptionItem> options = new ArrayList<>();

        public List<QuickOptionItem> getOptions() {
            return options;
        }
    }

    @Override
    public void bind(View row) {
        ViewGroup container = row.findViewById(R.id.push_setting_quick_options);
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(row.getContext());
        List<QuickOptionItem> options = optionGroup.getOptions();
        for (int i = 0; i < options.size(); i++) {
            QuickOptionItem item = options.get(i);
            View optionView = inflater.inflate(R.layout.push_setting_quick_option, container, false);
            ((ImageView) optionView.findViewById(R.id.push_setting_quick_option_icon)).setImageResource(item.iconRes);
            TextView name = optionView.findViewById(R.id.push_setting_quick_option_name);
            name.setText(item.highlighted ? item.selectedName : item.name);
            optionView.setSelected(item.highlighted);
            optionView.setTag(i);
            optionView.setOnClickListener(clickListener);
            container.addView(optionView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_quick_settings;
    }

    public static class Factory {
        /** Collects the row's choices and listener before it is added to the page. */
        public static class Builder {
            public final QuickSettingsEntry entry = new QuickSettingsEntry();
        }
    }
}
