/*
 * Holds the parameters that several event types in this package attach through setCommonParams:
 * session, platform, network info, app version, flags, sampling ratio and user id. Values are set
 * on a builder from newBuilder or toBuilder and fixed by build, which validates the session id
 * only after the instance exists.
 */
package app.event;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import checks.Checks;

public abstract class CommonParams2 {
    public static CommonParams2.CommonParamsBuilder newBuilder() {
        // Defaults are platform "NATIVE", foreground and debug false, sampling ratio 1 and an
        // empty user id, so only session id, network info and app version are left for the caller.
        // Any default can still be overridden before build.
        return new $$AutoValue_CommonParams.Builder()
                .setPlatform("NATIVE")
                .setForeground(false)
                .setDebug(false)
                .setSamplingRatio(1)
                .setUserId("");
    }

    public abstract static class CommonParamsBuilder {
        public abstract CommonParams2.CommonParamsBuilder setSessionId(String sessionId);
        public abstract CommonParams2.CommonParamsBuilder setPlatform(String platform);
        public abstract CommonParams2.CommonParamsBuilder setNetworkInfo(JsonObject latestConnectivityInfo);
        public abstract CommonParams2.CommonParamsBuilder setAppVersion(String appVersion);
        public abstract CommonParams2.CommonParamsBuilder setForeground(boolean foreground);
        public abstract CommonParams2.CommonParamsBuilder setDebug(boolean debug);
        public abstract CommonParams2.CommonParamsBuilder setSamplingRatio(float samplingRatio);
        public abstract CommonParams2.CommonParamsBuilder setUserId(String userId);
        public abstract CommonParams2 buildInternal();
        /**
         * Builds first, then passes the session id to Checks.checkNotEmpty. The object is
         * returned only if that call completes normally.
         */
        public CommonParams2 build() {
            CommonParams2 params = buildInternal();
            Checks.checkNotEmpty(params.getSessionId());
            return params;
        }
    }

    public abstract CommonParams2.CommonParamsBuilder toBuilder();

    public abstract String getSessionId();

    public abstract String getPlatform();

    /**
     * Nullable, so anyone reading common params must handle a missing network snapshot.
     */
    @Nullable
    public abstract JsonObject getNetworkInfo();

    public abstract String getAppVersion();

    /**
     * Float rather than int, so a fraction such as 0.1f is stored as given; newBuilder presets 1.
     */
    public abstract float getSamplingRatio();

    public abstract boolean isForeground();

    public abstract boolean isDebug();

    public abstract String getUserId();
}
