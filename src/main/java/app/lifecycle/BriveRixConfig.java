/*
 * Immutable bundle of page-monitor settings, mostly held as Kotlin functions (Function0 suppliers
 * or Function1 mappers and predicates) that readers invoke on demand, plus four boolean switches.
 * The nested Builder collects settings in mutable public fields, and build() hands them to the
 * full constructor. Along the way it fills in fallbacks: suppliers of 10000, 5000 and 3000 for
 * sampleTimeout, pageTimeout and stayTimeout, always-false predicates for manualTrackFilter,
 * selectedFilter and checkFilter, and an always-true predicate for jumpFilter. The no-argument
 * constructor applies none of these fallbacks. All fields are final and exposed directly through
 * @JvmField, so readers must null-check every function field.
 */
package app.lifecycle;

import android.view.View;

import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.kwai.performance.fluency.page.monitor.tracker.base.BusinessEventTracker;

import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import monitor.FeedRightComponent;
import monitor.ImageEditComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pageconfig.PageConfig;
import pageconfig.PageRule;

public final class BriveRixConfig extends ImageEditComponent<PageMonitor> {

    /**
     * Read only when invoked; Builder.build substitutes DefaultLongTenThousand, yielding 10000,
     * when it is null, but the no-argument constructor stores null.
     */
    @Nullable
    @JvmField
    public final Function0<Long> sampleTimeout;

    /**
     * Same pattern as sampleTimeout, with DefaultLongFiveThousand (5000) as the Builder fallback.
     */
    @Nullable
    @JvmField
    public final Function0<Long> pageTimeout;

    /**
     * failRate and dropRate have no fallback in either construction path, so readers must handle
     * null.
     */
    @Nullable
    @JvmField
    public final Function0<Double> failRate;

    @Nullable
    @JvmField
    public final Function0<Double> dropRate;

    /**
     * Builder fallback is DefaultLongThreeThousand, giving 3000 when unset.
     */
    @Nullable
    @JvmField
    public final Function0<Long> stayTimeout;

    /**
     * Left null unless supplied; unlike sampleTimeout, pageTimeout and stayTimeout it gets no
     * Builder fallback.
     */
    @Nullable
    @JvmField
    public final Function0<Long> frameTimeout;

    /**
     * This and the other list suppliers are stored as given and never invoked in this class, so
     * each list is produced only when a reader calls the function.
     */
    @Nullable
    @JvmField
    public final Function0<List<PageConfig>> pageConfigList;

    @Nullable
    @JvmField
    public final Function0<List<View>> pageViews;

    @Nullable
    @JvmField
    public final Function0<List<String>> selectedPages;

    @Nullable
    @JvmField
    public final Function0<List<String>> checkJumpOutPages;

    @Nullable
    @JvmField
    public final Function0<List<String>> failRateIgnorePages;

    /**
     * pageConfigLookup and pageConfigByKey share the type Function1<String, PageConfig>, so only
     * their position in the constructor tells them apart.
     */
    @Nullable
    @JvmField
    public final Function1<String, PageConfig> pageConfigLookup;

    @Nullable
    @JvmField
    public final Function1<String, PageConfig> pageConfigByKey;

    @Nullable
    @JvmField
    public final Function1<String, Map<String, Object>> pageExtrasMapper;

    /**
     * No fallback: unlike manualTrackFilter, selectedFilter, checkFilter and jumpFilter,
     * Builder.build passes ignoreFilter through even when null.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> ignoreFilter;

    @Nullable
    @JvmField
    public final Function0<List<String>> firstFrameIgnoreParents;

    @Nullable
    @JvmField
    public final Function0<List<String>> firstFrameManualPages;

    /**
     * Builder fallback is AlwaysFalseFilterOne, so an unset filter answers false for every object.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> manualTrackFilter;

    /**
     * Builder fallback is AlwaysFalseFilterTwo, likewise answering false for every object.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> selectedFilter;

    @Nullable
    @JvmField
    public final Function0<List<BusinessEventTracker>> businessTrackers;

    /**
     * Builder fallback is AlwaysFalseFilterThree, again answering false.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> checkFilter;

    /**
     * The one filter whose Builder fallback, AlwaysTrueFilter, answers true for every object.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> jumpFilter;

    /**
     * enableFluency and enableFirstFrame default to true and enableFailRate to false, both in the
     * Builder and in the no-argument constructor.
     */
    @JvmField
    public final boolean enableFluency;

    @JvmField
    public final boolean enableFirstFrame;

    @JvmField
    public final boolean enableFailRate;

    @Nullable
    @JvmField
    public final Function0<List<PageRule>> excludedPages;

    @Nullable
    @JvmField
    public final Function0<List<PageRule>> includedPages;

    /**
     * Nullable with no fallback in either construction path.
     */
    @Nullable
    @JvmField
    public final FeedRightComponent<Observable<Boolean>> flowSupplier;

    /**
     * Defaults to false in both construction paths.
     */
    @JvmField
    public final boolean enableDebug;

    /**
     * Sets the four booleans to the Builder's defaults but, unlike Builder.build, leaves every
     * function field null, including the timeouts and filters that build fills in.
     */
    public BriveRixConfig() {
        this(null, null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null,
                null, null, null, null, null,
                null, null, true, true, false,
                null, null, null, false);
    }

    /**
     * Parameters are positional and several share a type, such as the Function0<List<String>>
     * suppliers and the Function1<Object, Boolean> filters, so swapping two of them still
     * compiles; callers such as Builder.build must keep this exact order.
     */
    public BriveRixConfig(@Nullable Function0<Long> sampleTimeout, @Nullable Function0<Long> pageTimeout,
            @Nullable Function0<Double> failRate, @Nullable Function0<Double> dropRate,
            @Nullable Function0<Long> stayTimeout, @Nullable Function0<Long> frameTimeout,
            @Nullable Function0<? extends List<PageConfig>> pageConfigList,
            @Nullable Function0<? extends List<? extends View>> pageViews,
            @Nullable Function0<? extends List<String>> selectedPages,
            @Nullable Function0<? extends List<String>> checkJumpOutPages,
            @Nullable Function0<? extends List<String>> failRateIgnorePages,
            @Nullable Function1<? super String, PageConfig> pageConfigLookup,
            @Nullable Function1<? super String, PageConfig> pageConfigByKey,
            @Nullable Function1<? super String, ? extends Map<String, ? extends Object>> pageExtrasMapper,
            @Nullable Function1<Object, Boolean> ignoreFilter,
            @Nullable Function0<? extends List<String>> firstFrameIgnoreParents,
            @Nullable Function0<? extends List<String>> firstFrameManualPages,
            @Nullable Function1<Object, Boolean> manualTrackFilter,
            @Nullable Function1<Object, Boolean> selectedFilter,
            @Nullable Function0<? extends List<? extends BusinessEventTracker>> businessTrackers,
            @Nullable Function1<Object, Boolean> checkFilter, @Nullable Function1<Object, Boolean> jumpFilter,
            boolean enableFluency, boolean enableFirstFrame, boolean enableFailRate,
            @Nullable Function0<? extends List<PageRule>> excludedPages,
            @Nullable Function0<? extends List<PageRule>> includedPages,
            @Nullable FeedRightComponent<Observable<Boolean>> flowSupplier, boolean enableDebug) {
        this.sampleTimeout = sampleTimeout;
        this.pageTimeout = pageTimeout;
        this.failRate = failRate;
        this.dropRate = dropRate;
        this.stayTimeout = stayTimeout;
        this.frameTimeout = frameTimeout;
        // The cast through raw Function0 only relabels the wildcard type as the field's exact
        // type: the same function object is stored, and no element type is checked at runtime.
        this.pageConfigList = (Function0<List<PageConfig>>) (Function0) pageConfigList;
        this.pageViews = (Function0<List<View>>) (Function0) pageViews;
        this.selectedPages = (Function0<List<String>>) (Function0) selectedPages;
        this.checkJumpOutPages = (Function0<List<String>>) (Function0) checkJumpOutPages;
        this.failRateIgnorePages = (Function0<List<String>>) (Function0) failRateIgnorePages;
        // Cast without a raw step; the function object is stored unchanged.
        this.pageConfigLookup = (Function1<String, PageConfig>) pageConfigLookup;
        this.pageConfigByKey = (Function1<String, PageConfig>) pageConfigByKey;
        this.pageExtrasMapper = (Function1<String, Map<String, Object>>) (Function1) pageExtrasMapper;
        this.ignoreFilter = ignoreFilter;
        this.firstFrameIgnoreParents = (Function0<List<String>>) (Function0) firstFrameIgnoreParents;
        this.firstFrameManualPages = (Function0<List<String>>) (Function0) firstFrameManualPages;
        this.manualTrackFilter = manualTrackFilter;
        this.selectedFilter = selectedFilter;
        this.businessTrackers = (Function0<List<BusinessEventTracker>>) (Function0) businessTrackers;
        this.checkFilter = checkFilter;
        this.jumpFilter = jumpFilter;
        this.enableFluency = enableFluency;
        this.enableFirstFrame = enableFirstFrame;
        this.enableFailRate = enableFailRate;
        this.excludedPages = (Function0<List<PageRule>>) (Function0) excludedPages;
        this.includedPages = (Function0<List<PageRule>>) (Function0) includedPages;
        this.flowSupplier = flowSupplier;
        this.enableDebug = enableDebug;
    }

    /**
     * Callers assign the public fields directly and then call build(), which reads them at that
     * moment. One Builder can therefore produce several configs, and later field changes leave
     * configs already built untouched, although they share the same function objects.
     */
    public static final class Builder implements ImageEditComponent.Builder<BriveRixConfig> {
        public Function0<Long> sampleTimeout;

        public Function0<Long> pageTimeout;

        public Function0<Double> failRate;

        public Function0<Double> dropRate;

        public Function0<Long> stayTimeout;

        public Function0<Long> frameTimeout;

        public Function0<? extends List<PageConfig>> pageConfigList;

        public Function0<? extends List<? extends View>> pageViews;

        public Function0<? extends List<String>> selectedPages;

        public Function0<? extends List<String>> checkJumpOutPages;

        public Function0<? extends List<String>> failRateIgnorePages;

        public Function1<? super String, PageConfig> pageConfigLookup;

        public Function1<? super String, PageConfig> pageConfigByKey;

        public Function1<? super String, ? extends Map<String, ? extends Object>> pageExtrasMapper;

        public Function1<Object, Boolean> ignoreFilter;

        public Function0<? extends List<String>> firstFrameIgnoreParents;

        public Function0<? extends List<String>> firstFrameManualPages;

        public Function1<Object, Boolean> manualTrackFilter;

        public Function1<Object, Boolean> selectedFilter;

        public Function0<? extends List<? extends BusinessEventTracker>> businessTrackers;

        public Function1<Object, Boolean> checkFilter;

        public Function1<Object, Boolean> jumpFilter;

        public Function0<? extends List<PageRule>> excludedPages;

        public Function0<? extends List<PageRule>> includedPages;

        public FeedRightComponent<Observable<Boolean>> flowSupplier;

        /**
         * These initial values match the booleans the no-argument constructor passes.
         */
        public boolean enableFluency = true;
        public boolean enableFirstFrame = true;
        public boolean enableFailRate = false;
        /**
         * Relies on Java's false default.
         */
        public boolean enableDebug;

        @NotNull
        @Override
        public BriveRixConfig build() {
            // Null timeouts and the four filters are replaced by the singleton defaults;
            // everything else passes through as is. Example: setting only pageTimeout to a
            // supplier of 8000 yields sampleTimeout 10000, pageTimeout 8000 and stayTimeout 3000.
            // manualTrackFilter, selectedFilter and checkFilter answer false, jumpFilter answers
            // true, and failRate, dropRate and frameTimeout stay null.
            return new BriveRixConfig(
                    sampleTimeout != null ? sampleTimeout : DefaultLongTenThousand.INSTANCE,
                    pageTimeout != null ? pageTimeout : DefaultLongFiveThousand.INSTANCE,
                    failRate, dropRate,
                    stayTimeout != null ? stayTimeout : DefaultLongThreeThousand.INSTANCE,
                    frameTimeout, pageConfigList, pageViews, selectedPages,
                    checkJumpOutPages, failRateIgnorePages, pageConfigLookup, pageConfigByKey,
                    pageExtrasMapper, ignoreFilter, firstFrameIgnoreParents, firstFrameManualPages,
                    manualTrackFilter != null ? manualTrackFilter : AlwaysFalseFilterOne.INSTANCE,
                    selectedFilter != null ? selectedFilter : AlwaysFalseFilterTwo.INSTANCE,
                    businessTrackers, checkFilter != null ? checkFilter : AlwaysFalseFilterThree.INSTANCE,
                    jumpFilter != null ? jumpFilter : AlwaysTrueFilter.INSTANCE,
                    enableFluency, enableFirstFrame, enableFailRate, excludedPages, includedPages,
                    flowSupplier, enableDebug
            );
        }
    }
}
