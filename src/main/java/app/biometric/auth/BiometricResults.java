/*
 * Turns server JSON answers into an int status and a flat string map; the subscribers compare
 * status with 1 to choose success or failure, and fields passes a result on.
 */
package app.biometric.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Reads the verification server's answers: their status and their string fields. */
final class BiometricResults {
    private BiometricResults() {
    }

    static int status(JsonObject data) {
        JsonElement status = data == null ? null : data.get("status");
        // Null data, or a missing or non-primitive status, gives 0, which fails every check
        // against 1.
        return status != null && status.isJsonPrimitive() ? status.getAsInt() : 0;
    }

    static HashMap<String, String> fields(JsonObject data) {
        HashMap<String, String> fields = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                // Only primitive values are kept, as strings, so 3 becomes "3"; nested objects,
                // arrays and JSON nulls are dropped.
                if (entry.getValue().isJsonPrimitive()) {
                    fields.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        return fields;
    }
}
