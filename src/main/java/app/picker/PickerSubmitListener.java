package app.picker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class PickerSubmitListener implements OnOptionsSelectListener {
    public final OptionsPicker picker;

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        OptionsPicker picker = this.picker;
        // Set before the callback so the cancel listener, which checks this flag, skips onCancel
        // for the same close.
        picker.submitted = true;
        picker.listener.onOptionsSelected(i, i2, i3);
    }

    public PickerSubmitListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
