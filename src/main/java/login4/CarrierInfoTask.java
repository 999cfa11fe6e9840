/*
 * Callable that yields the SIM operator code, and it queries the device only while the app is in
 * the foreground.
 */
package login4;

import android.content.Context;

import com.kwai.framework.activitycontext.ActivityContext;

import telephony.SimOperatorUtil;

import simcache.SimInfoCache;

import java.util.concurrent.Callable;

public final class CarrierInfoTask implements Callable {
    public final Context context;

    public CarrierInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        String operator;
        // In the background no SIM query happens and the default operator constant is returned. In
        // the foreground the raw SIM operator is first saved to SimInfoCache, then the operator
        // code is read.
        if (!ActivityContext.getInstance().isAppOnForeground()) {
            operator = SimOperatorUtil.DEFAULT_OPERATOR;
        } else {
            SimInfoCache.save(SimOperatorUtil.getSimOperator(context));
            operator = SimOperatorUtil.getOperatorCode(context);
        }
        return operator;
    }
}
