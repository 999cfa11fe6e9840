/*
 * Shared Lottie failure listener that logs the stack trace of an animation load error as an event;
 * the result object is cast to Throwable.
 */
package riskcheck;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

import app.log.report.EventLogUtils;

public final class LottieErrorReporter implements LottieListener {
    public static final LottieErrorReporter INSTANCE = new LottieErrorReporter();

    @Override
    public final void onResult(Object throwable) {
        EventLogUtils.logEvent("risk_lottie_res_error", Log.getStackTraceString((Throwable) throwable), 9);
    }
}
