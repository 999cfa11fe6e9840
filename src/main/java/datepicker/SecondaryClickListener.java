/*
 * Calls onPrevious on the TimePickerHolder options' action listener when a click arrives, and does
 * nothing if that listener is null.
 */
package datepicker;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final TimePickerHolder holder;

    @Override
    public final void onClick(View v) {
        if (this.holder.options.getActionListener() != null) {
            this.holder.options.getActionListener().onPrevious();
        }
    }

    public SecondaryClickListener(TimePickerHolder timePickerHolder) {
        this.holder = timePickerHolder;
    }
}
