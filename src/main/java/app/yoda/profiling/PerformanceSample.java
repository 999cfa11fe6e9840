/*
 * Immutable value type for one profiling sample, serialized by Gson under the names timestamp,
 * memory, mediaCodecCount, cpu and fps. equals, hashCode and toString all use the same five
 * fields, so two samples with equal fields are interchangeable as map keys or set members.
 */
package app.yoda.profiling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerformanceSample {

    @com.google.gson.annotations.SerializedName("timestamp")
    @kotlin.jvm.JvmField
    public final long timestamp;

    /**
     * Serialized as memory rather than memoryUsage, so JSON readers see the shorter name.
     */
    @com.google.gson.annotations.SerializedName("memory")
    @kotlin.jvm.JvmField
    public final long memoryUsage;

    @com.google.gson.annotations.SerializedName("mediaCodecCount")
    @kotlin.jvm.JvmField
    public final float mediaCodecCount;

    @com.google.gson.annotations.SerializedName("cpu")
    @kotlin.jvm.JvmField
    public final float cpuUsage;

    @com.google.gson.annotations.SerializedName("fps")
    @kotlin.jvm.JvmField
    public final int fps;

    public PerformanceSample(long timestamp, long memoryUsage, float mediaCodecCount, float cpuUsage, int fps) {
        this.timestamp = timestamp;
        this.memoryUsage = memoryUsage;
        this.mediaCodecCount = mediaCodecCount;
        this.cpuUsage = cpuUsage;
        this.fps = fps;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // The same reference is equal at once; otherwise every field must match in turn.
        if (this != object) {
            if (!(object instanceof PerformanceSample)) return false;
            PerformanceSample performanceSample = (PerformanceSample)object;
            if (this.timestamp != performanceSample.timestamp) return false;
            if (this.memoryUsage != performanceSample.memoryUsage) return false;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.mediaCodecCount, performanceSample.mediaCodecCount) != 0) return false;
            if (Float.compare(this.cpuUsage, performanceSample.cpuUsage) != 0) return false;
            if (this.fps != performanceSample.fps) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the usual multiplier of 31; each field hash agrees with
        // its comparison in equals, so equal samples always hash alike.
        return (((((Long.hashCode(this.timestamp) * 31 + Long.hashCode(this.memoryUsage)) * 31 + Float.hashCode(this.mediaCodecCount)) * 31 + Float.hashCode(this.cpuUsage)) * 31 + Integer.hashCode(this.fps)));
    }

    @Override
    @NotNull
    public String toString() {
        // The printed name is YodaWebProfiling, not the class name.
        return "YodaWebProfiling(timestamp=" + this.timestamp + ", memoryUsage=" + this.memoryUsage + ", mediaCodecCount=" + this.mediaCodecCount + ", cpuUsage=" + this.cpuUsage + ", fps=" + this.fps + ")";
    }
}
