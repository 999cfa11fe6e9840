package app.saber.frame;

import com.kwai.performance.saber.trace.handler.SaberTraceHandler;

import monitor.ImageEditComponent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.f_2;

import yi2.a_2;
import yi2.l_2;
import yi2.p_2;

import zh2.b2_2;

import zi2.n0_2;

public final class SaberTraceConfig extends ImageEditComponent<SaberTraceHandler> {
    @Nullable
    @f_2
    public final a_2<Boolean> enabledProvider;

    @Nullable
    @f_2
    public final a_2<Integer> frameCountProvider;

    @Nullable
    @f_2
    public final p_2<Map<String, ? extends Object>, l_2<? super String, b2_2>, b2_2> metricsMapper;

    @f_2
    public final boolean verbose;

    public SaberTraceConfig() {
        // Unlike the builder, this leaves both providers null instead of filling in defaults.
        this(null, null, false, null);
    }

    /**
     * The frame count provider comes before the enabled provider here, the reverse of the field
     * order.
     */
    public SaberTraceConfig(@Nullable a_2<Integer> frameCountProvider, @Nullable a_2<Boolean> enabledProvider, boolean verbose, @Nullable p_2<? super Map<String, ? extends Object>, ? super l_2<? super String, b2_2>, b2_2> metricsMapper) {
        this.frameCountProvider = frameCountProvider;
        this.enabledProvider = enabledProvider;
        this.verbose = verbose;
        // This unchecked cast only changes the declared generic type and does not convert the
        // mapper.
        this.metricsMapper = (p_2<Map<String, ? extends Object>, l_2<? super String, b2_2>, b2_2>) (p_2) metricsMapper;
    }

    public static final class SaberTraceConfigBuilder implements ImageEditComponent.ActionSetAudio<SaberTraceConfig> {
        public a_2<Integer> frameCountProvider;
        public a_2<Boolean> enabledProvider;
        public boolean verbose;
        public p_2<? super Map<String, ? extends Object>, ? super l_2<? super String, b2_2>, b2_2> metricsMapper;

        @Override
        @NotNull
        public SaberTraceConfig build() {
            a_2 frameCountProvider = this.frameCountProvider;
            // An unset frame count falls back to a provider that returns 1.
            if (frameCountProvider == null) {
                frameCountProvider = DefaultFrameCountProvider.INSTANCE;
            }
            a_2 enabledProvider = this.enabledProvider;
            // An unset enabled provider falls back to one that returns false, so tracing is off
            // unless a provider is supplied.
            if (enabledProvider == null) {
                enabledProvider = DefaultEnabledProvider.INSTANCE;
            }
            return new SaberTraceConfig(frameCountProvider, enabledProvider, this.verbose, this.metricsMapper);
        }

        public static final class DefaultFrameCountProvider extends n0_2 implements a_2 {
            public static final DefaultFrameCountProvider INSTANCE = new DefaultFrameCountProvider();

            public DefaultFrameCountProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return getDefaultFrameCount();
            }

            public final int getDefaultFrameCount() {
                return 1;
            }
        }

        public static final class DefaultEnabledProvider extends n0_2 implements a_2 {
            public static final DefaultEnabledProvider INSTANCE = new DefaultEnabledProvider();

            public DefaultEnabledProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return isEnabledByDefault();
            }

            public final boolean isEnabledByDefault() {
                return false;
            }
        }
    }
}
