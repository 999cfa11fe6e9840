/*
 * Handles OptionsPicker dismissals: it reports onCancel only when no submit came first, then
 * clears submitted so the next showing starts fresh.
 */
package app.picker;

import com.bigkoo.pickerview.listener.OnDismissListener;

public final class PickerCancelListener implements OnDismissListener {
    public final OptionsPicker picker;

    @Override
    public final void onDismiss(Object obj) {
        OptionsPicker picker = this.picker;
        if (!picker.submitted)
            picker.listener.onCancel();
        picker.submitted = false;
    }

    public PickerCancelListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
