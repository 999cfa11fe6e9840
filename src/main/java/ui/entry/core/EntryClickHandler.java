package ui.entry.core;

import android.view.View;

import app.model5.NamedValue;
import ui.entry.IconEntryModel;

/**
 * Handles a click on an icon entry: its model, the value it carries and the clicked row view.
 */
public interface EntryClickHandler {
    void onClick(IconEntryModel model, NamedValue value, View view);
}
