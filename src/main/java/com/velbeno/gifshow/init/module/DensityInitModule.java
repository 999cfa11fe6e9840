package com.velbeno.gifshow.init.module;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

import com.kwai.framework.init.InitModule;

import krn.display.DensityUtils;

/**
 * Applies the app's density override (DensityUtils; it does nothing while the override is off)
 * to the application's resources and to each activity's.
 */
public class DensityInitModule extends InitModule {

    @Override
    public void onInit() {
        DensityUtils.applyDensity(AppContextHolder.getContext().getResources());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        DensityUtils.applyDensityToResources(activity.getResources(), false);
    }
}
