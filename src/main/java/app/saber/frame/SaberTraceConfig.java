/*
 * Holds the frame tracing settings for SaberTraceHandler: a frame count provider, an enabled
 * provider, a verbose flag and a metrics mapper. The nested builder fills in defaults for missing
 * providers (frame count 1, enabled false) before constructing. The no-argument constructor does
 * not, leaving every provider and the mapper null.
 */
package app.saber.frame;

import com.kwai.performance.saber.trace.handler.SaberTraceHandler;

import monitor.ImageEditComponent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SaberTraceConfig extends ImageEditComponent<SaberTraceHandler> {
    @Nullable
    @JvmField
    public final Function0<Boolean> enabledProvider;

    @Nullable
    @JvmField
    public final Function0<Integer> frameCountProvider;

    @Nullable
    @JvmField
    public final Function2<Map<String, ? extends Object>, Function1<? super String, Unit>, Unit> metricsMapper;

    @JvmField
    public final boolean verbose;

    public SaberTraceConfig() {
        this(null, null, false, null);
    }

    public SaberTraceConfig(@Nullable Function0<Integer> frameCountProvider, @Nullable Function0<Boolean> enabledProvider, boolean verbose, @Nullable Function2<? super Map<String, ? extends Object>, ? super Function1<? super String, Unit>, Unit> metricsMapper) {
        this.frameCountProvider = frameCountProvider;
        this.enabledProvider = enabledProvider;
        this.verbose = verbose;
        // The cast through raw Function2 narrows the wildcard parameter type; generics are erased,
        // so nothing is checked at runtime.
        this.metricsMapper = (Function2<Map<String, ? extends Object>, Function1<? super String, Unit>, Unit>) (Function2) metricsMapper;
    }

    public static final class SaberTraceConfigBuilder implements ImageEditComponent.ActionSetAudio<SaberTraceConfig> {
        public Function0<Integer> frameCountProvider;
        public Function0<Boolean> enabledProvider;
        public boolean verbose;
        public Function2<? super Map<String, ? extends Object>, ? super Function1<? super String, Unit>, Unit> metricsMapper;

        @Override
        @NotNull
        public SaberTraceConfig build() {
            // Raw Function0 locals let the shared default singletons stand in for the typed
            // providers.
            Function0 frameCountProvider = this.frameCountProvider;
            if (frameCountProvider == null) {
                frameCountProvider = DefaultFrameCountProvider.INSTANCE;
            }
            Function0 enabledProvider = this.enabledProvider;
            if (enabledProvider == null) {
                enabledProvider = DefaultEnabledProvider.INSTANCE;
            }
            // metricsMapper passes through unchanged, so it stays null if it was never set.
            return new SaberTraceConfig(frameCountProvider, enabledProvider, this.verbose, this.metricsMapper);
        }

        public static final class DefaultFrameCountProvider extends Lambda implements Function0 {
            public static final DefaultFrameCountProvider INSTANCE = new DefaultFrameCountProvider();

            public DefaultFrameCountProvider() {
                // super(0) declares a function of arity zero, matching Function0.
                super(0);
            }

            @Override
            public Object invoke() {
                // Returns the int boxed as an Integer, since invoke must return Object.
                return getDefaultFrameCount();
            }

            public final int getDefaultFrameCount() {
                return 1;
            }
        }

        public static final class DefaultEnabledProvider extends Lambda implements Function0 {
            public static final DefaultEnabledProvider INSTANCE = new DefaultEnabledProvider();

            public DefaultEnabledProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Boxed to Boolean; with this default the enabledProvider reports tracing as off.
                return isEnabledByDefault();
            }

            public final boolean isEnabledByDefault() {
                return false;
            }
        }
    }
}
