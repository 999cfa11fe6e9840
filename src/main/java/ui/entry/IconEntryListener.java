/*
 * Receives the model of an icon entry that was clicked.
 */
package ui.entry;

import org.jetbrains.annotations.NotNull;

public interface IconEntryListener {

    void onIconEntryClick(@NotNull IconEntryModel model);

}
