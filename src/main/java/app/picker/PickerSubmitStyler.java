/*
 * Recolours the picker's submit text with mSubmitBtnColor, converted to a string by ColorUtils and
 * parsed by Color.parseColor, which throws on an unknown colour string. Cancel and title stay as
 * they are.
 */
package app.picker;

import android.graphics.Color;
import android.widget.TextView;

import app.utils.ColorUtils;

import app.ui.callback.ViewUpdater;

import model.PickerParams;

public class PickerSubmitStyler implements ViewUpdater {
    public final OptionsPicker picker;
    public final PickerParams config;

    public PickerSubmitStyler(OptionsPicker picker, PickerParams config) {

        this.picker = picker;
        this.config = config;
    }


    @Override
    public void updateViews(TextView cancel, TextView title, TextView submit) {
        submit.setTextColor(Color.parseColor(ColorUtils.toColorString(config.mParam.mSubmitBtnColor)));
    }
}
