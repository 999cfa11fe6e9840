/*
 * Provides one shared instance whose currentTime returns System.currentTimeMillis, the wall-clock
 * time in milliseconds.
 */
package app.clock;

import org.jetbrains.annotations.NotNull;

public final class Clock {
    @NotNull
    public static final Clock INSTANCE = new Clock();

    public final long currentTime(){
        return System.currentTimeMillis();
    }
}
