/*
 * Wraps each Intent getter in a try, so unreadable extras give null or the caller's default;
 * getString and getSerializable are other names for the matching Extra methods.
 */
package util;

import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reads intent extras without throwing: a null intent or an extra that cannot be read gives the
 * default.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static String getStringExtra(Intent intent, String name) {
        // Reading any extra first unparcels the whole extras bundle, which can throw for data the
        // process cannot read, such as a class it lacks; the catch turns that into the default.
        try {
            return intent == null ? null : intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(Intent intent, String name) {
        return getStringExtra(intent, name);
    }

    public static int getInt(Intent intent, String name, int defaultValue) {
        try {
            // An extra stored under this name with another type also gives the default, since
            // Bundle returns the default in that case instead of throwing.
            return intent == null ? defaultValue : intent.getIntExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Intent intent, String name, boolean defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static Serializable getSerializableExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getSerializableExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Serializable getSerializable(Intent intent, String name) {
        return getSerializableExtra(intent, name);
    }

    public static Parcelable getExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getParcelableExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
