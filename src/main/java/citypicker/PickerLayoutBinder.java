/*
 * Expects the custom bar view to be a ViewGroup whose first three children are TextViews: cancel,
 * title, submit.
 */
package citypicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import datepicker.PickerHolder;

/** Binds the city picker's title bar (cancel, title, submit): the holder's title and styling. */
public class PickerLayoutBinder implements CustomListener {
    public final PickerHolder holder;

    public PickerLayoutBinder(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void customLayout(View v) {
        // Another layout fails these casts with ClassCastException.
        ViewGroup bar = (ViewGroup) v;
        TextView cancel = (TextView) bar.getChildAt(0);
        TextView title = (TextView) bar.getChildAt(1);
        TextView submit = (TextView) bar.getChildAt(2);
        // Without a holder title the layout's own title text stays.
        if (holder.title != null) {
            title.setText(holder.title);
        }
        // The updater runs last and may override the title just set.
        if (holder.viewUpdater != null) {
            holder.viewUpdater.updateViews(cancel, title, submit);
        }
    }
}
