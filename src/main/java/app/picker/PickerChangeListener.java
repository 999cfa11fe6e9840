/*
 * Scroll handler for OptionsPicker that resets the deeper columns when a higher one changes and
 * records the new first and second indices.
 */
package app.picker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public final class PickerChangeListener implements OnOptionsSelectChangeListener {
    public final OptionsPicker picker;

    @Override
    public final void onOptionsSelectChanged(int options1, int options2, int options3) {
        OptionsPicker picker = this.picker;
        // Example: stored (2, 1) and event (3, 1, x) set the wheels to (3, 0, 0); option2 still
        // equals 1, so there is no second call.
        if (options1 != picker.selectedOption1) {
            picker.pickerView.setSelectOptions(options1, 0, 0);
            picker.selectedOption1 = options1;
        }
        if (options2 != picker.selectedOption2) {
            picker.pickerView.setSelectOptions(options1, options2, 0);
            picker.selectedOption2 = options2;
        }
    }

    public PickerChangeListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
