/*
 * Notified when an entry view's checked state changes, with the new value.
 */
package ui.entry;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface EntryCheckListener {
    void onViewCheckedChange(@NotNull View entryView, boolean checked);
}
