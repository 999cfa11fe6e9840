/*
 * Prefetches images into Fresco's disk cache and tracks each running request by a caller-supplied
 * id. prefetch sizes the request from widths in extraInfo, builds it through the optional creator
 * or a plain fallback, and stores the returned DataSource in tasks; cancel and clear close those
 * data sources and drop them from the map. Each method first calls PatchProxy and returns at once
 * when that call reports true.
 */
package prefetch;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;

import env.AppEnv;

import app.insets.ImageRequestFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexImagePrefetch.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexImagePrefetch.kt\ncom/velbeno/gifshow/valmedex/prefetch/ValmeDexImagePrefetch\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,62:1\n216#2,2:63\n*S KotlinDebug\n*F\n+ 1 ValmeDexImagePrefetch.kt\ncom/velbeno/gifshow/valmedex/prefetch/ValmeDexImagePrefetch\n*L\n52#1:63,2\n*E\n")
public final class ImagePrefetcher implements Prefetch {
    @NotNull
    public String tag;
    /**
     * Maps each id to its prefetch until cancel or clear removes it, which is why a second
     * prefetch with the same id does nothing.
     */
    @NotNull
    public HashMap<String, com.facebook.datasource.DataSource<?>> tasks;
    /**
     * Optional; receives the url and the chosen width and returns a request with a caller context,
     * and either part may be null to fall back to the defaults.
     */
    @Nullable
    public Function2<? super String, ? super Integer, ? extends Pair<? extends ImageRequest, ? extends Object>> creator;

    public ImagePrefetcher() {
        if (PatchProxy.applyVoid(this, ImagePrefetcher.class, "1")) {
            return;
        }

        tag = "ValmeDexImagePrefetch";
        tasks = new HashMap<>();
    }

    @Override
    public void clear() {
        if (PatchProxy.applyVoid(this, ImagePrefetcher.class, "4")) {
            return;
        }

        // Every stored data source is closed first, because emptying the map alone would drop the
        // only references used to close them.
        Iterator iterator = tasks.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry task = (Map.Entry)iterator.next();
            ((com.facebook.datasource.DataSource)task.getValue()).close();
        }
        tasks.clear();

    }

    public final void setCreator(@NotNull Function2<? super String, ? super Integer, ? extends Pair<? extends ImageRequest, ? extends Object>> creator) {
        if (PatchProxy.applyVoidOneRefs(creator, this, ImagePrefetcher.class, "5")) {
            return;
        }

        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    @Override
    public void cancel(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, ImagePrefetcher.class, "3")) {
            return;
        }

        Intrinsics.checkNotNullParameter(id, "id");
        // Removing before closing makes an unknown or already cancelled id a no-op.
        com.facebook.datasource.DataSource task = (com.facebook.datasource.DataSource)tasks.remove(id);
        if (task != null) {
            task.close();
        }

    }

    @Override
    public void prefetch(@NotNull String id, @NotNull String url, @NotNull Map<String, ? extends Object> extraInfo) {
        if (PatchProxy.applyVoidThreeRefs(id, url, extraInfo, this, ImagePrefetcher.class, "2")) {
            return;
        }

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        // A duplicate id is ignored even when its url differs from the first call.
        if (tasks.containsKey(id)) {
            return;
        }

        // When Fresco is not initialized nothing is stored, so a later call with the same id can
        // still start the prefetch.
        if (Fresco.hasBeenInitialized()) {
            Object w = extraInfo.get("key_crop_width");
            Integer cropWidth = w instanceof Integer ? (Integer)w : null;
            // A missing value or one that is not an Integer counts as 0.
            int width = cropWidth != null ? cropWidth : 0;
            Object originWidthValue = extraInfo.get("key_origin_width");
            Integer originWidthOrNull = originWidthValue instanceof Integer ? (Integer)originWidthValue : null;
            // For example, a crop of 720 with an origin of 540 gives 540, while an origin of 1080
            // or 0 gives the crop width 720.
            int originWidth = originWidthOrNull != null ? originWidthOrNull : 0;
            // The origin width is used only when it lies in [1, width)
            int newWidth = 1 <= originWidth && originWidth < width ? originWidth : width;
            Function2 requestCreator = creator;
            Pair created;
            if (requestCreator != null) {
                // The creator may return null, or a pair with a null request or a null caller, and
                // each null falls back separately below.
                created = (Pair)requestCreator.invoke(url, newWidth);
            } else {
                created = null;
            }

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest request = created != null ? (ImageRequest)created.getFirst() : null;
            if (request == null) {
                // The fallback request is built from the url and the same chosen width.
                request = ImageRequestFactory.newPlainRequestBuilder$default(ImageRequestFactory.INSTANCE, url, newWidth, 0, 4, (Object)null).build();
            }

            Object caller = null;
            if (created != null) {
                caller = created.getSecond();
            }

            if (caller == null) {
                caller = AppEnv.getCallerContext();
            }

            // The returned data source is what cancel and clear later close.
            com.facebook.datasource.DataSource task = imagePipeline.prefetchToDiskCache(request, caller, Priority.HIGH);
            tasks.put(id, task);
        }

    }
}
