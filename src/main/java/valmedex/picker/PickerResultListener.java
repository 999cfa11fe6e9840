/*
 * Callback contract for picker outcomes. A non-null item is passed both when an item is picked and
 * when the pick is cancelled.
 */
package valmedex.picker;

import app.valmedex.picker.ValmeDexPickerResultItem;

import org.jetbrains.annotations.NotNull;

public interface PickerResultListener {
    void onPicked(@NotNull ValmeDexPickerResultItem item);

    void onCancelled(@NotNull ValmeDexPickerResultItem item);
}
