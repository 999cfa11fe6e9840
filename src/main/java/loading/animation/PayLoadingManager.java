/*
 * Process-wide controller for one payment loading dialog, reached through getInstance. Callers
 * fill the public fields (fragment manager, title, content, page) and then call show.
 * showLoadingDialog replaces any open dialog, uses the titled dialog only when both title and
 * content are non-empty, and arms a timeout taken from the pay config. dismissDialog closes the
 * dialog, cancels the timeout and reports an end event. endLoading does the same and also clears
 * the fields, and the timeout task calls endLoading when the limit passes.
 */
package loading.animation;

import util.StringUtils2;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gateway.pay.api.PayManager;
import com.velbeno.gateway.pay.loading.PayLoadingDialog;
import com.velbeno.gateway.pay.loading.PaySimpleLoading;

import app.pay2.PayLogger;
import app.pay2.PayMapBuilder;

import log.Logger2;

import java.util.HashMap;

public class PayLoadingManager {
    public boolean showing;
    public String title;
    public String content;
    public String page;
    public FragmentManager fragmentManager;
    /**
     * Reset to -1 by endLoading.
     */
    public int status = -1;
    public KwaiDialogFragment dialog;
    public long lastDismissTime;
    /**
     * Bound to the main looper, so timeout callbacks run on the UI thread whichever thread arms
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PayLoadingManager() {
    }

    public static PayLoadingManager getInstance() {
        return PayLoadingManager.InstanceHolder.instance;
    }

    public void show() {
        showLoadingDialog();
    }

    public final void showLoadingDialog() {
        try {
            // Without a fragment manager nothing is shown and the call does nothing.
            if (this.fragmentManager == null) {
                return;
            }
            // An older dialog is closed first, which also cancels its timeout and reports its end
            // event, so only one dialog is tracked.
            if (this.dialog != null) {
                this.dismissDialog();
            }
            if (!StringUtils2.isEmpty(this.title) && !StringUtils2.isEmpty(this.content)) {
                PayLoadingDialog df = new PayLoadingDialog();
                df.setContent(this.content);
                df.setTitle(this.title);
                this.dialog = df;
            } else {
                this.dialog = new PaySimpleLoading();
            }

            // Not cancellable by the user; it closes through dismissDialog, called directly or
            // through the timeout.
            this.dialog.setCancelable(false);
            this.dialog.show(this.fragmentManager, "");
            this.showing = true;
            this.startTimeout();
            Logger2.info("PayLoadingManager show loading");
            this.reportEvent("start_pay_loading", this.content, this.page);
        } catch (Exception e) {
            PayLogger.error("PayLoadingManager", "showLoadingDialog error. " + e.getMessage(), e);
            // If showing failed after the dialog was built, the dialog is dropped so that a later
            // dismiss does not act on it.
            if (!this.showing) {
                this.dialog = null;
            }
            e.printStackTrace();
        }

    }

    public final long getLoadingTimeout2() {
        // A missing config yields 0, which turns the timeout off.
        return PayManager.getInstance().getKwaiPayConfig() != null ? PayManager.getInstance().getKwaiPayConfig().getLoadingTimeout() : 0L;
    }

    public void startTimeout() {
        long timeOut = this.getLoadingTimeout2();
        if (timeOut > 0L) {
            Logger2.info("PayLoadingManager startTime");
            // Removing the task first keeps at most one pending, so each show restarts the
            // countdown: with a 10000 ms setting, a second show after 4 s gives a full 10 s again.
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler.postDelayed(this.timeoutTask, timeOut);
        }

    }

    public void stopTimeout() {
        long timeOut = this.getLoadingTimeout2();
        // With a zero timeout nothing was posted, so there is nothing to remove.
        if (timeOut > 0L) {
            Logger2.info("PayLoadingManager stopTime");
            this.handler.removeCallbacks(this.timeoutTask);
        }

    }

    public final void dismissDialog() {
        // Does nothing when no dialog is open, so repeated calls report no extra end events.
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.showing = false;
            this.lastDismissTime = System.currentTimeMillis();
            this.dialog = null;
            this.stopTimeout();
            Logger2.info("PayLoadingManager dismiss loading");
            this.reportEvent("end_pay_loading", this.content, this.page);
        }

    }

    public void endLoading() {
        try {
            this.dismissDialog();
            // With the fragment manager cleared, the next show returns at once until a caller sets
            // it again.
            this.fragmentManager = null;
            this.page = null;
            this.status = -1;
            this.content = null;
            this.title = null;
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller continues.
            PayLogger.error("PayLoadingManager", "endLoading error. " + e.getMessage(), e);
            e.printStackTrace();
        }

    }

    public void hideLoading() {
        this.dismissDialog();
        Logger2.info("PayLoadingManager hideLoading");
    }

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // endLoading clears page and content, so read them first for the log
            String timedOutPage = PayLoadingManager.this.page;
            String timedOutContent = PayLoadingManager.this.content;
            PayLoadingManager.this.endLoading();
            PayLogger.errorTwoKeyValues("PayLoadingManager", "uniform loading timeout!!!", (Throwable)null, "page", timedOutPage, "loadingContent", timedOutContent);
        }
    };
    public final void reportEvent(String eventName, String content, String page) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("loadingContent", content);
        data.put("page", page);
        // A null content or page goes into the map as a null value.
        PayMapBuilder.reportRubas(eventName, data);
    }

    public static class InstanceHolder {
        /**
         * Built on the first getInstance call, when the JVM initializes this holder class.
         */
        public static final PayLoadingManager instance = new PayLoadingManager();
    }

}
