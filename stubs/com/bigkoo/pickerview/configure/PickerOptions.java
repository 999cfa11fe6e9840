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
    /** The title's colour. */
    public int textColorTitle = 0xFF000000;
    /** The fork's custom layout and who binds it (see OptionsPickerView). */
    public int layoutRes;
    public com.bigkoo.pickerview.listener.CustomListener customListener;
    /** Wheel text colours (chosen row, other rows), the divider colour, the mask colour. */
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0x60000000;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int x_offset_one;
    public int x_offset_two;
    public int x_offset_three;
    public float lineSpacingMultiplier = 1.6F;
    /** Whether the later wheels keep their rows when an earlier wheel turns. */
    public boolean isRestoreItem;
    /** Text sizes in px of the wheels and of the cancel / submit views; 0 keeps the default. */
    public int textSizeContent;
    public int textSizeSubmitCancel;
    /** The time picker's listener, its shown columns (year, month, day, hour, minute, second),
     * the time it first shows and the range it offers (null: no bound). */
    public com.bigkoo.pickerview.listener.OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public java.util.Calendar date;
    public java.util.Calendar startDate;
    public java.util.Calendar endDate;
}
