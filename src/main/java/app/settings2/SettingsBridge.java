/*
 * Lets settings code read login, user, token, device, channel, region, debug and low-end state,
 * check a named feature, and open a panel with a result listener, on top of the lifecycle
 * callbacks it extends.
 */
package app.settings2;

import app.callback5.ActivityResultListener;

import app.lifecycle.BaseLifecycleCallback;

import panel.PanelLauncher;

public abstract interface SettingsBridge extends BaseLifecycleCallback {
    boolean isLoggedIn();

    String getUserId();

    String getToken();

    String getDeviceId();

    String getAppChannel();

    String getRegion();

    boolean isDebugMode();

    boolean isLowEndDevice();

    boolean isFeatureEnabled(String paramString);

    void openPanel(PanelLauncher.Params params, ActivityResultListener paramActivityResultListener);
}
