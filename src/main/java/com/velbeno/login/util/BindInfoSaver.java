/*
 * Consumes a user profile response and copies its bound email, mobile, mobile country code and
 * phone into account preferences. It then records the email and mobile as the last-used values and
 * writes the mobile and country code into AccountPrefs. LoginRequestHelper attaches it with
 * doOnNext, so it runs on each emitted profile before the stream goes on. A BindChangedEvent is
 * posted on RxBus only when both the country code and the mobile pass the isEmpty check.
 */
package com.velbeno.login.util;

import util.StringUtils2;

import android.content.SharedPreferences;

import app.account.AccountPreferences;

import com.velbeno.gifshow.util.rx.RxBus;

import prefs.AccountPrefs;

import prefs.EditorCompat;

import profile.UserProfileResponse;

import events.BindChangedEvent;

public final class BindInfoSaver implements io.reactivex.functions.Consumer {
    public static final BindInfoSaver INSTANCE = new BindInfoSaver();

    @Override
    public final void accept(Object decoratedConsumer) {
        // The cast assumes the stream emits UserProfileResponse; any other type throws
        // ClassCastException inside the stream.
        UserProfileResponse response = (UserProfileResponse) decoratedConsumer;
        SharedPreferences preferences = AccountPreferences.prefs;
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("bind_email", response.mEmail);
        edit.putString("bind_mobile", response.mMobile);
        edit.putString("bind_mobile_country_code", response.mMobileCountryCode);
        edit.putString("bind_phone", response.mPhone);
        EditorCompat.apply(edit);
        // Here the email goes through nullToEmpty before it is stored under LastUserEmail, while
        // bind_email above takes the raw value.
        String email = StringUtils2.nullToEmpty(response.mEmail);
        SharedPreferences.Editor edit2 = preferences.edit();
        edit2.putString("LastUserEmail", email);
        EditorCompat.apply(edit2);
        SharedPreferences.Editor edit3 = preferences.edit();
        edit3.putString("LastUserPhoneNum", StringUtils2.nullToEmpty(response.mMobile));
        EditorCompat.apply(edit3);
        AccountPrefs.setMobileCountryCode(response.mMobileCountryCode);
        AccountPrefs.setMobile(response.mMobile);
        String str = response.mMobile;
        SharedPreferences.Editor edit4 = AccountPrefs.prefs.edit();
        edit4.putString("bind_mobile", str);
        EditorCompat.apply(edit4);
        // The event needs both fields empty; a mobile that is present is enough to suppress it,
        // even when the country code is empty.
        if (StringUtils2.isEmpty(response.mMobileCountryCode) && StringUtils2.isEmpty(response.mMobile)) {
            RxBus.INSTANCE.post(new BindChangedEvent());
        }
    }
}
