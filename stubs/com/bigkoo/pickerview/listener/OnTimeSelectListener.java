// Stands in for Android-PickerView's listener (com.bigkoo.pickerview), which no registry serves:
// told the time chosen when the time picker's submit view is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
