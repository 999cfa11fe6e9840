/*
 * Defines the five-argument RPN function "flywheelInvokeBridge", registered by
 * FlywheelConfigSupplier, through which a condition expression calls a native bridge. Module and
 * method must be strings, or IllegalArgumentException is thrown; a non-string params argument
 * becomes "{}", and callbacks that are not ConditionPayload become null. The call goes through
 * BridgeCenter.callBridge and the function returns null at once. The outcome arrives later:
 * success posts a SerializingResultRunnable and error posts a BridgeCallbackRunnable to the main
 * thread, each carrying the caller's payload builder.
 */
package app.flywheel2;

import android.os.Bundle;

import app.bridge2.BridgeCallback;

import com.kwai.bridge.BridgeCenter;

import rpn.ConditionPayload;
import rpn.ConditionPayloadBuilder;
import rpn.RpnFunction;

import util.MainThreadRunner;

public class FlywheelBridge {

    // Arguments: module, method, params, success callback, error callback.
    public static final RpnFunction flywheelBridgeHandler = new RpnFunction("flywheelInvokeBridge", 5) {
        @Override
        public Object invoke(ConditionPayloadBuilder payloadBuilder, Object... args) {
            Object module = args[0];
            String moduleStr;
            if (module instanceof String) {
                moduleStr = (String) module;
            } else {
                // Throwing here means the bridge is never called.
                throw new IllegalArgumentException("args0 must be string: " + args[0]);
            }
            Object method = args[1];
            String methodName;
            if (method instanceof String) {
                methodName = (String) method;
            } else {
                throw new IllegalArgumentException("args1 must be string: " + args[1]);
            }
            Object data = args[2];
            String params;
            if (data instanceof String) {
                params = (String) data;
            } else {
                // Missing or non-string params fall back to an empty JSON object, so args[2] =
                // null sends "{}".
                params = "{}";
            }
            Object successArg = args[3];
            ConditionPayload callback = null;
            ConditionPayload successCallback;
            if (successArg instanceof ConditionPayload) {
                successCallback = (ConditionPayload) successArg;
            } else {
                successCallback = null;
            }
            Object errorArg = args[4];
            if (errorArg instanceof ConditionPayload) {
                callback = (ConditionPayload) errorArg;
            }
            ConditionPayload errorCallback = callback;
            BridgeCenter.callBridge(null, moduleStr, methodName, params, new BridgeCallback<Object>() {
                @Override
                public void onSuccess(Object value) {
                    // A null callback means that outcome is dropped.
                    if (successCallback != null) {
                        MainThreadRunner.runOnMainThread(new SerializingResultRunnable(value, payloadBuilder, successCallback));
                    }
                }

                @Override
                public void onError(int code, String msg, Bundle bundle) {
                    if (errorCallback != null) {
                        MainThreadRunner.runOnMainThread(new BridgeCallbackRunnable(payloadBuilder, errorCallback));
                    }
                }
            });
            // The expression always gets null; the bridge result reaches it only through the
            // callbacks.
            return null;
        }
    };
}
