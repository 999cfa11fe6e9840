package jsbridgeapi;

import android.app.Activity;

import app.bridge.result.TimeDialogParams;
import app.bridge.result.TimestampHolder;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

/**
 * The date-picker module of the bridge package app.bridge5: a date or time picker that answers
 * the chosen time. Its bridge names are the method names.
 */
public interface DatePickerModule extends BridgeModule {
    @Override
    default String getModuleName() {
        return "datePicker";
    }

    @BridgeMethod(value = "hasPermission", returnKey = "granted")
    boolean hasPermission(@BridgeParam("permission") String permission);

    @BridgeMethod(value = "isEnabled", returnKey = "enabled")
    boolean isEnabled();

    @BridgeMethod(value = "showDatePicker", forceMainThread = true)
    void showDatePicker(Activity activity, @BridgeParam TimeDialogParams params, BridgeCallback<TimestampHolder> callback);
}
