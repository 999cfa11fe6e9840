/*
 * Click handler for a multi-select list of debug options that keeps the activity's selectedOptions
 * list in step with each entry's check state. A click flips the entry model's selected flag and
 * the entry_checkout view's selected state, then either adds the option to the list or removes it.
 * Options are matched by mName through StringUtils2.equals, not by object, so two different
 * NamedValue objects with the same name count as one. For example, selecting an option named A
 * while the list already holds an A leaves the list unchanged.
 */
package app.testconfig;

import util.StringUtils2;

import android.view.View;

import app.model5.NamedValue;
import com.kwai.framework.testconfig.ui.DebugOptionMultiSelectActivity;
import com.kwai.kling.R;

import ui.entry.IconEntryModel;
import ui.entry.core.EntryClickHandler;

import java.util.List;

public final class MultiSelectClickHandler implements EntryClickHandler {
    
    public final DebugOptionMultiSelectActivity activity;

    public MultiSelectClickHandler(DebugOptionMultiSelectActivity debugOptionMultiSelectActivity) {
        activity = debugOptionMultiSelectActivity;
    }

    @Override // ui.entry.core.EntryClickHandler
    public final void onClick(IconEntryModel iconEntryModel, NamedValue namedValue, View view) {
        // The model flag is flipped first so both branches below, and the check mark, see the new
        // state.
        iconEntryModel.selected = !iconEntryModel.selected;
        view.findViewById(R.id.entry_checkout).setSelected(iconEntryModel.selected);
        if (iconEntryModel.selected) {
            // Add the option only if no option with the same name is selected yet.
            boolean absent = true;
            for (int i = 0; i < activity.selectedOptions.size(); i++) {
                if (StringUtils2.equals(activity.selectedOptions.get(i).mName, namedValue.mName)) {
                    absent = false;
                    break;
                }
            }
            if (absent) {
                activity.selectedOptions.add(namedValue);
            }
            return;
        }
        // Deselect path: only the first selected option whose name matches is removed; the loop
        // stops there.
        for (int i = 0; i < activity.selectedOptions.size(); i++) {
            if (StringUtils2.equals(activity.selectedOptions.get(i).mName, namedValue.mName)) {
                List<NamedValue> selected = activity.selectedOptions;
                // Removal goes through remove(Object) on the matched element rather than its
                // index.
                selected.remove(selected.get(i));
                break;
            }
        }
    }
}
