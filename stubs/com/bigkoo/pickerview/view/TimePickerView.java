// Stands in for the time picker of Android-PickerView (com.bigkoo.pickerview), which no registry
// serves: wheels of year, month, day, hour, minute and second (those the options' type shows)
// under the base picker's title bar; the submit view (id "finish") tells the time listener the
// chosen time, kept within the options' range, and the picker closes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int firstYear;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        Context context = options.context;
        submitView.setId(context.getResources().getIdentifier("finish", "id", context.getPackageName()));
        firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            List<Integer> values = new ArrayList<>();
            for (int value = ranges[i][0]; value <= ranges[i][1]; value++) {
                values.add(value);
            }
            wheels[i] = new WheelView(context);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            wheels[i].setTextColor(options.textColorCenter);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(row);
        setDate(options.date);
        submitView.setOnClickListener(v -> {
            if (mPickerOptions.timeSelectListener != null) {
                mPickerOptions.timeSelectListener.onTimeSelect(getSelectedTime().getTime(), v);
            }
            dismiss();
        });
    }

    /** Turns the wheels to the time; null: now. */
    public void setDate(Calendar date) {
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        // A time outside the range shows the range's start, as the library's picker does.
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null
                && (this.date.before(mPickerOptions.startDate) || this.date.after(mPickerOptions.endDate))) {
            this.date = (Calendar) mPickerOptions.startDate.clone();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int value = this.date.get(FIELDS[i]);
            // The month field counts from 0, as its wheel's rows do.
            wheels[i].setCurrentItem(i == 0 ? value - firstYear : i == 2 ? value - 1 : value);
        }
    }

    /** The time the shown wheels give (hidden ones keep the set time's), within the range. */
    public Calendar getSelectedTime() {
        Calendar time = (Calendar) date.clone();
        time.set(Calendar.MILLISECOND, 0);
        // The day is set last, once year and month are, and kept within that month.
        int day = time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickerOptions.type[i]) {
                int item = wheels[i].getCurrentItem();
                int value = i == 0 ? item + firstYear : i == 1 || i == 2 ? item + 1 : item;
                if (i == 2) {
                    day = value;
                } else {
                    time.set(FIELDS[i], i == 1 ? value - 1 : value);
                }
            }
        }
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.startDate != null && time.before(mPickerOptions.startDate)) {
            return (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && time.after(mPickerOptions.endDate)) {
            return (Calendar) mPickerOptions.endDate.clone();
        }
        return time;
    }
}
