/*
 * Runs on submit with the chosen wheel rows; the third wheel's row is ignored.
 */
package citypicker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import datepicker.PickerHolder;

/** Submit on the city picker: tells the holder's listener the chosen city and its province. */
public class CitySelectHandler implements OnOptionsSelectListener {
    public final PickerHolder holder;

    public CitySelectHandler(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options2 indexes the city list of the province at options1; e.g. rows (1, 2) give the
        // second province's third city.
        PickerHolder.Region province = holder.provinces.get(options1);
        PickerHolder.Region city = holder.cities.get(options1).get(options2);
        // Marks a choice so PickerDismissHandler reports no cancel while this stays set.
        holder.selected = true;
        if (holder.listener != null) {
            holder.listener.onCitySelected(city.code, holder.getDisplayName(province.name),
                    holder.getDisplayName(city.name));
        }
    }
}
