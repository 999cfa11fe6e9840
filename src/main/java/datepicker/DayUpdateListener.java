/*
 * Rebuilds the picker's day wheel whenever a month position is selected, choosing the day range
 * from the picker's min and max year, month and day bounds. It then notifies the picker's change
 * listener if one is set. It keeps the picker and two lists of month numbers, as strings, which
 * updateDayAdapter uses to pick month lengths.
 */
package datepicker;

import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

public class DayUpdateListener implements OnItemSelectedListener {
    public final DatePicker picker;
    public final List<String> monthsWith31Days;
    public final List<String> monthsWith30Days;

    @Override
    public void onItemSelected(int position) {
        // Position 0 is the first listed month; when the range's years match or year is minYear,
        // the listed months start at minMonth, e.g. minMonth 4 and position 2 give month 6.
        int month = position + 1;
        if (this.picker.minYear == this.picker.maxYear) {
            int size = (month + this.picker.minMonth) - 1;
            // minDay is the lower bound only in the first month and maxDay the upper bound only in
            // the last; other months span 1 to 31, which updateDayAdapter caps.
            if (this.picker.minMonth == this.picker.maxMonth) {
                this.picker.updateDayAdapter(this.picker.year, size, this.picker.minDay, this.picker.maxDay, this.monthsWith31Days, this.monthsWith30Days);
            } else if (this.picker.minMonth == size) {
                this.picker.updateDayAdapter(this.picker.year, size, this.picker.minDay, 31, this.monthsWith31Days, this.monthsWith30Days);
            } else if (this.picker.maxMonth == size) {
                this.picker.updateDayAdapter(this.picker.year, size, 1, this.picker.maxDay, this.monthsWith31Days, this.monthsWith30Days);
            } else {
                this.picker.updateDayAdapter(this.picker.year, size, 1, 31, this.monthsWith31Days, this.monthsWith30Days);
            }
        } else if (this.picker.year == this.picker.minYear) {
            int size2 = (month + this.picker.minMonth) - 1;
            if (size2 == this.picker.minMonth) {
                this.picker.updateDayAdapter(this.picker.year, size2, this.picker.minDay, 31, this.monthsWith31Days, this.monthsWith30Days);
            } else {
                this.picker.updateDayAdapter(this.picker.year, size2, 1, 31, this.monthsWith31Days, this.monthsWith30Days);
            }
        } else if (this.picker.year == this.picker.maxYear) {
            // Here the month compared with maxMonth is position + 1, while the month passed on is
            // read from the month wheel.
            if (month == this.picker.maxMonth) {
                this.picker.updateDayAdapter(this.picker.year, this.picker.monthWheel.getCurrentItem() + 1, 1, this.picker.maxDay, this.monthsWith31Days, this.monthsWith30Days);
            } else {
                this.picker.updateDayAdapter(this.picker.year, this.picker.monthWheel.getCurrentItem() + 1, 1, 31, this.monthsWith31Days, this.monthsWith30Days);
            }
        } else {
            this.picker.updateDayAdapter(this.picker.year, month, 1, 31, this.monthsWith31Days, this.monthsWith30Days);
        }
        if (this.picker.changeListener != null) {
            this.picker.changeListener.onDateChanged();
        }
    }

    public DayUpdateListener(DatePicker datePicker, List<String> list, List<String> list2) {
        this.picker = datePicker;
        this.monthsWith31Days = list;
        this.monthsWith30Days = list2;
    }
}
