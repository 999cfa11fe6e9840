// Stands in for Android-PickerView's custom-layout listener (com.bigkoo.pickerview), which no
// registry serves: told of the picker's own panel once it is made, to bind its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
