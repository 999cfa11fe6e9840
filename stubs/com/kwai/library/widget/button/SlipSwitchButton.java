// Stands in for the slide switch of the maker's widget library (com.kwai.library.widget.button),
// which no registry serves: an on/off switch (AndroidX SwitchCompat) that tells its listener the
// new state and whether a touch changed it.
package com.kwai.library.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SlipSwitchButton extends SwitchCompat {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(SlipSwitchButton view, boolean switchIsOn, boolean byTouch);
    }

    private boolean settingFromCode;
    private boolean silent;

    public SlipSwitchButton(Context context) {
        super(context);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getSwitch() {
        return isChecked();
    }

    /** Sets the state from code; the listener is told it was not a touch. */
    public void setSwitch(boolean on) {
        settingFromCode = true;
        try {
            setChecked(on);
        } finally {
            settingFromCode = false;
        }
    }

    /** Sets the state from code; with notify false the listener is not told. */
    public void setChecked(boolean on, boolean animate, boolean notify) {
        silent = !notify;
        try {
            setSwitch(on);
        } finally {
            silent = false;
        }
    }

    public void setOnSwitchChangeListener2(OnSwitchChangeListener listener) {
        if (listener == null) {
            setOnCheckedChangeListener(null);
            return;
        }
        setOnCheckedChangeListener((button, isChecked) -> {
            if (!silent) {
                listener.onSwitchChanged(this, isChecked, !settingFromCode);
            }
        });
    }
}
