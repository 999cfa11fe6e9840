/*
 * Configuration object handed to the monitor framework for TraceMonitor, carrying a
 * launch-finished check, a compression switch, an optional launch-finish listener and lists of
 * lifecycle trackers and config handlers. Instances come from the nested Builder, whose build
 * substitutes DefaultZstdCompressor when no switch was set and throws when the launch-finished
 * check was never assigned.
 */
package app.trace.zstd;

import app.lifecycle.trace.LifecycleTracker;
import app.trace.config.ConfigHandler;
import app.cylarex.CylaRexSwitch;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;

import monitor.MonitorConfig;
import monitor.UploadService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TraceMonitorFactory extends MonitorConfig<TraceMonitor> {

    @JvmField
    @Nullable
    public final UploadService<Observable<Boolean>> launchFinishListener;

    @JvmField
    @NotNull
    public final Function0<Boolean> isLaunchFinishInvoker;

    @JvmField
    @NotNull
    public final CylaRexSwitch zstdCompressor;

    @JvmField
    @NotNull
    public final List<LifecycleTracker> traceTrackers;

    @JvmField
    @NotNull
    public final List<ConfigHandler<?>> traceConfigurators;

    /**
     * The lists are stored by reference; the casts are unchecked and only change the static type,
     * so a Builder's lists are shared with every factory it builds and later additions through
     * that Builder show up there.
     */
    public TraceMonitorFactory(@NotNull Function0<Boolean> isLaunchFinishInvoker,
            @NotNull CylaRexSwitch zstdCompressor, @Nullable UploadService<Observable<Boolean>> launchFinishListener,
            @NotNull List<? extends LifecycleTracker> traceTrackers,
            @NotNull List<? extends ConfigHandler<?>> traceConfigurators) {
        Intrinsics.checkNotNullParameter(isLaunchFinishInvoker, "isLaunchFinishInvoker");
        Intrinsics.checkNotNullParameter(zstdCompressor, "zstdCompressor");
        Intrinsics.checkNotNullParameter(traceTrackers, "traceTrackers");
        Intrinsics.checkNotNullParameter(traceConfigurators, "traceConfigurators");
        this.isLaunchFinishInvoker = isLaunchFinishInvoker;
        this.zstdCompressor = zstdCompressor;
        this.launchFinishListener = launchFinishListener;
        this.traceTrackers = (List<LifecycleTracker>) traceTrackers;
        this.traceConfigurators = (List<ConfigHandler<?>>) (List) traceConfigurators;
    }

    /**
     * Fields are public and set directly; only the two lists start filled (empty), the rest start
     * null.
     */
    public static final class Builder implements MonitorConfig.Builder<TraceMonitorFactory> {
        public Function0<Boolean> isLaunchFinishInvoker;

        @Nullable
        public CylaRexSwitch zstdCompressor;

        @Nullable
        public UploadService<Observable<Boolean>> launchFinishListener;

        @NotNull
        public final List<LifecycleTracker> traceTrackers = new ArrayList();

        @NotNull
        public final List<ConfigHandler<?>> traceConfigurators = new ArrayList();

        @Override
        @NotNull
        public TraceMonitorFactory build() {
            Function0<Boolean> function0 = this.isLaunchFinishInvoker;
            // Kotlin's throwUninitializedPropertyAccessException throws on its own, so build fails
            // here when isLaunchFinishInvoker was never assigned; the following throw null only
            // satisfies the compiler.
            if (function0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIsLaunchFinishInvoker");
                throw null;
            }
            CylaRexSwitch compressor = this.zstdCompressor;
            // The fallback switch is DefaultZstdCompressor, whose isEnabled reports true.
            if (compressor == null) {
                compressor = new DefaultZstdCompressor();
            }
            return new TraceMonitorFactory(function0, compressor, this.launchFinishListener, this.traceTrackers,
                    this.traceConfigurators);
        }

        /**
         * Returns the same Builder so calls can be chained before build.
         */
        @NotNull
        public final Builder addTraceConfigurator(@NotNull ConfigHandler<?> traceConfigurator) {
            Intrinsics.checkNotNullParameter(traceConfigurator, "traceConfigurator");
            this.traceConfigurators.add(traceConfigurator);
            return this;
        }
    }
}
