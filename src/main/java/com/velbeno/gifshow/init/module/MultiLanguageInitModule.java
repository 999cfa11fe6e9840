package com.velbeno.gifshow.init.module;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.exception.LocaleUtils;

import com.kwai.framework.init.InitModule;

/**
 * Keeps each activity in the language the app shows (LocaleUtils).
 */
public class MultiLanguageInitModule extends InitModule {

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        LocaleUtils.updateLocale(activity, LocaleUtils.getCurrentLocale());
    }
}
