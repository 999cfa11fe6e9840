// Stands in for Android-PickerView's options holder (com.bigkoo.pickerview), which no registry
// serves: what the builder sets, read by the picker view it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    /** The rows first chosen in the three columns. */
    public int option1;
    public int option2;
    public int option3;
    /** Where the picker is laid (when it is not a dialog). */
    public ViewGroup decorView;
    public boolean isDialog;
    public boolean cancelable = true;
    public String textContentTitle;
}
