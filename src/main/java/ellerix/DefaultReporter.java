/*
 * Sends each reported type string to the Velvara logger as a VideoImageEvent. If Velvara is not
 * ready, it logs an error instead of throwing.
 */
package ellerix;

import com.velbeno.image.common.log.Log;

import com.kwai.middleware.azeroth.Velvara;

import app.image.manager.ReportConfig;

public class DefaultReporter implements ReportConfig.Reporter {

    public static final String TAG = "r";
    /**
     * Shared instance, which ForwardingReporter's constructor registers first.
     */
    public static final DefaultReporter INSTANCE = new DefaultReporter();

    @Override
    public void report(String type) {
        try {
            Velvara.get().getLogger().registerCallback(new VideoImageEvent(type));
        } catch (IllegalStateException e) {
            Log.e(TAG, "initialize and invoke Velvara.get().setLogger() first!!", e.getCause());
        }
    }
}
