/*
 * Sends a named event with a string payload to two places: KrnManager's dispatch, then the
 * KrnLifecycleBridge listeners registered under that event name. Data that is not a string is
 * turned into JSON first.
 */
package elvoto;

import event.JsEventReceiver;
import event.JsEventSender;

import krn.KrnManager;

import org.jetbrains.annotations.Nullable;

import params.KrnCommonParams;

import kotlin.jvm.internal.Intrinsics;

public final class KrnEventSender implements JsEventSender, JsEventReceiver {

    @Override
    public void sendEvent(@Nullable String eventName, @Nullable Object data) {
        // A null or empty event name is dropped without an error.
        if (eventName != null) {
            if (eventName.length() != 0) {
                String params;
                // A String goes through as-is and null becomes an empty string; anything else is
                // serialized with the Gson in KrnManager's common params, so a map of a to 1
                // becomes {"a":1}.
                if (data instanceof String) {
                    params = (String) data;
                } else if (data == null) {
                    params = "";
                } else {
                    KrnManager manager = KrnManager.get();
                    Intrinsics.checkNotNullExpressionValue(manager,
                            "KrnManager.get()");
                    KrnCommonParams commonParams = manager.getCommonParams();
                    Intrinsics.checkNotNullExpressionValue(commonParams,
                            "KrnManager.get().commonParams");
                    params = commonParams.getGson().toJson(data);
                    Intrinsics.checkNotNullExpressionValue(params,
                            "KrnManager.get().commonParams.gson.toJson(data)");
                }

                KrnManager.get().dispatchEvent(eventName, params);

                (KrnLifecycleBridge.INSTANCE).sendEvent(eventName, params);

            }
        }

    }

}
