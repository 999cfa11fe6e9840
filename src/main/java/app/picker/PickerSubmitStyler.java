package app.picker;

import android.graphics.Color;
import android.widget.TextView;

import app.utils.ColorUtils;

import app.ui.callback.ViewUpdater;

import model.SessionPageInfoModule;

public class PickerSubmitStyler implements ViewUpdater {
    public final OptionsPicker picker;
    public final SessionPageInfoModule config;

    public PickerSubmitStyler(OptionsPicker picker, SessionPageInfoModule config) {

        this.picker = picker;
        this.config = config;
    }


    @Override
    public void updateViews(TextView cancel, TextView title, TextView submit) {
        submit.setTextColor(Color.parseColor(ColorUtils.toColorString(config.mParam.mSubmitBtnColor)));
    }
}
