/*
 * On confirm it sets OptionsPicker.submitted before passing the three indices to the
 * SelectionListener, so a later dismiss handled by PickerCancelListener does not report onCancel.
 */
package app.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class PickerSubmitListener implements OnOptionsSelectListener {
    public final OptionsPicker picker;

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        OptionsPicker picker = this.picker;
        picker.submitted = true;
        picker.listener.onOptionsSelected(options1, options2, options3);
    }

    public PickerSubmitListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
