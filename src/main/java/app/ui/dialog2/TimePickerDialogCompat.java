/*
 * TimePickerDialog subclass exposing the two standard constructors unchanged and overriding onStop
 * only to call through to the superclass.
 */
package app.ui.dialog2;

import android.app.TimePickerDialog;
import android.content.Context;

public class TimePickerDialogCompat extends TimePickerDialog {
    
    /**
     * The override adds no behavior beyond the superclass call.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
    
    /**
     * themeResId picks the dialog theme; is24HourView selects a 24-hour or AM/PM picker.
     */
    public TimePickerDialogCompat(Context context, int themeResId, OnTimeSetListener onTimeSetListener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, onTimeSetListener, hourOfDay, minute, is24HourView);
    }
    
    /**
     * Without a theme id the dialog uses the theme that comes from the given context.
     */
    public TimePickerDialogCompat(Context context, OnTimeSetListener onTimeSetListener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, onTimeSetListener, hourOfDay, minute, is24HourView);
    }
}
