/*
 * Fresco postprocessor tied to one ValmeDexRowsComponent and one image url: while the pipeline
 * processes a bitmap, it makes sure the component's color map gets a color for that url and, if
 * the url is the banner key, recolors the backgrounds. It looks for a color first in the
 * component's map, then in ColorCache, and only then launches parseBitmapColor in a coroutine. The
 * returned bitmap comes from BasePostprocessor's own processing either way.
 */
package app.valmedex.color;

import android.graphics.Bitmap;

import cache.ColorCache;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class RowsImageProcessor extends BasePostprocessor {
    public final ValmeDexRowsComponent component;
    public final String imageUrl;

    public RowsImageProcessor(ValmeDexRowsComponent component, String imageUrl) {
        this.component = component;
        this.imageUrl = imageUrl;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        Object apply = PatchProxy.applyTwoRefs(sourceBitmap, bitmapFactory, this, RowsImageProcessor.class, "1");
        if (apply != PatchProxyResult.class) {
            return (CloseableReference) apply;
        }
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(bitmapFactory, "bitmapFactory");
        ValmeDexRowsComponent valmeDexRowsComponent = this.component;
        String url = this.imageUrl;
        // A patch registered for ValmeDexRowsComponent id "8" replaces this whole color step.
        if (!PatchProxy.applyVoidTwoRefs(url, sourceBitmap, valmeDexRowsComponent, ValmeDexRowsComponent.class, "8")) {
            Intrinsics.checkNotNullParameter(url, "imageUrl");
            Intrinsics.checkNotNullParameter(sourceBitmap, "bitmap");
            // Use a cached color for this image if there is one, otherwise compute it in a coroutine
            if (!valmeDexRowsComponent.getColorMap().containsKey(url)) {
                // 0 is both the default and the miss marker, so a stored color of 0 (fully
                // transparent black) is treated as absent and computed again.
                int cachedColor = ColorCache.INSTANCE.getColor(url, 0);
                if (cachedColor != 0) {
                    valmeDexRowsComponent.getColorMap().put(url, cachedColor);
                    // Only the first banner image's color drives the backgrounds; colors of other
                    // images are just stored.
                    if (Intrinsics.areEqual(valmeDexRowsComponent.bannerKey, url)) {
                        valmeDexRowsComponent.applyBackgroundColor();
                    }
                } else {
                    // A new MainScope is made for each launch, so parseBitmapColor starts on the
                    // main dispatcher with this url and the source bitmap.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ParseBitmapColorCoroutineKt.parseBitmapColor(valmeDexRowsComponent, url, sourceBitmap, continuation));
                }
            }
        }
        // Runs whether the color step ran here or was replaced by a patch.
        CloseableReference<Bitmap> process = super.process(sourceBitmap, bitmapFactory);
        Intrinsics.checkNotNullExpressionValue(process, "process(...)");
        return process;
    }
}
