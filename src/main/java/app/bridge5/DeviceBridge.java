/*
 * Answers device queries for the bridge: screen brightness, ABI, network, root and support checks,
 * Wi-Fi identity, permissions and vibration. Most methods delegate to utility classes and return
 * directly. getWifiInfo and requestPermission answer through a BridgeCallback, the latter
 * asynchronously through PermissionCallback and ErrorConsumer subscribed to the permission
 * requester. Permission names from the page go through toAndroidPermission first, so an unknown
 * name fails with code 125007 before any check or request. getWifiInfo reads the Application
 * stored by BridgeModule.
 */
package app.bridge5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import appconfig.AppConfigHolder;

import app.bridge2.BridgeCallback;

import com.kwai.bridge.exception.BridgeInvokeException;
import com.velbeno.utility.AbiUtil;

import util.InputUtils;
import util.StringUtils2;
import commonutils.WifiUtils;

import devicecheck.DeviceChecker;

import jsbridgeapi.DeviceModule;
import app.bridge.result.WifiResult;

import permission.request.PermissionRequester;

public class DeviceBridge implements DeviceModule {
    @Override
    public float getScreenBrightness(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        float windowBrightness = attributes.screenBrightness;
        float brightness = -1.0f;
        // BRIGHTNESS_OVERRIDE_NONE means the window follows the system brightness
        if (windowBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            ContentResolver contentResolver = activity.getContentResolver();
            try {
                // Only manual mode yields a value. In automatic mode, or when a setting is
                // missing, the method returns -1.
                if (Settings.System.getInt(contentResolver, "screen_brightness_mode") != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    float systemBrightness = (float) Settings.System.getInt(contentResolver, "screen_brightness");
                    Resources system = Resources.getSystem();
                    int identifier = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
                    if (identifier != 0) {
                        // brightness first holds the platform's maximum setting, or 255 when the
                        // resource is absent, and is then replaced by the ratio.
                        brightness = (float) system.getInteger(identifier);
                    } else {
                        brightness = 255.0f;
                    }
                    // The ratio is rounded to two decimals. A setting of 128 out of 255 gives
                    // 0.50196, times 100 is 50.196, which rounds to 50, so 0.5 is returned.
                    brightness = ((float) Math.round((systemBrightness / brightness) * 100.0f)) / 100.0f;
                }
            } catch (Settings.SettingNotFoundException unused) {
            }
            return brightness;
        }
        return attributes.screenBrightness;
    }

    @Override
    public boolean is64Bit() {
        return AbiUtil.is64Bit();
    }

    @Override
    public boolean isConnected(Context context) {
        return InputUtils.isNetworkConnected(context);
    }

    @Override
    public boolean isDeviceRooted() {
        return DeviceChecker.isRooted();
    }

    @Override
    public boolean isDeviceSupported() {
        return DeviceChecker.isSupported();
    }

    public final String toAndroidPermission(String permission) {
        // Maps the four page-level names, case-insensitively, to Android permission strings. Any
        // other name, including null, throws code 125007.
        if ("record_audio".equalsIgnoreCase(permission)) {
            return "android.permission.RECORD_AUDIO";
        }
        if ("camera".equalsIgnoreCase(permission)) {
            return "android.permission.CAMERA";
        }
        if ("vibrate".equalsIgnoreCase(permission)) {
            return "android.permission.VIBRATE";
        }
        if ("shortcut".equalsIgnoreCase(permission)) {
            return "com.android.launcher.permission.INSTALL_SHORTCUT";
        }
        throw new BridgeInvokeException(125007, "The Input parameter is invalid.", null, null);
    }

    @Override
    public void checkPermission(Context context, String permission) {
        if (!"HAVE_PERMISSION".equals(toAndroidPermission(permission))) {
            AppConfigHolder holder = AppConfigHolder.INSTANCE;
            // When the mapped permission is already granted, the call returns normally. For
            // vibrate it also requires hardware and throws 125002 when the service is absent or
            // has no vibrator. Denial throws 125003.
            if (holder.getPermissionRequester().hasPermission(context, toAndroidPermission(permission))) {
                if ("vibrate".equalsIgnoreCase(permission)) {
                    Vibrator vibrator = (Vibrator) holder.getContext().getSystemService("vibrator");
                    if (vibrator == null || !vibrator.hasVibrator()) {
                        throw new BridgeInvokeException(125002, "The phone does not have vibrator", null, null);
                    }
                    return;
                }
                return;
            }
            throw new BridgeInvokeException(125003, "No permission granted.", null, null);
        }
    }

    @Override
    public String getAbiName() {
        AbiUtil.Abi abi = AbiUtil.getAbi();
        // Only the two ARM ABIs are named, and every other value reports unknown.
        if (abi == AbiUtil.Abi.ARM64_V8A) {
            return "arm64-v8a";
        }
        if (abi == AbiUtil.Abi.ARMEABI_V7A) {
            return "armeabi-v7a";
        }
        return "unknown";
    }

    @Override
    public void getWifiInfo(BridgeCallback<WifiResult> bridgeCallback) {
        WifiUtils.ConnectionInfo info = WifiUtils.getConnectionInfo(BridgeModule.application);
        // Fails with -1 only when both SSID and BSSID are empty. A single empty field is sent as
        // an empty string rather than null.
        if (StringUtils2.isEmpty(info.mSsid) && StringUtils2.isEmpty(info.mBssid)) {
            bridgeCallback.onError(-1, "bssid and ssid all null", null);
            return;
        }
        WifiResult wifiResult = new WifiResult();
        wifiResult.setSsid(StringUtils2.isEmpty(info.mSsid) ? "" : info.mSsid);
        wifiResult.setBssid(StringUtils2.isEmpty(info.mBssid) ? "" : info.mBssid);
        bridgeCallback.onSuccess(wifiResult);
    }

    @Override
    public void requestPermission(Context context, String permission, boolean showRationale, BridgeCallback<Object> bridgeCallback) {
        // An empty name throws 125007 here, and a non-empty unknown name throws the same code from
        // toAndroidPermission.
        if (StringUtils2.isEmpty(permission)) {
            throw new BridgeInvokeException(125007, "The Input parameter is invalid.", null, null);
        } else if ("HAVE_PERMISSION".equals(toAndroidPermission(permission))) {
            bridgeCallback.onSuccess(null);
            String androidPermission = toAndroidPermission(permission);
            if (context instanceof Activity) {
                AppConfigHolder holder = AppConfigHolder.INSTANCE;
                PermissionRequester requester = holder.getPermissionRequester();
                if (requester != null) {
                    requester.requestPermissionWithRationale((Activity) context, androidPermission, showRationale).subscribe(new PermissionCallback(bridgeCallback), ErrorConsumer.INSTANCE);
                    return;
                }
                throw new BridgeInvokeException(125002, "Cannot show", null, null);
            }
            throw new BridgeInvokeException(125002, "Context is invalid.", null, null);
        } else {
            String androidPermission2 = toAndroidPermission(permission);
            // Requesting needs an Activity context and a configured requester, otherwise 125002 is
            // thrown. The grant or denial then arrives through PermissionCallback, and a stream
            // error is rethrown by ErrorConsumer.
            if (context instanceof Activity) {
                AppConfigHolder holder2 = AppConfigHolder.INSTANCE;
                PermissionRequester requester2 = holder2.getPermissionRequester();
                if (requester2 != null) {
                    requester2.requestPermissionWithRationale((Activity) context, androidPermission2, showRationale).subscribe(new PermissionCallback(bridgeCallback), ErrorConsumer.INSTANCE);
                    return;
                }
                throw new BridgeInvokeException(125002, "Cannot show", null, null);
            }
            throw new BridgeInvokeException(125002, "Context is invalid.", null, null);
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator != null) {
            // Vibrates for 400 ms with the default amplitude, and a missing vibrator service is
            // ignored silently.
            vibrator.vibrate(400);
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void vibrateWithIntensity(Context context, String intensity) {
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        // Uses amplitude 1 for light and any unrecognised intensity, 128 for medium and 255 for
        // heavy, each for a 30 ms pulse. VibrationEffect accepts amplitudes from 1 to 255.
        int i = 1;
        if (vibrator != null) {
            if ("medium".equals(intensity)) {
                i = 128;
            } else if ("heavy".equals(intensity)) {
                i = 255;
            }
            vibrator.vibrate(VibrationEffect.createOneShot(30, i));
        }
    }

    @Override
    public void setScreenBrightness(Activity activity, double brightness) {
        float f = (float) brightness;
        // Clamps the value to 0..1 but keeps -1, the platform value for following the system
        // brightness. So -0.5 becomes 0, 1.7 becomes 1, and -1 stays -1.
        if (f < 0.0f && f != -1.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The attributes are written back through setAttributes, because changing the returned
        // object alone does not update the window.
        attributes.screenBrightness = f;
        window.setAttributes(attributes);
    }
}
