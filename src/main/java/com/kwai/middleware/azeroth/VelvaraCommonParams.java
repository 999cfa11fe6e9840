package com.kwai.middleware.azeroth;

import java.util.Locale;

import android.os.Build;

import app.context.AppContextHolder;

import com.kwai.framework.model.user.QCurrentUser;

import prefs.AccountPrefs;

/**
 * The ids and environment every middleware request and log carries: the device, the signed-in
 * user and the system's language and model. Read fresh on each call.
 */
public class VelvaraCommonParams {

    public String getDeviceId() {
        return AppContextHolder.deviceId;
    }

    public String getGlobalId() {
        return AccountPrefs.getGlobalId();
    }

    public String getUserId() {
        return QCurrentUser.ME.getId();
    }

    public String getUserToken() {
        return QCurrentUser.ME.getToken();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getModel() {
        return Build.MODEL;
    }
}
