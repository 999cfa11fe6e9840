/*
 * A settings row for a push switch with several options. bind fills the row from the item, and
 * options() takes the list in optionMaps keyed by the chosen option's type. onClick offers those
 * options in a single-choice dialog. A pick that differs from the current value goes to
 * changeCallback if one is set, otherwise to a PushOptionChangedEvent. The entry never changes
 * item itself, so the value shown follows whatever updates the item before the next bind.
 */
package switchentry;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import entrymodel.SettingEntry;
import event.PushOptionChangedEvent;
import fragmentfactory.SwitchChangeCallback;
import switchmodel.SwitchItem;
import switchmodel.SwitchOption;

/**
 * A push switch with several options: its name, description and the option now chosen; a tap
 * offers the options of its group (the chosen option's type) and a pick tells the page
 * (PushOptionChangedEvent).
 */
public class OptionSwitchEntry extends SettingEntry {
    public final Activity activity;
    public final SwitchItem item;
    public final Map<String, ? extends List<? extends SwitchOption>> optionMaps;
    /** Told of a pick instead of the page's event, on the new page. */
    public SwitchChangeCallback changeCallback;

    public OptionSwitchEntry(Activity activity, SwitchItem item, Map<String, ? extends List<? extends SwitchOption>> optionMaps) {
        this.activity = activity;
        this.item = item;
        this.optionMaps = optionMaps;
    }

    /** The options the switch can take: those of its chosen option's group. */
    public List<? extends SwitchOption> options() {
        SwitchOption selected = item.mSelectedOption;
        // With a chosen option of type "binary", this is optionMaps.get("binary"); no choice, no
        // map or an unknown type all give an empty list.
        List<? extends SwitchOption> options = selected == null || optionMaps == null ? null : optionMaps.get(selected.mType);
        return options != null ? options : Collections.<SwitchOption>emptyList();
    }

    @Override
    public void bind(View row) {
        ((TextView) row.findViewById(R.id.push_setting_title)).setText(item.mName);
        TextView description = row.findViewById(R.id.push_setting_description);
        description.setText(item.mDescription);
        // The description line is hidden when the text is null or empty.
        description.setVisibility(item.mDescription != null && !item.mDescription.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) row.findViewById(R.id.push_setting_option_value)).setText(item.mSelectedOption != null ? item.mSelectedOption.mName : "");
        // A disabled row is drawn at half opacity, and onClick ignores it.
        row.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        List<? extends SwitchOption> options = options();
        if (!enabled || options.isEmpty()) {
            return;
        }
        CharSequence[] names = new CharSequence[options.size()];
        // -1 leaves no item checked when the current value matches no option; options are compared
        // by mValue, and the last match wins.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).mName;
            if (item.mSelectedOption != null && options.get(i).mValue == item.mSelectedOption.mValue) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(item.mName)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // The dialog is dismissed first, so it closes even when the pick changes
                    // nothing.
                    dialog.dismiss();
                    // Picking the current value reports nothing: with the current value 1,
                    // choosing the option whose value is 1 does nothing, while with no chosen
                    // option any pick is reported.
                    if (item.mSelectedOption == null || options.get(which).mValue != item.mSelectedOption.mValue) {
                        if (changeCallback != null) {
                            // The callback receives both the new value and its option, and takes
                            // the place of the page event.
                            changeCallback.onSwitchChanged(item, options.get(which).mValue, options.get(which));
                        } else {
                            RxBus.INSTANCE.post(new PushOptionChangedEvent(item, options.get(which)));
                        }
                    }
                })
                .show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_setting_option_item;
    }
}
