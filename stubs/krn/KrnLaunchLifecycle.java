// Stands in for the React Native host engine's (KRN) start-up plugin (service 1307429032, the
// first commit's app.krn.bridge3.KrnInitModulePluginImpl, which needs the engine): KrnInitModule
// hands it the launch finish (onRefresh, onReady), on which the engine would refresh its bundles
// and pre-start its JS runtime. No engine runs here, so it is available and does nothing.
package krn;

import app.rn.lifecycle.PageLifecycle;

public final class KrnLaunchLifecycle implements PageLifecycle {

    @Override
    public void onReady() {
    }

    @Override
    public void onRefresh() {
    }
}
