package citypicker;

import com.bigkoo.pickerview.listener.OnDismissListener;

import datepicker.PickerHolder;

/** The city picker closed: without a chosen city that is a cancel. */
public class PickerDismissHandler implements OnDismissListener {
    public final PickerHolder holder;

    public PickerDismissHandler(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(Object o) {
        if (!holder.selected && holder.listener != null) {
            holder.listener.onCancel();
        }
        holder.selected = false;
    }
}
