/*
 * Records the province and city rows on every wheel change, before any submit; the third wheel's
 * row is ignored.
 */
package citypicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

import datepicker.PickerHolder;

/** Keeps the holder's chosen rows as the wheels turn. */
public class SelectionChangeHandler implements OnOptionsSelectChangeListener {
    public final PickerHolder holder;

    public SelectionChangeHandler(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        holder.provinceIndex = options1;
        holder.cityIndex = options2;
    }
}
