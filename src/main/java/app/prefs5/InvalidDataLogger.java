package app.prefs5;

import app.imageurl.AppLog;

import yi2.a_2;

import zh2.b2_2;

import zi2.n0_2;

/**
 * Stateless handler that only logs; reuse INSTANCE rather than creating new ones.
 */
public final class InvalidDataLogger extends n0_2 implements a_2 {
    public static final InvalidDataLogger INSTANCE = new InvalidDataLogger();

    public InvalidDataLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        log();
        return b2_2.a;
    }

    public final void log() {
        AppLog.INSTANCE.log("invalid data");
    }
}
