package app.tti;

import com.kwai.performance.fluency.tti.monitor.TeldaTor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import monitor.MonitorConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tti.frame.BaseTTIStrategy;

import annotations.f_2;

import yi2.l_2;

import zi2.l0_2;

/**
 * Holds the tracker, filters and attribute callbacks that the builder assembles.
 */
public final class TeldaTorImpl extends MonitorConfig<TeldaTor> {
    @NotNull
    @f_2
    public final l_2<String, Boolean> enableAttributeInvoker;
    @Nullable
    @f_2
    public final l_2<String, Map<String, Object>> attributeProvider;
    @NotNull
    @f_2
    public final BaseTTIStrategy touchTracker;
    @NotNull
    @f_2
    public final List<TeldaTor.TTIFilter> uploadInterceptors;

    public TeldaTorImpl(@NotNull final BaseTTIStrategy touchTracker, @NotNull final List<? extends TeldaTor.TTIFilter> list, @NotNull final l_2<? super String, Boolean> enableAttributeInvoker, @Nullable final l_2<? super String, ? extends Map<String, ? extends Object>> attributeProvider) {
        l0_2.p(touchTracker, "ttiTouchTracker");
        l0_2.p(list, "uploadInterceptors");
        l0_2.p(enableAttributeInvoker, "enableAttributeInvoker");
        this.touchTracker = touchTracker;
        // The list is stored as given, not copied, so interceptors added to the builder's list
        // later reach this monitor too.
        this.uploadInterceptors = (List<TeldaTor.TTIFilter>) list;
        this.enableAttributeInvoker = (l_2<String, Boolean>) enableAttributeInvoker;
        // May be null; the casts only narrow the generic types and convert nothing.
        this.attributeProvider = (l_2<String, Map<String, Object>>) (l_2) attributeProvider;
    }

    public static final class TeldaTorBuilder implements MonitorConfig.Builder<TeldaTorImpl> {
        public BaseTTIStrategy touchTracker;
        public l_2<? super String, ? extends Map<String, ? extends Object>> attributeProvider;
        public l_2<? super String, Boolean> enableAttributeInvoker;
        /**
         * Copy-on-write, so adds stay safe while the list is iterated elsewhere; build passes this
         * same list on.
         */
        public final CopyOnWriteArrayList<TeldaTor.TTIFilter> uploadInterceptors = new CopyOnWriteArrayList<TeldaTor.TTIFilter>();

        @Override
        @NotNull
        public TeldaTorImpl build() {
            final BaseTTIStrategy touchTracker = this.touchTracker;
            // The tracker has no default and must be set before build.
            if (touchTracker == null) {
                l0_2.S("mTTITouchDetector");
            }
            final CopyOnWriteArrayList<TeldaTor.TTIFilter> uploadInterceptors = this.uploadInterceptors;
            l_2<? super String, Boolean> enableAttributeInvoker;
            if ((enableAttributeInvoker = this.enableAttributeInvoker) == null) {
                // Attributes are disabled for every key by default.
                enableAttributeInvoker = new l_2<String, Boolean>() {
                    public Boolean invoke(@NotNull final String s) {
                        l0_2.p(s, "it");
                        return false;
                    }
                };
            }
            // attributeProvider is passed through as is and may be null.
            return new TeldaTorImpl(touchTracker, uploadInterceptors, enableAttributeInvoker, this.attributeProvider);
        }

        @NotNull
        public final TeldaTorBuilder addUploadInterceptor(@NotNull final TeldaTor.TTIFilter ttiFilter) {
            l0_2.p(ttiFilter, "interceptor");
            this.uploadInterceptors.add(ttiFilter);
            return this;
        }
    }
}
