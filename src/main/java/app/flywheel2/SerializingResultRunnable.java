/*
 * Delivers a bridge success value to an RPN callback on the main thread: it stores the value as
 * the result of a payload built from the caller's builder and evaluates the callback with the tag
 * "bridgeSuccessCallback".
 */
package app.flywheel2;

import java.io.Serializable;

import json.JsonSerializer;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import rpn.ConditionPayload;
import rpn.ConditionPayloadBuilder;

public final class SerializingResultRunnable implements Runnable {
    public final Object value;
    public final ConditionPayloadBuilder result;
    public final ConditionPayload callback;

    public SerializingResultRunnable(Object value, ConditionPayloadBuilder result, ConditionPayload callback) {
        this.value = value;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object convertedResult;
        // The Serializable check comes first, then Gson or org.json objects pass through
        // unchanged; null and any other value become an empty Gson JsonObject.
        if (value instanceof Serializable) {
            convertedResult = JsonSerializer.INSTANCE.toJson(value);
        } else if (value instanceof JsonObject || value instanceof JSONObject) {
            convertedResult = value;
        } else {
            convertedResult = new JsonObject();
        }
        ConditionPayloadBuilder.Builder builder = new ConditionPayloadBuilder.Builder(result);
        builder.setResult(convertedResult);
        callback.evaluate(builder.build(), "bridgeSuccessCallback");
    }
}
