package com.velbeno.gifshow.init.module;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.exception.LocaleUtils;

import com.kwai.framework.init.InitModule;

import java.util.Locale;

import language.LanguageManager;

/**
 * Keeps the app and each activity in the language the user chose (LanguageManager, kept across
 * starts), else in the one the app shows (LocaleUtils).
 */
public class MultiLanguageInitModule extends InitModule {

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        Locale locale = LanguageManager.resolveLocale(LocaleUtils.getCurrentLocale());
        LocaleUtils.updateLocale(activity.getApplicationContext(), locale);
        LocaleUtils.updateLocale(activity, locale);
    }
}
