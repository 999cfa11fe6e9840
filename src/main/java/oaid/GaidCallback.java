/*
 * Receives the result of a GAID lookup for the helper reached through an EnvironmentInfo. Both
 * outcomes release the helper's GAID latch in a finally block. A non-empty result is stored in
 * OaidHelper.GAID and is persisted unless it starts with "KWE".
 */
package oaid;

import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

public class GaidCallback implements OaidCallback {
    public final EnvironmentInfo host;

    public GaidCallback(EnvironmentInfo provider) {
        this.host = provider;
    }

    @Override
    public void onError(String error) {
        try {
            if (!TextUtils.isEmpty(error)) {
                oaidcore.OaidLog.warn(error);
            }
        } catch (Throwable e) {
            oaidcore.OaidLog.error(e);
        } finally {
            // This runs in finally, so waiters on the latch are freed even if the logging throws.
            host.helper.
                    releaseGaidCountDownLatch();
        }
    }

    @Override
    public void onSuccess(String gaid) {
        try {
            oaidcore.OaidLog.debug("get gaid " + gaid);
            if (!TextUtils.isEmpty(gaid)) {
                // An empty result leaves any earlier GAID in place.
                OaidHelper.GAID = gaid;
            }
        } catch (Throwable e) {
            oaidcore.OaidLog.error(e);
        } finally {
            try {
                host.helper.
                        releaseGaidCountDownLatch();
                if (!TextUtils.isEmpty(OaidHelper.GAID)) {
                    // Values starting with "KWE" stay in memory but are not saved. Failures while
                    // releasing or saving are swallowed.
                    if (!OaidHelper.GAID.startsWith("KWE")) {
                        host.helper.
                                mPre.saveGaid(OaidHelper.GAID);
                    }
                }
            } catch (Throwable e1) {
            }
        }
    }
}
