/*
 * Makes the loading view visible and, when the config sets a positive loadingTimeout, schedules
 * the view's timeout callback on the main thread handler.
 */
package yoda.loading;

import android.view.View;
import com.kwai.yoda.kernel.loading.YodaLoadingView;

import io.reactivex.functions.Action;
import util.ActivityUtil;

public final class ShowLoadingRunnable implements Action {
    public final LoadingConfig config;
    public final YodaLoadingView view;

    public ShowLoadingRunnable(YodaLoadingView yodaLoadingView, LoadingConfig loadingConfig) {
        this.view = yodaLoadingView;
        this.config = loadingConfig;
    }

    @Override
    public final void run() {
        long timeout;
        this.view.setVisibility(View.VISIBLE);
        LoadingConfig loadingConfig = this.config;
        if (loadingConfig != null) {
            timeout = loadingConfig.loadingTimeout;
        } else {
            // A null config counts as no timeout, so no countdown is scheduled.
            timeout = 0;
        }
        // Handler.postDelayed takes milliseconds, so a loadingTimeout of 3000 calls
        // onLoadingTimeout about three seconds later. The callback is stored on the view and read
        // back before posting. setTimeoutSet records that a countdown is pending.
        if (timeout > 0) {
            this.view.setLoadingCountDown(new Runnable() {
                @Override
                public final void run() {
                    ShowLoadingRunnable.this.view.onLoadingTimeout();
                }
            });
            Runnable loadingCountDown = this.view.getLoadingCountDown();
            if (loadingCountDown != null) {
                ActivityUtil.getMainHandler().postDelayed(loadingCountDown, timeout);
            }
            this.view.setTimeoutSet(true);
        }
    }
}
