/*
 * Immutable monitor config for the TTI monitor, built by TeldaTorBuilder. The builder collects a
 * touch tracker, an optional attribute provider, an optional enable predicate and upload
 * interceptors. build() checks that a tracker is set, uses an always-false predicate when none was
 * given, and passes everything to the constructor. The constructor null-checks the required
 * arguments and stores them, narrowing the wildcard generic types with unchecked casts.
 */
package app.tti;

import com.kwai.performance.fluency.tti.monitor.TeldaTor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import monitor.MonitorConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tti.frame.BaseTTIStrategy;

import kotlin.jvm.JvmField;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TeldaTorImpl extends MonitorConfig<TeldaTor> {
    @NotNull
    @JvmField
    public final Function1<String, Boolean> enableAttributeInvoker;
    @Nullable
    @JvmField
    public final Function1<String, Map<String, Object>> attributeProvider;
    @NotNull
    @JvmField
    public final BaseTTIStrategy touchTracker;
    @NotNull
    @JvmField
    public final List<TeldaTor.TTIFilter> uploadInterceptors;

    public TeldaTorImpl(@NotNull final BaseTTIStrategy touchTracker, @NotNull final List<? extends TeldaTor.TTIFilter> list, @NotNull final Function1<? super String, Boolean> enableAttributeInvoker, @Nullable final Function1<? super String, ? extends Map<String, ? extends Object>> attributeProvider) {
        // Only attributeProvider may be null; a null in any other argument makes Intrinsics throw,
        // naming the parameter.
        Intrinsics.checkNotNullParameter(touchTracker, "ttiTouchTracker");
        Intrinsics.checkNotNullParameter(list, "uploadInterceptors");
        Intrinsics.checkNotNullParameter(enableAttributeInvoker, "enableAttributeInvoker");
        this.touchTracker = touchTracker;
        this.uploadInterceptors = (List<TeldaTor.TTIFilter>) list;
        this.enableAttributeInvoker = (Function1<String, Boolean>) enableAttributeInvoker;
        this.attributeProvider = (Function1<String, Map<String, Object>>) (Function1) attributeProvider;
    }

    public static final class TeldaTorBuilder implements MonitorConfig.Builder<TeldaTorImpl> {
        public BaseTTIStrategy touchTracker;
        public Function1<? super String, ? extends Map<String, ? extends Object>> attributeProvider;
        public Function1<? super String, Boolean> enableAttributeInvoker;
        public final CopyOnWriteArrayList<TeldaTor.TTIFilter> uploadInterceptors = new CopyOnWriteArrayList<TeldaTor.TTIFilter>();

        @Override
        @NotNull
        public TeldaTorImpl build() {
            final BaseTTIStrategy touchTracker = this.touchTracker;
            if (touchTracker == null) {
                // Throws UninitializedPropertyAccessException naming "mTTITouchDetector", so
                // build() fails when no touch tracker was set.
                Intrinsics.throwUninitializedPropertyAccessException("mTTITouchDetector");
            }
            final CopyOnWriteArrayList<TeldaTor.TTIFilter> uploadInterceptors = this.uploadInterceptors;
            Function1<? super String, Boolean> enableAttributeInvoker;
            if ((enableAttributeInvoker = this.enableAttributeInvoker) == null) {
                // Attributes are disabled for every key by default.
                enableAttributeInvoker = new Function1<String, Boolean>() {
                    public Boolean invoke(@NotNull final String s) {
                        Intrinsics.checkNotNullParameter(s, "it");
                        return false;
                    }
                };
            }
            return new TeldaTorImpl(touchTracker, uploadInterceptors, enableAttributeInvoker, this.attributeProvider);
        }

        @NotNull
        public final TeldaTorBuilder addUploadInterceptor(@NotNull final TeldaTor.TTIFilter ttiFilter) {
            Intrinsics.checkNotNullParameter(ttiFilter, "interceptor");
            this.uploadInterceptors.add(ttiFilter);
            return this;
        }
    }
}
