// Stands in for the wheel view library of Android-PickerView (com.contrarywind), which no
// registry serves: told the row a wheel stops on after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
