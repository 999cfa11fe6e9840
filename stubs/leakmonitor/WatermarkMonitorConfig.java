// Stands in for the leak monitor SDK's memory-watermark config, whose policy comes from the SDK's
// remote config (not here): the policy keeps its defaults, monitoring off.
package leakmonitor;

public final class WatermarkMonitorConfig {
    public final Policy policy = new Policy();

    public static final class Policy {
        public boolean enableMonitor;
        public float arm64SampleRatio;
        public float arm32SampleRatio;
        public float huiduArm64SampleRatio;
        public float huiduArm32SampleRatio;
        public int phoneLevelThreshold;

        @Override
        public String toString() {
            return "Policy{enableMonitor=" + enableMonitor + ", arm64SampleRatio=" + arm64SampleRatio
                    + ", arm32SampleRatio=" + arm32SampleRatio + ", huiduArm64SampleRatio=" + huiduArm64SampleRatio
                    + ", huiduArm32SampleRatio=" + huiduArm32SampleRatio + ", phoneLevelThreshold=" + phoneLevelThreshold + "}";
        }
    }
}
