/*
 * Declares the bridge methods a page can call in the "device" module. Each annotation gives the
 * bridge name and flags such as forceMainThread, notifySuccess or returnKey. Parameters marked
 * BridgeParam carry the key of the page's parameter, while Context, Activity and BridgeCallback
 * parameters carry none.
 */
package jsbridgeapi;

import android.app.Activity;
import android.content.Context;

import app.bridge.result.WifiResult;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

/**
 * The device module of the bridge package app.bridge5: screen brightness, ABI, network, root and
 * support checks, permissions, Wi-Fi and vibration. Its bridge names are the method names.
 */
public interface DeviceModule extends BridgeModule {
    /**
     * Overrides the BridgeModule name, so every method below sits under "device".
     */
    @Override
    default String getModuleName() {
        return "device";
    }

    /**
     * One of three methods here marked forceMainThread, with requestPermission and
     * setScreenBrightness.
     */
    @BridgeMethod(value = "getScreenBrightness", returnKey = "brightness", forceMainThread = true)
    float getScreenBrightness(Activity activity);

    @BridgeMethod(value = "is64Bit", returnKey = "is64Bit")
    boolean is64Bit();

    @BridgeMethod(value = "isConnected", returnKey = "connected")
    boolean isConnected(Context context);

    @BridgeMethod(value = "isDeviceRooted", returnKey = "rooted")
    boolean isDeviceRooted();

    @BridgeMethod(value = "isDeviceSupported", returnKey = "supported")
    boolean isDeviceSupported();

    /**
     * Returns nothing and takes no callback; it is marked notifySuccess, as are vibrate,
     * vibrateWithIntensity and setScreenBrightness.
     */
    @BridgeMethod(value = "checkPermission", notifySuccess = true)
    void checkPermission(Context context, @BridgeParam("permission") String permission);

    @BridgeMethod(value = "getAbiName", returnKey = "abi")
    String getAbiName();

    /**
     * Answers through a WifiResult callback instead of a return value.
     */
    @BridgeMethod("getWifiInfo")
    void getWifiInfo(BridgeCallback<WifiResult> callback);

    /**
     * Takes a showRationale flag; the outcome goes to a callback typed only as Object.
     */
    @BridgeMethod(value = "requestPermission", forceMainThread = true)
    void requestPermission(Context context, @BridgeParam("permission") String permission,
            @BridgeParam("showRationale") boolean showRationale, BridgeCallback<Object> callback);

    @BridgeMethod(value = "vibrate", notifySuccess = true)
    void vibrate(Context context);

    /**
     * The intensity arrives as a String, not a number.
     */
    @BridgeMethod(value = "vibrateWithIntensity", notifySuccess = true)
    void vibrateWithIntensity(Context context, @BridgeParam("intensity") String intensity);

    /**
     * Brightness comes in as a double, while getScreenBrightness returns a float.
     */
    @BridgeMethod(value = "setScreenBrightness", forceMainThread = true, notifySuccess = true)
    void setScreenBrightness(Activity activity, @BridgeParam("brightness") double brightness);
}
