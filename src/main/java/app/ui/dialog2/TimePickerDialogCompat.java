package app.ui.dialog2;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Subclass of the platform time picker dialog. Both constructors pass every argument unchanged to
 * the matching superclass constructor.
 */
public class TimePickerDialogCompat extends TimePickerDialog {
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    public TimePickerDialogCompat(Context context, int i, OnTimeSetListener onTimeSetListener, int i2, int i3, boolean z) {
        super(context, i, onTimeSetListener, i2, i3, z);
    }
    
    public TimePickerDialogCompat(Context context, OnTimeSetListener onTimeSetListener, int i, int i2, boolean z) {
        super(context, onTimeSetListener, i, i2, z);
    }
}
