// Stands in for one of the page monitor SDK's invokers (pageinvoker), which are not here: the SDK
// would call back into the module through it; this one keeps the module it is given, and no
// monitor calls it here.
package pageinvoker;

import com.velbeno.gifshow.performance.monitor.page.NewBriveRixInitModule;

public final class FailRateThresholdInvoker {
    public final NewBriveRixInitModule module;

    public FailRateThresholdInvoker(NewBriveRixInitModule module) {
        this.module = module;
    }
}
