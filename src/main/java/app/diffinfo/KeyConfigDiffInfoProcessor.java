/*
 * Turns a network response into a typed config result and caches the config JSON, its diff info
 * and a timestamp in KeyConfigStore. apply runs the inherited processing only while DiffInfoSwitch
 * reports key config open; otherwise it passes the response through untouched. handleResult takes
 * the parsed JSON, maps it to FeedItemComponent, stores config and diff info, then stores the
 * timestamp. It wraps the result in ProcessedResponse, which keeps the original HTTP response. On
 * each failure path, resetCache clears all three stored values together.
 */
package app.diffinfo;

import com.velbeno.utility.Log;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.diffinfo.config.BaseProcessor;
import app.diffinfo.config.ConfigDefault;
import app.diffinfo.config.DiffInfoHelper;
import app.diffinfo.config.DiffInfoSwitch;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.network.Response2;
import app.network.ResponseMeta;
import app.startup2.LogOptFlag;

public final class KeyConfigDiffInfoProcessor extends BaseProcessor {

    /**
     * Response2 subtype whose getResponse returns the separately assigned raw HTTP response
     * instead of the inherited one.
     */
    public static final class ProcessedResponse<T> extends Response2<T> {
        /**
         * Stays null until handleResult assigns it after construction, so getResponse returns null
         * before then.
         */
        @Nullable
        public Response rawResponse;

        public ProcessedResponse(
                T result,
                int code,
                String message,
                String requestId,
                String extra,
                long startTime,
                long endTime,
                ResponseMeta responseMeta,
                long requestQueueDispatchLatencyMs,
                long networkLatencyMs,
                int bffResponseSize,
                int bffRetryCount,
                @Nullable JsonElement jsonBody) {
            super(
                    result,
                    code,
                    message,
                    requestId,
                    extra,
                    startTime,
                    endTime,
                    responseMeta,
                    requestQueueDispatchLatencyMs,
                    networkLatencyMs,
                    bffResponseSize,
                    bffRetryCount,
                    jsonBody);
        }

        @Nullable
        @Override
        public Response getResponse() {
            return this.rawResponse;
        }
    }

    public KeyConfigDiffInfoProcessor() {
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @NotNull
    @Override
    public String getName() {
        return "KeyConfigDiffInfoProcessor";
    }

    @Nullable
    @Override
    public JsonObject loadOldConfig() {
        // Empty or missing stored text yields null without attempting a parse.
        String raw = KeyConfigStore.getOldConfig();
        if (raw == null || raw.length() == 0) {
            return null;
        }
        try {
            // Non-object JSON also throws here (getAsJsonObject), so arrays and primitives take
            // the catch branch and give null.
            return com.google.gson.JsonParser.parseString(raw).getAsJsonObject();
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("KeyConfigDiffInfoProcessor", "parse old json failed: " + raw);
            }
            return null;
        }
    }

    /**
     * Clears config and diff info and sets the timestamp to 0, so a later read cannot pair a new
     * config with an old timestamp.
     */
    public final void resetCache() {
        KeyConfigStore store = KeyConfigStore.INSTANCE;
        store.saveConfig(null);
        store.saveDiffInfo(null);
        store.saveTimestamp(0L);
    }

    @NotNull
    @Override
    public ConfigDefault defaultValue() {
        // With the switch off this is always ("", 0L); with it on, the store's getters receive ""
        // and 0L.
        DiffInfoSwitch diffInfoSwitch = DiffInfoSwitch.INSTANCE;
        return new ConfigDefault(
                diffInfoSwitch.isKeyConfigOpen() ? KeyConfigStore.INSTANCE.getString("") : "",
                diffInfoSwitch.isKeyConfigOpen() ? KeyConfigStore.INSTANCE.getLong(0L) : 0L);
    }

    @Override
    public Object apply(Object obj) {
        // Callers must pass a Response2, or this cast throws ClassCastException.
        Response2 response2 = (Response2) obj;
        // Switch off: the input is returned as is and no caching happens.
        if (!DiffInfoSwitch.INSTANCE.isKeyConfigOpen()) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("KeyConfigDiffInfoProcessor", "DiffInfoSwitch.isKeyConfigOpen=false");
            }
        } else {
            long start = System.currentTimeMillis();
            // Only this delegated call is timed; the debug log reports its elapsed milliseconds.
            response2 = (Response2) super.apply(response2);
            if (LogOptFlag.logOptFlag != 0) {
                Log.debug("KeyConfigDiffInfoProcessor",
                        "apply spent " + (System.currentTimeMillis() - start) + " ms");
            }
        }
        return response2;
    }

    @Override
    public Object handleResult(Object obj, JsonObject clockResponse) {
        // A null parsed body clears the cache before throwing, so no stale config survives a
        // failed fetch.
        if (clockResponse == null) {
            resetCache();
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("KeyConfigDiffInfoProcessor", "apply failed, result = null");
            }
            throw new RuntimeException("KeyConfigDiffInfoProcessor apply failed, result = null");
        }
        KeyConfigStore store;
        FeedItemComponent feedItemComponent;
        try {
            store = KeyConfigStore.INSTANCE;
            // Any mapping error is rethrown wrapped in RuntimeException, again after clearing the
            // cache.
            feedItemComponent = store.getGson().fromJson(clockResponse, FeedItemComponent.class);
        } catch (Throwable t) {
            resetCache();
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("KeyConfigDiffInfoProcessor", "parse result failed: " + t.getMessage());
            }
            throw new RuntimeException(t);
        }
        JsonObject diffInfo = DiffInfoHelper.INSTANCE.extractDiffInfo(clockResponse);
        // The timestamp falls back to 0 when it cannot be extracted.
        long timestamp = DiffInfoHelper.INSTANCE.extractTimestamp(clockResponse, 0L);
        // The && short-circuits: if saveConfig returns false, saveDiffInfo is never called and
        // resetCache clears the store. The timestamp is written only when both saves report
        // success.
        boolean cached = store.saveConfig(clockResponse) && store.saveDiffInfo(diffInfo);
        if (cached) {
            store.saveTimestamp(timestamp);
        } else {
            resetCache();
        }
        // Copies status and timing fields from the incoming response, with the mapped component as
        // result and the parsed JSON as body.
        ProcessedResponse<FeedItemComponent> response =
                new ProcessedResponse<>(
                        feedItemComponent,
                        ((Response2) obj).getCode(),
                        ((Response2) obj).getMessage(),
                        ((Response2) obj).requestId,
                        ((Response2) obj).getDetail(),
                        ((Response2) obj).getStartTime(),
                        ((Response2) obj).getEndTime(),
                        ((Response2) obj).getHost(),
                        ((Response2) obj).getExtraInfo(),
                        ((Response2) obj).getRetryCount(),
                        ((Response2) obj).getNetworkType(),
                        ((Response2) obj).getSource(),
                        clockResponse);
        // The constructor does not carry extra over, and the raw response is kept only through
        // rawResponse, so both are set here.
        response.extra = ((Response2) obj).extra;
        response.rawResponse = ((Response2) obj).getResponse();
        return response;
    }

    @Override
    public JsonObject parseInputJson(Object input) {
        Response2 response = (Response2) input;
        try {
            // A null or non-object JSON body throws and is caught below. Execution then falls back
            // to reading the raw HTTP body's character stream, which requires getResponse() to
            // return a response with a body.
            return response.getJsonBody().getAsJsonObject();
        } catch (Throwable t) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("KeyConfigDiffInfoProcessor", "input.rawBody.asJsonObject error: " + t.getMessage());
            }
        }
        // Fall back to parsing the raw HTTP body.
        return com.google.gson.JsonParser.parseReader(response.getResponse().body().charStream())
                .getAsJsonObject();
    }
}
