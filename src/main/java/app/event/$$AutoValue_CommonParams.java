/*
 * Holds one immutable set of common event parameters, and a mutable Builder that assembles it. The
 * Builder's setters reject null for sessionId, platform and userId. buildInternal then checks
 * every required property at once before it constructs the value. toBuilder goes the other way: it
 * seeds a fresh Builder from an existing value, so a caller can change a few fields and build
 * again. equals and hashCode work field by field through the abstract getters, so an instance can
 * equal any other CommonParams2 holding the same values.
 */
package app.event;

import com.google.gson.JsonObject;

/**
 * The common params built by CommonParams2's builder. The app version and network info may stay unset.
 */
class $$AutoValue_CommonParams extends CommonParams2 {
    /**
     * Set through the builder, whose setter rejects null for it.
     */
    private final String sessionId;
    private final String platform;
    /**
     * networkInfo and appVersion are the only fields buildInternal does not require, so either may
     * be null here.
     */
    private final JsonObject networkInfo;
    private final String appVersion;
    private final boolean foreground;
    private final boolean debug;
    private final float samplingRatio;
    private final String userId;

    /**
     * Takes the values as given, with no checks; within this file only buildInternal calls it,
     * after its missing-property checks.
     */
    $$AutoValue_CommonParams(String sessionId, String platform, JsonObject networkInfo, String appVersion, boolean foreground, boolean debug, float samplingRatio, String userId) {
        this.sessionId = sessionId;
        this.platform = platform;
        this.networkInfo = networkInfo;
        this.appVersion = appVersion;
        this.foreground = foreground;
        this.debug = debug;
        this.samplingRatio = samplingRatio;
        this.userId = userId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public JsonObject getNetworkInfo() {
        return networkInfo;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public float getSamplingRatio() {
        return samplingRatio;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public CommonParams2.CommonParamsBuilder toBuilder() {
        // Returns a new Builder preloaded with every field of this object; the fields here are
        // final, so building from it never changes this object.
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "CommonParams2{"
                + "sessionId=" + sessionId + ", "
                + "platform=" + platform + ", "
                + "networkInfo=" + networkInfo + ", "
                + "appVersion=" + appVersion + ", "
                + "foreground=" + foreground + ", "
                + "debug=" + debug + ", "
                + "samplingRatio=" + samplingRatio + ", "
                + "userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also returns false for null, so no separate null check is needed; the other
        // object's fields are read through its getters, so any CommonParams2 subclass can match.
        if (!(o instanceof CommonParams2)) {
            return false;
        }
        CommonParams2 that = (CommonParams2) o;
        // samplingRatio is compared by its raw bit pattern, so two NaN values count as equal while
        // 0.0f and -0.0f do not; hashCode uses the same bits, which keeps the two methods
        // consistent.
        return java.util.Objects.equals(sessionId, that.getSessionId())
                && java.util.Objects.equals(platform, that.getPlatform())
                && java.util.Objects.equals(networkInfo, that.getNetworkInfo())
                && java.util.Objects.equals(appVersion, that.getAppVersion())
                && foreground == that.isForeground()
                && debug == that.isDebug()
                && Float.floatToIntBits(samplingRatio) == Float.floatToIntBits(that.getSamplingRatio())
                && java.util.Objects.equals(userId, that.getUserId());
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order that equals compares them: multiply by the prime
        // 1000003, then XOR in each field's hash. Booleans contribute 1231 for true and 1237 for
        // false, the values Boolean.hashCode uses, and a null networkInfo or appVersion
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(sessionId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(platform);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(networkInfo);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(appVersion);
        h *= 1000003;
        h ^= foreground ? 1231 : 1237;
        h *= 1000003;
        h ^= debug ? 1231 : 1237;
        h *= 1000003;
        h ^= Float.floatToIntBits(samplingRatio);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(userId);
        return h;
    }

    static final class Builder extends CommonParams2.CommonParamsBuilder {
        private String sessionId;
        private String platform;
        private JsonObject networkInfo;
        private String appVersion;
        /**
         * foreground, debug and samplingRatio are boxed so that null can mean "never set"; a
         * primitive would default to false or 0, and buildInternal could not tell that it was
         * missing.
         */
        private Boolean foreground;
        private Boolean debug;
        private Float samplingRatio;
        private String userId;

        Builder() {
        }

        /**
         * Copies each field from source; networkInfo is the same JsonObject reference, not a copy.
         */
        Builder(CommonParams2 source) {
            this.sessionId = source.getSessionId();
            this.platform = source.getPlatform();
            this.networkInfo = source.getNetworkInfo();
            this.appVersion = source.getAppVersion();
            this.foreground = source.isForeground();
            this.debug = source.isDebug();
            this.samplingRatio = source.getSamplingRatio();
            this.userId = source.getUserId();
        }

        @Override
        public CommonParams2.CommonParamsBuilder setSessionId(String sessionId) {
            // Fails fast on null rather than storing it, so buildInternal's checks only have to
            // catch values that were never set.
            if (sessionId == null) {
                throw new NullPointerException("Null sessionId");
            }
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setPlatform(String platform) {
            if (platform == null) {
                throw new NullPointerException("Null platform");
            }
            this.platform = platform;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setNetworkInfo(JsonObject networkInfo) {
            // No null check: networkInfo is optional, and passing null clears a value set earlier.
            this.networkInfo = networkInfo;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setSamplingRatio(float samplingRatio) {
            this.samplingRatio = samplingRatio;
            return this;
        }

        @Override
        public CommonParams2.CommonParamsBuilder setUserId(String userId) {
            if (userId == null) {
                throw new NullPointerException("Null userId");
            }
            this.userId = userId;
            return this;
        }

        @Override
        public CommonParams2 buildInternal() {
            // Collects the name of every unset required property before failing, so one exception
            // lists them all. For example, with sessionId and debug never set, the message is
            // "Missing required properties: sessionId debug".
            String missing = "";
            if (sessionId == null) {
                missing += " sessionId";
            }
            if (platform == null) {
                missing += " platform";
            }
            if (foreground == null) {
                missing += " foreground";
            }
            if (debug == null) {
                missing += " debug";
            }
            if (samplingRatio == null) {
                missing += " samplingRatio";
            }
            if (userId == null) {
                missing += " userId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes foreground, debug and samplingRatio, which the checks above have shown to be
            // non-null.
            return new $$AutoValue_CommonParams(sessionId, platform, networkInfo, appVersion, foreground, debug, samplingRatio, userId);
        }
    }
}
