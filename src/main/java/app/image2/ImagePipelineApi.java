/*
 * Abstraction over the Fresco image pipeline. It fetches decoded or encoded images, prefetches
 * into the bitmap or disk cache by Uri or URL string, and converts file paths, content Uris, files
 * and resource ids into Uris the pipeline can load. Each fetch or prefetch returns a DataSource
 * the caller subscribes to. Image results arrive as CloseableReference handles, which Fresco
 * requires the holder to close after use.
 */
package app.image2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.File;

public interface ImagePipelineApi {
    Context getContext();

    com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchDecodedImage(Uri uri);

    com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(Uri uri);

    com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(String url);

    com.facebook.datasource.DataSource<Void> prefetchToBitmapCache(Uri uri);

    com.facebook.datasource.DataSource<Void> prefetchToBitmapCache(String url);

    com.facebook.datasource.DataSource<Void> prefetchToDiskCache(Uri uri);

    com.facebook.datasource.DataSource<Void> prefetchToDiskCache(String url);

    /**
     * Conversions from local sources to Uris; the path, Uri and file must not be null.
     */
    Uri toLocalUri(@NonNull String filePath);

    Uri toLocalUriFromUri(@NonNull Uri contentUri);
    Uri fileToUri(@NonNull File file);
    Uri resourceToUri(int resourceId);
}
