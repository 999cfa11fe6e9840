/*
 * Holds settings for HardwareMonitor, each kept as a Kotlin Function0, so a value is read when it
 * is invoked rather than fixed at build time. The Builder collects the suppliers in public fields,
 * and build passes them to the constructor. Five suppliers may stay null. The two Boolean switches
 * are filled with shared providers when unset: true for brightnessMonitorEnable and false for
 * extraMonitorEnable.
 */
package app.hardware.config;

import com.kwai.performance.fluency.hardware.monitor.HardwareMonitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import monitor.MonitorConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HardwareMonitorConfig extends MonitorConfig<HardwareMonitor> {

    @Nullable
    public final Function0<Integer> sampleInterval;

    @Nullable
    public final Function0<Double> brightnessThreshold;

    @Nullable
    public final Function0<Integer> threadCountLimit;

    @Nullable
    public final Function0<Integer> fpsLimit;

    @Nullable
    public final Function0<Integer> stageLimit;

    /**
     * Never null on a config made by Builder, because build puts DefaultTrueProvider in its place.
     */
    @NotNull
    public final Function0<Boolean> brightnessMonitorEnable;

    /**
     * Null only when the constructor is called directly; build puts DefaultFalseProvider in its
     * place.
     */
    @Nullable
    public final Function0<Boolean> extraMonitorEnable;

    public HardwareMonitorConfig(@Nullable Function0<Integer> sampleInterval,
                                 @Nullable Function0<Double> brightnessThreshold,
                                 @Nullable Function0<Integer> threadCountLimit,
                                 @Nullable Function0<Integer> fpsLimit,
                                 @Nullable Function0<Integer> stageLimit,
                                 @NotNull Function0<Boolean> brightnessMonitorEnable,
                                 @Nullable Function0<Boolean> extraMonitorEnable) {

        this.sampleInterval = sampleInterval;
        this.brightnessThreshold = brightnessThreshold;
        this.threadCountLimit = threadCountLimit;
        this.fpsLimit = fpsLimit;
        this.stageLimit = stageLimit;
        this.brightnessMonitorEnable = brightnessMonitorEnable;
        this.extraMonitorEnable = extraMonitorEnable;
    }

    /**
     * Callers set the fields directly and then call build. Nothing resets them, so one builder can
     * produce several configs sharing the same suppliers.
     */
    public static final class Builder implements MonitorConfig.Builder<HardwareMonitorConfig> {
        @Nullable
        public Function0<Integer> sampleInterval;

        @Nullable
        public Function0<Double> brightnessThreshold;

        @Nullable
        public Function0<Integer> threadCountLimit;

        @Nullable
        public Function0<Integer> fpsLimit;

        @Nullable
        public Function0<Integer> stageLimit;

        @Nullable
        public Function0<Boolean> brightnessMonitorEnable;

        @Nullable
        public Function0<Boolean> extraMonitorEnable;

        @Override
        @NotNull
        public HardwareMonitorConfig build() {
            // The unset switches fall back here: a builder with both fields null yields a config
            // whose brightness switch invokes to true and whose extra switch invokes to false.
            HardwareMonitorConfig config = new HardwareMonitorConfig(
                    sampleInterval,
                    brightnessThreshold,
                    threadCountLimit,
                    fpsLimit,
                    stageLimit,
                    brightnessMonitorEnable != null ? brightnessMonitorEnable : DefaultTrueProvider.INSTANCE,
                    extraMonitorEnable != null ? extraMonitorEnable : DefaultFalseProvider.INSTANCE
            );
            return config;
        }

        /**
         * Stateless supplier that always answers true. Its single INSTANCE is shared by every
         * config that left the switch unset, and super(0) gives the Lambda an arity of zero to
         * match Function0.
         */
        public static final class DefaultTrueProvider extends Lambda<Boolean> implements Function0<Boolean> {
            public static final DefaultTrueProvider INSTANCE = new DefaultTrueProvider();
            public DefaultTrueProvider() {
                super(0);
            }
            @Override
            public Boolean invoke() {
                return true;
            }
        }

        /**
         * Counterpart of DefaultTrueProvider that always answers false, used for
         * extraMonitorEnable.
         */
        public static final class DefaultFalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
            public static final DefaultFalseProvider INSTANCE = new DefaultFalseProvider();
            public DefaultFalseProvider() {
                super(0);
            }
            @Override
            public Boolean invoke() {
                return false;
            }
        }
    }
}
