/*
 * Prefetches a window of atlas images into Fresco's disk cache at low priority. For each index in
 * the window it gathers that photo's CDN URLs and turns them into image requests. Only the first
 * request is prefetched, so fallback URLs are not fetched.
 */
package com.kwai.component.imageextension.util;

import util.ArrayUtils;
import util.CollectionUtils;

import androidx.annotation.Keep;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ImageMetaExt;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;

import image.request.ImageRequestUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ImageMetaImagePrefetchUtil {

    public static void prefetchAtlas(ImageMeta imageMeta, String str, int i, int i2, @NotNull CallerContext callerContext) {
        ImageMeta.Atlas atlas = imageMeta.mAtlas;
        if (atlas != null && !ArrayUtils.isEmpty(atlas.mList)) {
            // i is the start index and i2 the count, and the end is clamped to the atlas length.
            // With 5 images, i=3 and i2=4 give an end of 5, so only indices 3 and 4 are
            // prefetched.
            int min = Math.min(imageMeta.mAtlas.mList.length, i + i2);
            while (i < min) {
                Collection<CDNUrl> atlasPhotoCdn = ImageMetaExt.getAtlasPhotoCdn(imageMeta, i);
                // A photo with no CDN URLs is skipped, but the loop still advances to the next
                // index.
                if (!CollectionUtils.isEmpty(atlasPhotoCdn)) {
                    ArrayList arrayList = new ArrayList();
                    for (CDNUrl url : atlasPhotoCdn) {
                        arrayList.add(url.getUrl());
                    }
                    ImageRequest[] imageRequests = ImageRequestUtils.toImageRequests(arrayList);
                    // When no request can be built from the URLs, nothing is prefetched for this
                    // index.
                    if (imageRequests.length > 0) {
                        Fresco.getImagePipeline().prefetchToDiskCache(imageRequests[0], callerContext, Priority.LOW);
                    }
                }
                i++;
            }
        }
    }
}
