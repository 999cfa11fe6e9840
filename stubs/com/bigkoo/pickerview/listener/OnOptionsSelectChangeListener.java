// Stands in for Android-PickerView's listener (com.bigkoo.pickerview), which no registry serves:
// told the current row of each column whenever a wheel is turned.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
