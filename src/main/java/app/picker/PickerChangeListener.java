package app.picker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public final class PickerChangeListener implements OnOptionsSelectChangeListener {
    public final OptionsPicker picker;

    @Override
    public final void onOptionsSelectChanged(int i, int i2, int i3) {
        OptionsPicker picker = this.picker;
        if (i != picker.selectedOption1) {
            picker.pickerView.setSelectOptions(i, 0, 0);
            picker.selectedOption1 = i;
        }
        if (i2 != picker.selectedOption2) {
            picker.pickerView.setSelectOptions(i, i2, 0);
            picker.selectedOption2 = i2;
        }
    }

    public PickerChangeListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
