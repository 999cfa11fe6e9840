/*
 * Splits a millisecond duration into whole hours, minutes and seconds, dropping any sub-second
 * remainder. The fields are public and mutable, so a timer can count them down in place.
 */
package app.list.timer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeSplit {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public int hours;
    public int minutes;
    public int seconds;
    /**
     * Holds the original duration; nothing shown here changes it after construction.
     */
    public long totalMillis;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public TimeSplit(long totalMillSeconds) {
        this.totalMillis = totalMillSeconds;
        // Example: 3,725,500 ms gives 1 h, 125,500 / 60,000 = 2 min and 5,500 / 1000 = 5 s, and
        // the remaining 500 ms is lost.
        this.hours = (int) (totalMillSeconds / ((long) 3600000));
        this.minutes = (int) ((totalMillSeconds % ((long) 3600000)) / ((long) 60000));
        this.seconds = (int) ((totalMillSeconds % ((long) 60000)) / 1000);
    }

    @Override
    @NotNull
    public String toString() {
        return "hours = " + this.hours + ", minutes = " + this.minutes + ", seconds = " + this.seconds + ", totalMillSeconds = " + this.totalMillis;
    }
}
