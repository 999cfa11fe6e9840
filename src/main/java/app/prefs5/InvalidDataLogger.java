/*
 * Shared no-argument function object. Each time it is invoked it writes "invalid data" to the app
 * log and returns Unit.
 */
package app.prefs5;

import app.imageurl.AppLog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class InvalidDataLogger extends Lambda implements Function0 {
    public static final InvalidDataLogger INSTANCE = new InvalidDataLogger();

    public InvalidDataLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        log();
        return Unit.INSTANCE;
    }

    public final void log() {
        AppLog.INSTANCE.log("invalid data");
    }
}
