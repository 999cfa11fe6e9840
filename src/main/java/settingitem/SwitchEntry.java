/*
 * Shows one settings row with an on/off switch from the entry's public fields, and builds such
 * entries through the nested Builder, which fills a single entry in place. bind hides the icon,
 * note and description when they are unset, applies the stored switch state before attaching the
 * listener, and dims the whole row when the entry is disabled.
 */
package settingitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.button.SlipSwitchButton;

import entrymodel.SettingEntry;

/**
 * A row with an on/off switch: its icon, title, a note beside the title and a description under
 * it; a change of the switch goes to its listener.
 */
public class SwitchEntry extends SettingEntry {
    public int iconRes;
    public CharSequence title;
    public CharSequence titleNote;
    public CharSequence description;
    public int descriptionIconRes;
    public boolean checked;
    public SlipSwitchButton.OnSwitchChangeListener switchListener;

    @Override
    public void bind(View row) {
        ImageView icon = row.findViewById(R.id.push_setting_icon);
        // An iconRes of 0 means no icon, so the view is hidden and no image is set.
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        ((TextView) row.findViewById(R.id.push_setting_title)).setText(title);
        TextView note = row.findViewById(R.id.push_setting_title_note);
        note.setText(titleNote);
        // Only null hides the note; an empty string still leaves it visible.
        note.setVisibility(titleNote != null ? View.VISIBLE : View.GONE);
        TextView descriptionView = row.findViewById(R.id.push_setting_description);
        descriptionView.setText(description);
        descriptionView.setVisibility(description != null ? View.VISIBLE : View.GONE);
        // A descriptionIconRes of 0 puts no drawable at the start of the description.
        descriptionView.setCompoundDrawablesRelativeWithIntrinsicBounds(descriptionIconRes, 0, 0, 0);
        SlipSwitchButton switchButton = row.findViewById(R.id.push_setting_switch);
        // The listener is cleared while the stored state is applied, so that change is not passed
        // to switchListener; it is attached again right after.
        switchButton.setOnSwitchChangeListener2(null);
        switchButton.setSwitch(checked);
        switchButton.setOnSwitchChangeListener2(switchListener);
        switchButton.setEnabled(enabled);
        // enabled comes from SettingEntry; a disabled row is drawn at half opacity.
        row.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_switch_item;
    }

    public static class Builder {
        /**
         * build hands out this same object, so setter calls made after build still change the
         * built entry.
         */
        public final SwitchEntry entry = new SwitchEntry();

        public Builder setContent(int iconRes, CharSequence title, CharSequence titleNote, CharSequence description, int descriptionIconRes) {
            entry.iconRes = iconRes;
            entry.title = title;
            entry.titleNote = titleNote;
            entry.description = description;
            entry.descriptionIconRes = descriptionIconRes;
            return this;
        }

        public Builder setSwitchListener(SlipSwitchButton.OnSwitchChangeListener listener) {
            entry.switchListener = listener;
            return this;
        }

        public Builder setChecked(boolean checked) {
            entry.checked = checked;
            return this;
        }

        public SwitchEntry build() {
            return entry;
        }
    }
}
