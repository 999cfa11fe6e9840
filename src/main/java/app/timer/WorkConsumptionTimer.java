/*
 * Counts down a fixed duration in one-second steps on top of the platform CountDownTimer, keeping
 * its own remaining time and passing ticks and the finish on to a TimerListener. Each callback,
 * and pause, first calls PatchProxy and returns at once if that call reports true. pause only
 * cancels the underlying timer.
 */
package app.timer;

import android.os.CountDownTimer;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkConsumptionTimer extends CountDownTimer {
    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public final TimerListener listener;
    public boolean finished;
    /**
     * Starts at millisInFuture and drops by 1000 on each tick, whatever millisUntilFinished the
     * platform passes in.
     */
    public long remainingMillis;

    public WorkConsumptionTimer(long millisInFuture, @NotNull TimerListener timerListener) {
        super(millisInFuture, 1000L);
        this.remainingMillis = millisInFuture;
        this.listener = timerListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void pause() {
        if (PatchProxy.applyVoid(this, WorkConsumptionTimer.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("WorkConsumptionTimer", "pauseTimer");
        }
        cancel();
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        if (PatchProxy.applyVoid(this, WorkConsumptionTimer.class, "4")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("WorkConsumptionTimer", "onFinish");
        }
        this.listener.onFinish2();
        // Set after the listener runs, so the field is still false while onFinish2 executes.
        this.finished = true;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.applyVoidLong(WorkConsumptionTimer.class, "3", this, millisUntilFinished)) {
            return;
        }
        this.remainingMillis -= 1000;
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("WorkConsumptionTimer", "onTick：" + millisUntilFinished);
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("WorkConsumptionTimer", "onTick Real：" + this.remainingMillis);
        }
        // Once this count reaches 1 or less, the timer is cancelled and finished here instead of
        // waiting for the platform. For example, with 3000 ms the first two ticks leave 2000 and
        // 1000, which are passed on to onTick2, and the third tick leaves 0 and calls onFinish.
        if (this.remainingMillis <= 1) {
            cancel();
            onFinish();
        } else {
            this.listener.onTick2(millisUntilFinished);
        }
    }

    public interface TimerListener {
        void onFinish2();

        void onTick2(long millisUntilFinished);
    }
}
