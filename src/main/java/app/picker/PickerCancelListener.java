package app.picker;

import ka.c_2;

public final class PickerCancelListener implements c_2 {
    public final OptionsPicker picker;

    @Override
    public final void a(Object obj) {
        OptionsPicker picker = this.picker;
        if (!picker.submitted)
            picker.listener.onCancel();
        picker.submitted = false;
    }

    public PickerCancelListener(OptionsPicker optionsPicker) {
        this.picker = optionsPicker;
    }
}
