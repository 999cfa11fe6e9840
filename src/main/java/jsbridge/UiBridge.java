/*
 * Declares the "ui" bridge module, whose six methods all set forceMainThread = true and take the
 * current Activity along with a keyed or whole-object @BridgeParam input. The dialog, city and
 * picker methods answer through a typed BridgeCallback, setStatusBarStyle through an Object
 * callback, and the other two return nothing.
 */
package jsbridge;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import bridgemodel.DialogParams;
import bridgemodel.DialogButtonResult;
import model.PickerParams;
import bridgemodel.PickerResult;
import bridgemodel.SessionRequestInfo;
import bridgemodel.SelectCityResult;
import bridgemodel.BottomAlertParams;

public interface UiBridge extends BridgeModule {

    @Override
    default String getModuleName() {
        return "ui";
    }

    /**
     * 底部alert
     */
    @BridgeMethod(value = "showBottomAlert", forceMainThread = true)
    void showBottomAlert(Activity activity, @BridgeParam BottomAlertParams params);

    /**
     * 弹出对话框
     */
    @BridgeMethod(value = "showDialog", forceMainThread = true)
    void showDialog(Activity activity, @BridgeParam DialogParams params, BridgeCallback<DialogButtonResult> callback);


    /**
     * Its input model is SessionRequestInfo, and its answer comes back as a SelectCityResult.
     */
    @BridgeMethod(value = "selectCity", forceMainThread = true)
    void selectCity(Activity activity, @BridgeParam SessionRequestInfo params, BridgeCallback<SelectCityResult> callback);

    @BridgeMethod(value = "showPicker", forceMainThread = true)
    void showPicker(Activity activity, @BridgeParam PickerParams params, BridgeCallback<PickerResult> callback);

    /**
     * The color is keyed as a String, unlike the primitive int style in setStatusBarStyle.
     */
    @BridgeMethod(value = "updateBottomNavigationBarColor", forceMainThread = true)
    void updateBottomNavigationBarColor(Activity activity, @BridgeParam("color") String color);

    /**
     * style is a primitive int, so it always holds a value; the outcome comes back through an
     * Object callback.
     */
    @BridgeMethod(value = "setStatusBarStyle", forceMainThread = true)
    void setStatusBarStyle(Activity activity, @BridgeParam("style") int style, BridgeCallback<Object> callback);

}
