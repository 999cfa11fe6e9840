/*
 * Click handler for a single-choice debug option list: a click marks the entry and its
 * entry_checkout view as selected, records the option on the activity, and closes the activity.
 */
package app.testconfig;

import android.view.View;

import app.model5.NamedValue;
import com.kwai.framework.testconfig.ui.DebugOptionSelectActivity;
import com.kwai.kling.R;

import ui.entry.IconEntryModel;
import ui.entry.core.EntryClickHandler;

public final class SingleSelectClickHandler implements EntryClickHandler {
    
    public final DebugOptionSelectActivity activity;

    public SingleSelectClickHandler(DebugOptionSelectActivity debugOptionSelectActivity) {
        activity = debugOptionSelectActivity;
    }

    @Override // ui.entry.core.EntryClickHandler
    public final void onClick(IconEntryModel iconEntryModel, NamedValue namedValue, View view) {
        iconEntryModel.selected = true;
        view.findViewById(R.id.entry_checkout).setSelected(true);
        // The choice is stored before finish() so the activity already holds it when it closes; a
        // click never clears a selection, because selected is always set to true here.
        activity.selectedOption = namedValue;
        activity.finish();
    }
}
