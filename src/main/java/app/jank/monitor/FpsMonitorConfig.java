/*
 * Immutable settings for an FpsMonitor, assembled through Builder: feature switches, a timeout, a
 * scene list, optional provider callbacks and the JankInternal thresholds. Builder starts from
 * defaults, and build copies its current fields into a new config, so one builder can produce
 * several configs. Three constructor arguments are checked for null: jankInternal,
 * sampleRateInvoker and startInterceptor. sampleRateInvoker has the same signature that
 * SceneConfigRegistry.register takes.
 */
package app.jank.monitor;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;

import monitor.MonitorConfig;

import app.jank.monitor2.JankListener;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.random.Random;

public final class FpsMonitorConfig extends MonitorConfig<FpsMonitor> {
    /**
     * Given a sampling rate, answers whether to enable; the builder default decides randomly.
     */
    @JvmField
    @NotNull
    public final Function1<Double, Boolean> sampleRateInvoker;
    /**
     * Predicate over a string; the builder default answers false for every input.
     */
    @JvmField
    @NotNull
    public final Function1<String, Boolean> startInterceptor;
    @JvmField
    @NotNull
    public final JankInternal jankInternal;
    @JvmField
    public final boolean logEnabled;
    @JvmField
    public final boolean reportEnabled;
    @JvmField
    public final boolean stackEnabled;
    /**
     * This and the other nullable providers stay null unless set on the Builder, which gives them
     * no default.
     */
    @JvmField
    @Nullable
    public final Function1<String, Map<String, Object>> extraProvider;
    @JvmField
    @Nullable
    public final Function1<String, Boolean> sceneFilter;
    @JvmField
    @Nullable
    public final Function0<List<SceneConfig>> sceneConfigs;
    @JvmField
    @Nullable
    public final Function0<Map<String, JankListener>> metricsProvider;
    @JvmField
    @Nullable
    public final Function0<Map<String, String>> tagsProvider;
    @JvmField
    public final long timeoutMillis;
    @JvmField
    @Nullable
    public final List<String> scenes;

    /**
     * The casts narrow the wildcard parameter types to the field types; erasure means they are
     * unchecked at runtime.
     */
    public FpsMonitorConfig(boolean stackEnabled, boolean logEnabled, boolean reportEnabled, @Nullable List<String> scenes, @Nullable Function1<? super String, ? extends Map<String, ? extends Object>> extraProvider, @Nullable Function1<? super String, Boolean> sceneFilter, @Nullable Function0<? extends List<SceneConfig>> sceneConfigs, @NotNull JankInternal jankInternal, @Nullable Function0<? extends Map<String, ? extends JankListener>> metricsProvider, long timeoutMillis, @Nullable Function0<? extends Map<String, String>> tagsProvider, @NotNull Function1<? super Double, Boolean> sampleRateInvoker, @NotNull Function1<? super String, Boolean> startInterceptor) {
        Intrinsics.checkNotNullParameter(jankInternal, "jankInternal");
        Intrinsics.checkNotNullParameter(sampleRateInvoker, "sampleRateInvoker");
        Intrinsics.checkNotNullParameter(startInterceptor, "startInterceptor");
        this.logEnabled = logEnabled;
        this.stackEnabled = stackEnabled;
        this.reportEnabled = reportEnabled;
        this.scenes = scenes;
        this.extraProvider = (Function1<String, Map<String, Object>>) extraProvider;
        this.sceneFilter = (Function1<String, Boolean>) sceneFilter;
        this.sceneConfigs = (Function0<List<SceneConfig>>) sceneConfigs;
        this.jankInternal = jankInternal;
        this.metricsProvider = (Function0<Map<String, JankListener>>) metricsProvider;
        this.timeoutMillis = timeoutMillis;
        this.tagsProvider = (Function0<Map<String, String>>) tagsProvider;
        this.sampleRateInvoker = (Function1<Double, Boolean>) sampleRateInvoker;
        this.startInterceptor = (Function1<String, Boolean>) startInterceptor;
    }

    public static final class Builder implements MonitorConfig.Builder<FpsMonitorConfig> {
        /**
         * Mask 7 makes every JankInternal argument take its default, so the zeros passed here are
         * ignored.
         */
        @NotNull
        public JankInternal jankInternal = new JankInternal(0, 0, 0, 7, null);
        public boolean reportEnabled;
        /**
         * The timeout defaults to 5000 ms and stackEnabled defaults on, while logEnabled and
         * reportEnabled default off.
         */
        public long timeoutMillis = 5000L;
        public boolean stackEnabled = true;
        public boolean logEnabled;
        @Nullable
        public List<String> scenes;
        @Nullable
        public Function1<? super String, ? extends Map<String, ? extends Object>> extraProvider;
        @Nullable
        public Function1<? super String, Boolean> sceneFilter;
        @Nullable
        public Function0<? extends List<SceneConfig>> sceneConfigs;
        @Nullable
        public Function0<? extends Map<String, ? extends JankListener>> metricsProvider;
        @Nullable
        public Function0<? extends Map<String, String>> tagsProvider;
        /**
         * The sampler defaults to random sampling, and the start interceptor defaults to one that
         * always returns false.
         */
        @NotNull
        public Function1<? super Double, Boolean> sampleRateInvoker = DefaultSampleRate.INSTANCE;
        @NotNull
        public Function1<? super String, Boolean> startInterceptor = DefaultStartInterceptor.INSTANCE;

        @Override
        @NotNull
        public FpsMonitorConfig build() {
            // Arguments follow the constructor's parameter order, which differs from the field
            // order above; the compiler would not catch swapped booleans.
            return new FpsMonitorConfig(stackEnabled, logEnabled, reportEnabled, scenes, extraProvider, sceneFilter, sceneConfigs, jankInternal, metricsProvider, timeoutMillis, tagsProvider, sampleRateInvoker, startInterceptor);
        }

        /**
         * Singleton default for startInterceptor: checks that the argument is non-null, then
         * returns false.
         */
        static final class DefaultStartInterceptor extends Lambda implements Function1 {
            public static final DefaultStartInterceptor INSTANCE;

            public DefaultStartInterceptor() {
                // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
                super(1);
            }

            public final boolean invoke(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return false;
            }

            @Override
            public Object invoke(Object obj) {
                // Erased Function1 entry point; it casts to String, so a non-String argument
                // throws ClassCastException.
                return invoke((String) obj);
            }


            static {
                DefaultStartInterceptor instance = new DefaultStartInterceptor();
                INSTANCE = instance;
            }
        }

        static final class DefaultSampleRate extends Lambda implements Function1 {
            public static final DefaultSampleRate INSTANCE;

            public DefaultSampleRate() {
                super(1);
            }

            public final boolean invoke(double d) {
                // Random.Default.nextDouble is in [0, 1), so d = 0.25 gives true about a quarter
                // of the time, d <= 0 never gives true and d >= 1 always does.
                return Random.Default.nextDouble() < d;
            }

            @Override
            public Object invoke(Object obj) {
                // Bridge for generic callers: unboxes any Number and boxes the Boolean result.
                return Boolean.valueOf(invoke(((Number) obj).doubleValue()));
            }

            static {
                DefaultSampleRate d = new DefaultSampleRate();
                INSTANCE = d;
            }
        }
    }
}
