/*
 * Defines PoolOptions, a record of pool settings whose fields map to JSON keys through Gson's
 * SerializedName, alongside a PoolConfig singleton.
 */
package app.krn2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class PoolConfig {

    @NotNull
    public static final PoolConfig INSTANCE;

    public static final class PoolOptions {

        @SerializedName("isMultiEnabled")
        public final boolean isMultiEnabled;
        @SerializedName("maxReadyCount")
        public final int maxReadyCount;
        @SerializedName("maxUnusedDirtyCount")
        public final int maxUnusedDirtyCount;

        public PoolOptions() {
            this(false, 0, 0, 7, null);
        }

        /**
         * Default-argument form: bit 1 forces isMultiEnabled to true, bit 2 sets maxReadyCount to
         * 1, and bit 4 sets maxUnusedDirtyCount to 1. The no-argument constructor passes mask 7,
         * which gives true, 1 and 1.
         */
        public PoolOptions(boolean isMultiEnabled, int maxReadyCount, int maxUnusedDirtyCount, int mask, DefaultConstructorMarker marker) {
            this.isMultiEnabled = (mask & 1) != 0 ? true : isMultiEnabled;
            this.maxReadyCount = (mask & 2) != 0 ? 1 : maxReadyCount;
            this.maxUnusedDirtyCount = (mask & 4) != 0 ? 1 : maxUnusedDirtyCount;
        }
    }

    static {
        INSTANCE = new PoolConfig();
    }
}
