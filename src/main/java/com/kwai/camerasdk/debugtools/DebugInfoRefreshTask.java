/*
 * Timer task that reads DebugInfo from the view's debugInfoSource on the timer thread. It then
 * posts the UI work to the view: a render when data exists, a reset otherwise. Exceptions are
 * caught and logged, because one escaping run would end the Timer's thread.
 */
package com.kwai.camerasdk.debugtools;

import com.kwai.camerasdk.log.Log;

import debuginfo.DebugInfo;
import debuginfo.RenderRunnable;
import debuginfo.ResetRunnable;

import java.util.TimerTask;

public class DebugInfoRefreshTask extends TimerTask {
    public final DebugInfoView view;

    public DebugInfoRefreshTask(DebugInfoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            DebugInfo debugInfo = view.debugInfoSource.getDebugInfo();
            if (debugInfo != null) {
                Log.i("DebugInfoView", "render");
                view.post(new RenderRunnable(this, debugInfo));
            } else {
                Log.i("DebugInfoView", "resetViews");
                view.post(new ResetRunnable(this));
            }
        } catch (Exception e) {
            Log.e("DebugInfoView", "exception = " + e);
        }
    }
}
