package app.yoda.profiling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerformanceSample {

    @qj.c_2("timestamp")
    @xi2.f_2
    public final long timestamp;

    @qj.c_2("memory")
    @xi2.f_2
    public final long memoryUsage;

    @qj.c_2("mediaCodecCount")
    @xi2.f_2
    public final float mediaCodecCount;

    @qj.c_2("cpu")
    @xi2.f_2
    public final float cpuUsage;

    @qj.c_2("fps")
    @xi2.f_2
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
        if (this != object) {
            if (!(object instanceof PerformanceSample)) return false;
            PerformanceSample performanceSample = (PerformanceSample)object;
            if (this.timestamp != performanceSample.timestamp) return false;
            if (this.memoryUsage != performanceSample.memoryUsage) return false;
            if (Float.compare(this.mediaCodecCount, performanceSample.mediaCodecCount) != 0) return false;
            if (Float.compare(this.cpuUsage, performanceSample.cpuUsage) != 0) return false;
            if (this.fps != performanceSample.fps) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((Long.hashCode(this.timestamp) * 31 + Long.hashCode(this.memoryUsage)) * 31 + Float.hashCode(this.mediaCodecCount)) * 31 + Float.hashCode(this.cpuUsage)) * 31 + Integer.hashCode(this.fps)));
    }

    @Override
    @NotNull
    public String toString() {
        return "YodaWebProfiling(timestamp=" + this.timestamp + ", memoryUsage=" + this.memoryUsage + ", mediaCodecCount=" + this.mediaCodecCount + ", cpuUsage=" + this.cpuUsage + ", fps=" + this.fps + ")";
    }
}
