package datepicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * One date or time picker: its settings (style, title, the time it first shows, the columns it
 * shows), the picker view once built, and who hears the choice or the cancel.
 */
public class TimePickerHolder {
    /** 1 light, 2 dark. */
    public int style = 1;
    public String title;
    public Calendar date;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] displayFields = {true, true, true, false, false, false};
    public OnTimeSelectListener listener;
    public boolean cyclic;
    public boolean finishEnabled = true;
    /** Where the picker is laid; null: the activity's window. */
    public ViewGroup container;
    public boolean dialogStyle;
    public TimePickerView pickerView;
    private boolean selected;

    public void setStyle(int style) {
        this.style = style;
    }

    /** Builds the picker view for the activity, offering times from start to end (null: no bound). */
    public void build(Activity activity, Window window, Calendar start, Calendar end) {
        PickerOptions options = new PickerOptions();
        options.context = activity;
        options.textContentTitle = title;
        options.type = displayFields;
        options.date = date;
        options.startDate = start;
        options.endDate = end;
        options.isDialog = dialogStyle;
        options.decorView = container != null ? container : (ViewGroup) window.getDecorView();
        options.cyclic1 = options.cyclic2 = options.cyclic3 = cyclic;
        if (style == 2) {
            // the dark panel's words are light
            options.textColorTitle = options.textColorCenter = 0xFFFFFFFF;
        }
        options.timeSelectListener = (chosen, v) -> {
            selected = true;
            if (listener != null) {
                listener.onTimeSelect(chosen, v);
            }
        };
        pickerView = new TimePickerView(options);
        if (style == 2) {
            pickerView.contentContainer.setBackgroundColor(0xFF2A2A2A);
        }
        pickerView.setOnDismissListener(o -> {
            if (!selected && listener != null) {
                listener.onCancel();
            }
            selected = false;
        });
    }

    public interface OnTimeSelectListener {
        void onCancel();

        void onTimeSelect(Date date, View view);
    }
}
