/*
 * Forwards a click to the holder's action listener as onPrevious, and does nothing when options
 * has no listener set.
 */
package datepicker;

import android.view.View;

public final class PrevClickListener implements View.OnClickListener {
    public final PickerHolder holder;

    @Override
    public final void onClick(View v) {
        if (this.holder.options.getActionListener() != null) {
            this.holder.options.getActionListener().onPrevious();
        }
    }

    public PrevClickListener(PickerHolder pickerHolder) {
        this.holder = pickerHolder;
    }
}
