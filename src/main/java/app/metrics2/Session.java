/*
 * Mutable data model for one session: scalar settings, ratios and monitor scores, and lists of
 * SessionDetails whose nested objects carry per-entry ratios, flags, URLs and settings. Numeric
 * fields start at -1, -1.0 or Integer.MAX_VALUE rather than zero, and several strings start at
 * fixed words, so readers must compare against those defaults to tell unset values from real ones.
 * Every list and nested object starts null and has to be created by whoever fills the session.
 */
package app.metrics2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Session {
    /**
     * Shared Companion built through the marker constructor; it holds no state.
     */
    public static final Companion DEFAULT = new Companion((DefaultConstructorMarker) null);
    public boolean active;
    @Nullable
    public List<Object> extras;
    public int limit = -1;
    /**
     * Starts at Integer.MAX_VALUE, unlike limit, which starts at -1.
     */
    public int maxRetries = Integer.MAX_VALUE;
    @Nullable
    public Scores primaryMonitor;
    @Nullable
    public List<SessionDetails> ratios;
    @Nullable
    public List<Tag2> secondary;
    @Nullable
    public Scores secondaryMonitor;
    @Nullable
    public String sessionKey;
    @Nullable
    public String sessionName;
    /**
     * The default "UNKNOWN" is upper case, unlike the lowercase fallback in toString.
     */
    @NotNull
    public String state = "UNKNOWN";
    @Nullable
    public String url;
    @Nullable
    public Endpoint tag;
    public long timestamp;

    /**
     * These ratios start at -1.0, outside the [0,1] range a clamped Ratio yields, so an unset
     * value cannot be mistaken for one produced by clamping.
     */
    @kotlin.jvm.JvmField
    public double startRatio = -1.0d;
    @kotlin.jvm.JvmField
    public double endRatio = -1.0d;
    @kotlin.jvm.JvmField
    public double midRatio = -1.0d;
    public double scale = -1.0d;
    public double maxRatio = -1.0d;
    public double minRatio = -1.0d;
    @Nullable
    public List<Tag2> primary;
    @Nullable
    public String reason;
    public int priority;
    @NotNull
    public String mode = "standard";
    public boolean enabled;
    @Nullable
    public String source;
    @NotNull
    public String policy = "auto";
    public int errorCode = -1;
    public boolean paused;
    @NotNull
    public String strategy = "random";

    public static final class Endpoint {
        @kotlin.jvm.JvmField
        @Nullable
        public String host;

        @kotlin.jvm.JvmField
        @Nullable
        public String path;
    }

    /**
     * Every score starts at -1.0 until assigned.
     */
    public static final class Scores {
        @kotlin.jvm.JvmField
        public double coverage = -1.0d;
        @kotlin.jvm.JvmField
        public double jitter = -1.0d;
        @kotlin.jvm.JvmField
        public double latency = -1.0d;
        @kotlin.jvm.JvmField
        public double loss = -1.0d;
        @kotlin.jvm.JvmField
        public double quality = -1.0d;
    }

    @Override
    @NotNull
    public String toString() {
        // Returns state, or "unknown" only if a caller has set it to null despite the annotation.
        String str = this.state;
        return str != null ? str : "unknown";
    }

    public static final class SessionDetails {
        @Nullable
        public StepRatio ratioConfig;
        @Nullable
        public Flags flags;
        @Nullable
        public List<? extends Pair<String, ? extends List<String>>> headers;
        /**
         * MapFactory builds the map on first access, so each SessionDetails gets its own HashMap;
         * Kotlin's default lazy mode synchronizes that first creation.
         */
        @NotNull
        public final Lazy attributes = LazyKt.lazy(MapFactory.INSTANCE);
        @Nullable
        public CurvedRatio curve;
        @Nullable
        public LinearRatio linear;
        @Nullable
        public Urls urls;
        @Nullable
        public Config2 settings;
        @Nullable
        public Range2 range;
        @Nullable
        public Switches switches;
        @Nullable
        public Tag2 tag;
    }

    /**
     * Empty holder; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
