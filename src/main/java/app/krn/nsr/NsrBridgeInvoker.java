/*
 * Forwards bridge calls that arrive from NSR as module, method and parameter strings to
 * BridgeCenter. Each call wraps the launch model in a new NsrBridgeContext.
 */
package app.krn.nsr;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import app.bridge2.BridgeCallback;
import app.bridge7.StringTripleListener;
import com.kwai.bridge.BridgeCenter;
import krn.memory.KrnLaunchModel;
import log.KrnLog;

public class NsrBridgeInvoker implements StringTripleListener {
    public KrnLaunchModel host;

    public NsrBridgeInvoker(KrnLaunchModel host) {
        this.host = host;
    }

    @Override
    public void onStrings(String moduleName, String methodName, String params) {
        try {
            // The success result is ignored. Callback errors and thrown exceptions are only
            // logged, so a failing call never reaches the NSR caller.
            BridgeCenter.callBridge(new NsrBridgeContext(host), moduleName, methodName, params, new BridgeCallback<Object>() {
                @Override
                public void onSuccess(@Nullable Object data) {
                }

                @Override
                public void onError(int errorCode, @Nullable String errorMessage, @Nullable Bundle extra) {
                    KrnLog.error("KdsNsr", "KrnNsrBridge invoke Error: " + errorMessage, null);
                }
            });
        } catch (Exception e) {
            KrnLog.error("KdsNsr", "KrnNsrBridge invoke Exception: " + e, null);
        }
    }
}
