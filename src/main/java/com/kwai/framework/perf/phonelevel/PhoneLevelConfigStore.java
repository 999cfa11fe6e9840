/*
 * Persists the phone level each time its config changes. The observer is bound to
 * PhoneLevelConfigSupplier, and each update's mPhoneLevel is serialized with CacheStore and stored
 * under the phone_level key of PerfPrefs.
 */
package com.kwai.framework.perf.phonelevel;

import android.content.SharedPreferences;

import cache.CacheStore;

import com.kwai.framework.config.ConfigObserver;

import prefs.PerfPrefs;

import prefs.EditorCompat;

public class PhoneLevelConfigStore extends ConfigObserver {
    public PhoneLevelConfigStore() {
        super(PhoneLevelConfigSupplier.INSTANCE);
    }

    @Override
    public void onConfigChanged(Object o) throws Exception {
        model.PhoneLevelInfo phoneLevelInfo = (model.PhoneLevelInfo) o;
        SharedPreferences.Editor edit = PerfPrefs.preferences.edit();
        edit.putString("phone_level", CacheStore.serialize(phoneLevelInfo.mPhoneLevel));
        EditorCompat.apply(edit);
    }
}
