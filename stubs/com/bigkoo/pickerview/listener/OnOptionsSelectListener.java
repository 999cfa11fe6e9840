// Stands in for Android-PickerView's listener (com.bigkoo.pickerview), which no registry serves:
// told the chosen row of each column when the picker's submit button is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
