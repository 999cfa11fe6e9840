package com.kwai.framework.location;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;

import dialog.DialogProvider;
import location.LocationListener;
import locationapi.LocationService;

/** Asks for the current location behind a dialog the caller's factory makes. */
public final class CurrentLocationCityManager {
    private static final CurrentLocationCityManager INSTANCE = new CurrentLocationCityManager();

    public static CurrentLocationCityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Without the system permission the dialog asks first: confirm requests the location, cancel
     * or close answers -1. With the permission (or no page to show it on) the request goes out at once.
     */
    public void requestLocationWithCustomDialog(String biz, String content, String title, String alertScene,
            LocationListener listener, DialogProvider dialogProvider) {
        Activity activity = ActivityContext.getInstance().getForegroundActivity();
        if (LocationPermissionUtils.hasLocationPermission(biz) || activity == null || dialogProvider == null) {
            LocationService.requestLocation(biz, null, alertScene, null, false, listener);
            return;
        }
        dialogProvider.create(activity).setTitle(title).setDescription(content)
                .setPositiveButton(null, v -> LocationService.requestLocation(biz, null, alertScene, null, false, listener))
                .setNegativeButton(null, v -> listener.onError(-1, "user canceled"))
                .setOnCloseClickListener(v -> listener.onError(-1, "user canceled"))
                .show();
    }
}
