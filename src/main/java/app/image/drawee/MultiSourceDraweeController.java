/*
 * Builds, per controller, a chain of image fetches that retries one request several times or
 * cycles through a list of alternates, and serves it in place of the pipeline controller's default
 * data source. initializePerformanceMonitoring reads the requests from the builder and clamps
 * requestCount against ImageManager.getRetryCount() to size the attempt array. It stores the
 * resulting supplier in dataSourceSupplier, which getDataSource draws from whenever
 * shouldUseDataSourceSupplier allows. Each attempt is a lazy supplier from
 * createDataSourceSupplier that fetches a decoded image from the shared pipeline at one cache
 * level, and createMultiSourceSupplier chains them so the first attempt that yields an image wins.
 * The builder sets hasLowRes and prefetchOnly from outside after it obtains the controller.
 */
package app.image.drawee;

import android.content.res.Resources;

import app.image.manager.ImageManager;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ImmutableList;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.datasource.IncreasingQualityDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.debug.DebugControllerOverlayDrawable;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.callercontext.CallerContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiSourceDraweeController extends PipelineDraweeController {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Shared placeholder caller context, tagged only with the biz name "dummyCallerCtx";
     * initialize substitutes it whenever no caller context is supplied.
     */
    public static final CallerContext DUMMY_CALLER_CONTEXT;
    @Nullable
    public ImmutableList<DrawableFactory> controllerListener;
    @Nullable
    public Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier;
    @Nullable
    public ImageRequest imageRequest;
    @Nullable
    public ImageRequest[] imageRequests;
    /**
     * Retry count fixed by the factory; values outside 1..getRetryCount() are replaced by the
     * retry limit when sizing attempts, and they also turn off the custom supplier in
     * shouldUseDataSourceSupplier.
     */
    public final int requestCount;
    @Nullable
    public ImageRequest lowQualityRequest;
    /**
     * True when the builder had a low-res request; this alone turns off the custom supplier in
     * getDataSource.
     */
    public boolean hasLowRes;
    public boolean prefetchOnly;

    static {
        CallerContext.Builder builder = CallerContext.newBuilder();
        builder.setBiz("dummyCallerCtx");
        DUMMY_CALLER_CONTEXT = builder.build();
    }

    /**
     * Every argument except requestCount goes to the pipeline controller; requestCount stays fixed
     * for this controller's lifetime.
     */
    public MultiSourceDraweeController(@Nullable Resources resources, @Nullable DeferredReleaser deferredReleaser, @Nullable DrawableFactory animatedDrawableFactory, @Nullable Executor executor, @Nullable MemoryCache<CacheKey, CloseableImage> memCache, @Nullable ImmutableList<DrawableFactory> drawableFactories, int requestCount) {
        super(resources, deferredReleaser, animatedDrawableFactory, executor, memCache, drawableFactories);
        this.requestCount = requestCount;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final boolean isPrefetchOnly() {
        return prefetchOnly;
    }

    /**
     * Besides the parent's monitoring setup, this is where the retry supplier is assembled; if it
     * never runs, dataSourceSupplier stays null and getDataSource uses the inherited source.
     */
    @Override
    public void initializePerformanceMonitoring(@Nullable ImagePerfDataListener perfDataListener,
            @Nullable AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageRequest, CloseableReference<CloseableImage>, ImageInfo> builder,
            @Nullable Supplier<Boolean> asyncLogging) {
        super.initializePerformanceMonitoring(perfDataListener, builder, asyncLogging);
        this.imageRequest = builder.getImageRequest();
        this.imageRequests = builder.getFirstAvailableImageRequests();
        this.lowQualityRequest = builder.getLowResImageRequest();
        String id = getId();
        Intrinsics.checkNotNullExpressionValue(id, "id");
        int requestCount = this.requestCount;
        // Out-of-range counts use the retry limit: with a limit of 3, a requestCount of 0 or 5
        // becomes 3, while 2 stays 2.
        if (requestCount <= 0 || requestCount > ImageManager.getRetryCount()) {
            requestCount = ImageManager.getRetryCount();
        } else {
            requestCount = this.requestCount;
        }
        // One first attempt plus the retries, so a count of 2 gives 3 slots.
        int count = requestCount + 1;
        ImageRequest simpleRequest = this.imageRequest;
        ImageRequest[] complexRequest = this.imageRequests;
        Supplier<DataSource<CloseableReference<CloseableImage>>> supplier;
        // A single request takes priority over alternates; it fills every slot with the same
        // request, and each attempt is a full fetch with no memory-cache-only pass.
        if (simpleRequest != null) {
            ImageRequest[] arr = new ImageRequest[count];
            for (int i = 0; i < count; i++) {
                arr[i] = simpleRequest;
            }
            supplier = createMultiSourceSupplier(id, arr, false);
        } else if (complexRequest != null) {
            // Cycles through the given requests until every slot is filled
            ImageRequest[] arr = new ImageRequest[count];
            for (int i = 0; i < count; i++) {
                // With alternates A and B and 3 slots, the array becomes A, B, A.
                arr[i] = complexRequest[i % complexRequest.length];
            }
            // Alternates also get a bitmap-memory-cache-only pass over the same array, run before
            // the full fetches.
            supplier = createMultiSourceSupplier(id, arr, true);
        } else {
            supplier = null;
        }
        ImageRequest lowRequest = this.lowQualityRequest;
        // With a low-res request, the retry chain is listed first as the higher quality, and a
        // full fetch of the low-res image is listed second as the lower quality.
        if (supplier != null && lowRequest != null) {
            supplier = IncreasingQualityDataSourceSupplier.create(CollectionsKt.listOf(supplier, createFullFetchSupplier(id, lowRequest)), false);
            Intrinsics.checkNotNullExpressionValue(supplier, "{\n      IncreasingQualit\u2026      false\n      )\n    }");
        } else if (supplier == null) {
            if (shouldUseDataSourceSupplier()) {
                Supplier<DataSource<CloseableReference<CloseableImage>>> keptSupplier = this.dataSourceSupplier;
                if (keptSupplier == null) {
                    keptSupplier = super.getDataSourceSupplier();
                }
                Intrinsics.checkNotNullExpressionValue(keptSupplier, "{\n      mDataSourceSuppl\u2026ataSourceSupplier()\n    }");
                supplier = keptSupplier;
            } else {
                Supplier<DataSource<CloseableReference<CloseableImage>>> baseSupplier = super.getDataSourceSupplier();
                Intrinsics.checkNotNullExpressionValue(baseSupplier, "{\n      super.getDataSourceSupplier()\n    }");
                supplier = baseSupplier;
            }
        }
        this.dataSourceSupplier = supplier;
    }

    /**
     * Records the drawable-factory list, then delegates with the caller context resolved below, so
     * the parent never receives a null context from here.
     */
    @Override
    public void initialize(@Nullable Supplier<DataSource<CloseableReference<CloseableImage>>> supplier, @Nullable String id, @Nullable CacheKey cacheKey, @Nullable Object callerContext, @Nullable ImmutableList<DrawableFactory> drawableFactories) {
        this.controllerListener = drawableFactories;
        // Falls back to a placeholder caller context when none is given
        Object context;
        if (callerContext == null) {
            CallerContext dummyCallerContext = DUMMY_CALLER_CONTEXT;
            Intrinsics.checkNotNullExpressionValue(dummyCallerContext, "DUMMY_CALLER_CONTEXT");
            context = dummyCallerContext;
        } else {
            context = callerContext;
        }
        super.initialize(supplier, id, cacheKey, context, drawableFactories);
    }

    /**
     * Prefers dataSourceSupplier when allowed; a null supplier or a null result from it falls back
     * to the inherited data source.
     */
    @Override
    @NotNull
    public DataSource<CloseableReference<CloseableImage>> getDataSource() {
        DataSource<CloseableReference<CloseableImage>> tmp;
        if (shouldUseDataSourceSupplier()) {
            Supplier<DataSource<CloseableReference<CloseableImage>>> supplier = this.dataSourceSupplier;
            if (supplier == null || (tmp = supplier.get()) == null) {
                tmp = super.getDataSource();
            }
            Intrinsics.checkNotNullExpressionValue(tmp, "{\n      mDataSourceSuppl\u2026per.getDataSource()\n    }");
        } else {
            tmp = super.getDataSource();
            Intrinsics.checkNotNullExpressionValue(tmp, "{\n      super.getDataSource()\n    }");
        }
        return tmp;
    }

    // The own supplier is used only for a request count within the configured limit
    public final boolean shouldUseDataSourceSupplier() {
        // Every condition must hold: a count in 1..retry limit, no low-res request, and tracing
        // off. For example, a count of 0 always defers to the inherited path.
        int requestCount = this.requestCount;
        return requestCount > 0 && requestCount <= ImageManager.getRetryCount() && !hasLowRes && !ImageManager.isTraceEnabled();
    }

    /**
     * Passes the image's "image_format" extra to the debug overlay; a missing image or missing
     * extras passes null.
     */
    @Override
    public void updateDebugOverlay(@Nullable CloseableImage image, @Nullable DebugControllerOverlayDrawable overlay) {
        super.updateDebugOverlay(image, overlay);
        Map<String, Object> extras;
        Object obj;
        if (image != null && (extras = image.getExtras()) != null) {
            obj = extras.get("image_format");
        } else {
            obj = null;
        }
        overlay.setImageFormat((String) obj);
    }

    /**
     * Shorthand for a supplier whose fetch may go through every cache level down to a full load.
     */
    public final Supplier<DataSource<CloseableReference<CloseableImage>>> createFullFetchSupplier(String id, ImageRequest request) {
        AbstractDraweeControllerBuilder.CacheLevel tmp = AbstractDraweeControllerBuilder.CacheLevel.FULL_FETCH;
        return createDataSourceSupplier(id, request, tmp);
    }

    /**
     * Returns a lazy supplier: each get() starts a new pipeline fetch of the request at the given
     * cache level, tagged with this controller's id and request listener. The caller context is
     * read once, when the supplier is created, not at each get().
     */
    public final Supplier<DataSource<CloseableReference<CloseableImage>>> createDataSourceSupplier(final String id, final ImageRequest request, final AbstractDraweeControllerBuilder.CacheLevel cacheLevel) {
        final Object callerContext = getCallerContext();
        return new Supplier<DataSource<CloseableReference<CloseableImage>>>() {
            @Override
            public DataSource<CloseableReference<CloseableImage>> get() {
                PipelineDraweeController controller = MultiSourceDraweeController.this;
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipelineFactory().getImagePipeline().fetchDecodedImage(request, callerContext, PipelineDraweeControllerBuilder.convertCacheLevelToRequestLevel(cacheLevel), controller.getRequestListener(), id);
                Intrinsics.checkNotNullExpressionValue(dataSource, "getImagePipelineFactory(\u2026\n      controllerId\n    )");
                return dataSource;
            }

            @Override
            @NotNull
            public String toString() {
                // Identifies the supplier by its request in debug output.
                Objects.ToStringHelper helper = Objects.toStringHelper(this);
                helper.add("request", request.toString());
                String text = helper.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toStringHelper(this).add\u2026st.toString()).toString()");
                return text;
            }
        };
    }

    /**
     * Chains attempts in array order: with bitmapCacheOnly, one memory-cache-only supplier per
     * request comes first, then one full-fetch supplier per request. For 3 requests that is 6
     * suppliers, or 3 without the cache pass; the chain moves on when a source fails or finishes
     * without a result.
     */
    public final Supplier<DataSource<CloseableReference<CloseableImage>>> createMultiSourceSupplier(String id, ImageRequest[] requests, boolean bitmapCacheOnly) {
        List<Supplier<DataSource<CloseableReference<CloseableImage>>>> bitmapCacheOnlyDataSourceSuppliers;
        if (bitmapCacheOnly) {
            Iterable<ImageRequest> requestIterable = ArraysKt.asIterable(requests);
            ArrayList<Supplier<DataSource<CloseableReference<CloseableImage>>>> suppliers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requestIterable, 10));
            bitmapCacheOnlyDataSourceSuppliers = suppliers;
            for (ImageRequest request : requestIterable) {
                suppliers.add(createDataSourceSupplier(id, request, AbstractDraweeControllerBuilder.CacheLevel.BITMAP_MEMORY_CACHE));
            }
        } else {
            bitmapCacheOnlyDataSourceSuppliers = CollectionsKt.emptyList();
        }
        List<Supplier<DataSource<CloseableReference<CloseableImage>>>> fullFetchDataSourceSuppliers = new ArrayList<>(requests.length);
        for (ImageRequest request : requests) {
            fullFetchDataSourceSuppliers.add(createFullFetchSupplier(id, request));
        }
        // Concatenating in this order tries memory-cache hits for every request before any full
        // fetch starts.
        FirstAvailableDataSourceSupplier<CloseableReference<CloseableImage>> dataSources = FirstAvailableDataSourceSupplier.create(CollectionsKt.plus(bitmapCacheOnlyDataSourceSuppliers, fullFetchDataSourceSuppliers));
        Intrinsics.checkNotNullExpressionValue(dataSources, "create(bitmapCacheOnlyDa\u2026FetchDataSourceSuppliers)");
        return dataSources;
    }
}
