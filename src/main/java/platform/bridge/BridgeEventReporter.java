/*
 * Sends one global event to up to three places in order: the platform bridge's log, only when
 * needNative is true; the global event dispatcher; and ElvoToDelegate.
 */
package platform.bridge;

import app.krn.bridge4.ElvoToDelegate;
import com.kwai.bridge.BridgeCenter;
import com.kwai.yoda.event.GlobalEventDispatcher;
import jsbridge.EventBridge;
import jsbridge.PlatformBridge;

public class BridgeEventReporter implements EventBridge {

    @Override
    public void dispatchGlobalEvent(String featureId, String subBiz, boolean needNative, String data) {
        if (needNative) {
            PlatformBridge bridge = BridgeCenter.getModule(PlatformBridge.class);
            bridge.reportLog(featureId, subBiz, data);
        }

        GlobalEventDispatcher eventDispatcher = GlobalEventDispatcher.getInstance();
        eventDispatcher.dispatch(null, featureId, subBiz);

        ElvoToDelegate delegate = ElvoToDelegate.INSTANCE;
        // ElvoToDelegate gets only the feature id and sub-biz, through both setParam and putValue;
        // the data string is not passed to it.
        delegate.setParam(featureId, subBiz);
        delegate.putValue(featureId, subBiz);
    }

}
