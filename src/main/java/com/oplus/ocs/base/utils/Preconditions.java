/*
 * Static guards that return the value they check so calls can be inlined, and throw an unchecked
 * exception when a check fails.
 */
package com.oplus.ocs.base.utils;

import android.text.TextUtils;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        // Objects.requireNonNull throws NullPointerException carrying the fixed text "null
        // reference", so the caller gets no custom message here.
        Objects.requireNonNull(reference, "null reference");
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty counts both null and a zero-length string as empty, so a string of
        // spaces still passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    // Throws only while b_2.a() reports true.
    public static void b(String message) {
        if (b_2.a()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessageObject) {
        if (reference == null) {
            // String.valueOf turns a null message object into the text "null" rather than failing
            // a second time.
            throw new NullPointerException(String.valueOf(errorMessageObject));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object errorMessageObject) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessageObject));
        }
    }
}
