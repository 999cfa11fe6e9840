/*
 * Exposes a native date or time picker to the bridge. showDatePicker copies the request fields
 * onto a TimePickerHolder, builds its picker view against the calling activity's window and shows
 * it. The result comes back only through the listener, which reports the chosen Date as
 * milliseconds on success or error 0 on cancel. hasPermission reads the Application stored by
 * BridgeModule, so that module must be constructed first.
 */
package app.bridge5;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.bridge2.BridgeCallback;

import com.kwai.kling.R;
import com.velbeno.utility.SystemUtil;

import datepicker.TimePickerHolder;

import java.util.Calendar;
import java.util.Date;

import jsbridgeapi.DatePickerModule;
import app.bridge.result.TimeDialogParams;
import app.bridge.result.TimestampHolder;
import jsbridgeui.DialogTopHelper;

import uiconfig.UiSwitches;

public class DatePickerBridge implements DatePickerModule {
    @Override
    public boolean hasPermission(String permission) {
        return SystemUtil.hasPermission(BridgeModule.application, permission);
    }

    @Override
    public boolean isEnabled() {
        return UiSwitches.isEnabled();
    }

    @Override
    public void showDatePicker(Activity activity, TimeDialogParams timeDialogParams, final BridgeCallback<TimestampHolder> bridgeCallback) {
        // A missing request fails at once with code 100 and no message, before any view is built.
        if (timeDialogParams == null) {
            bridgeCallback.onError(100, null, null);
            return;
        }
        TimePickerHolder timePickerHolder = new TimePickerHolder();
        // Any style other than dark or light leaves the holder's own default style in place.
        if ("dark".equals(timeDialogParams.mStyle)) {
            timePickerHolder.setStyle(2);
        } else if ("light".equals(timeDialogParams.mStyle)) {
            timePickerHolder.setStyle(1);
        }
        timePickerHolder.title = timeDialogParams.mTitle;
        // A default timestamp of 0 is treated as unset, so the picker can never default to the
        // epoch itself.
        if (timeDialogParams.mDefaultTimestamp != 0) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(timeDialogParams.mDefaultTimestamp);
            timePickerHolder.date = instance;
        }
        // Time type 2 shows only the time columns, any other only the date columns
        timePickerHolder.displayFields = timeDialogParams.mTimeType == 2 ? new boolean[]{false, false, false, true, true, false} : new boolean[]{true, true, true, false, false, false};
        timePickerHolder.listener = new TimePickerHolder.OnTimeSelectListener() {
            @Override
            public void onCancel() {
                bridgeCallback.onError(0, "user canceled", null);
            }

            @Override
            public void onTimeSelect(Date date, View view2) {
                bridgeCallback.onSuccess(new TimestampHolder(date.getTime()));
            }
        };
        timePickerHolder.cyclic = false;
        timePickerHolder.finishEnabled = true;
        if (timeDialogParams.mForceDialogTop) {
            timePickerHolder.container = DialogTopHelper.getTopContainer();
        }
        if (timeDialogParams.mUseDialogStyle) {
            timePickerHolder.dialogStyle = true;
        }
        // A range is applied when either bound is non-zero, and the other bound then stays at
        // epoch 0. For example, a request with only an end timestamp gets a range that starts at
        // epoch 0.
        if (timeDialogParams.mStartTimestamp != 0 || timeDialogParams.mEndTimestamp != 0) {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(timeDialogParams.mStartTimestamp);
            Calendar instance3 = Calendar.getInstance();
            instance3.setTimeInMillis(timeDialogParams.mEndTimestamp);
            Window window = activity.getWindow();
            if (timePickerHolder.pickerView == null) {
                // The lines after build dereference pickerView, so build must have created it.
                timePickerHolder.build(activity, window, instance2, instance3);
            }
            if (timePickerHolder.pickerView.findViewById(R.id.finish) != null) {
                // The finish button is looked up by id and skipped when the layout lacks it. Its
                // enabled state comes from finishEnabled, which is set to true above.
                timePickerHolder.pickerView.findViewById(R.id.finish).setEnabled(timePickerHolder.finishEnabled);
            }
            timePickerHolder.pickerView.setDate(timePickerHolder.date);
            timePickerHolder.pickerView.show();
        } else {
            if (timePickerHolder.pickerView == null) {
                // Without bounds, build gets null start and end calendars.
                timePickerHolder.build(activity, activity.getWindow(), null, null);
            }
            if (timePickerHolder.pickerView.findViewById(R.id.finish) != null) {
                timePickerHolder.pickerView.findViewById(R.id.finish).setEnabled(timePickerHolder.finishEnabled);
            }
            timePickerHolder.pickerView.setDate(timePickerHolder.date);
            timePickerHolder.pickerView.show();
        }
    }
}
