/*
 * Counts down a time window in one-second ticks and keeps its own hour, minute and second
 * breakdown in a TimeSplit instead of relying on millisUntilFinished. Each onTick decrements that
 * breakdown. When the breakdown runs out, the tick cancels the framework timer and calls onFinish
 * itself, which runs the listener and then sets finished. CountDownTimer's own expiry can also
 * reach onFinish.
 */
package app.list.timer;

import android.os.CountDownTimer;

import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppListCollectTimer extends CountDownTimer {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final Runnable timerListener;
    @NotNull
    public final TimeSplit timeSplit;
    public boolean finished;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public AppListCollectTimer(long millisInFuture, @NotNull Runnable timerListener) {
        // Tick interval fixed at 1000 ms to match the one-second decrement in onTick.
        super(millisInFuture, 1000);
        Intrinsics.checkNotNullParameter(timerListener, "timerListener");
        this.timerListener = timerListener;
        this.timeSplit = new TimeSplit(millisInFuture);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimeSplit split = this.timeSplit;
        // Count down one second, borrowing from minutes and hours; -1 marks an exhausted unit.
        split.seconds--;
        // Example: 1 h 0 min 0 s becomes seconds -1 and minutes -1, then borrows an hour to get 0
        // h 59 min 59 s. From all zeros, hours and minutes both reach -1, both loops stop, and
        // seconds is left at -1.
        while (split.seconds < 0) {
            split.minutes--;
            int minutes;
            while (true) {
                minutes = split.minutes;
                if (minutes >= 0) {
                    break;
                }
                int hours = split.hours - 1;
                split.hours = hours;
                if (hours < 0) {
                    hours = -1;
                }
                if (hours == -1) {
                    break;
                }
                minutes += 60;
                split.minutes = minutes;
            }
            if (minutes < 0) {
                minutes = -1;
            }
            if (minutes == -1) {
                break;
            }
            split.seconds += 60;
        }
        // Any negative seconds is clamped to -1, the exhausted marker; only that case ends the
        // timer in this method.
        int tickResult = split.seconds;
        if (tickResult < 0) {
            tickResult = -1;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.log("AppListCollectTimer", "onTick millisUntilFinished = " + millisUntilFinished + ", tickResult = " + tickResult);
        }
        if (tickResult != -1) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.log("AppListCollectTimer", this.timeSplit.toString());
            }
            return;
        }
        // Cancelling first stops the framework from delivering more ticks after this manual
        // finish.
        cancel();
        onFinish();
    }

    @Override
    public void onFinish() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.log("AppListCollectTimer", "onFinish");
        }
        this.timerListener.run();
        this.finished = true;
    }
}
