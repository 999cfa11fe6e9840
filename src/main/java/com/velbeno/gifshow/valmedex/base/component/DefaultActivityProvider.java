/*
 * Shared zero-argument function whose invoke always yields a null Activity.
 */
package com.velbeno.gifshow.valmedex.base.component;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultActivityProvider extends Lambda<Activity> implements Function0<Activity> {
    public static final DefaultActivityProvider INSTANCE = new DefaultActivityProvider();

    public DefaultActivityProvider() {
        // Arity zero: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Activity invoke() {
        // Callers must cope with null.
        return null;
    }
}
