package app.image2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.File;

/**
 * Entry point to Fresco image loading: decoded and encoded fetches, and bitmap or disk cache
 * prefetch, each offered for a Uri and for a string URL.
 */
public interface ImagePipelineApi {
    Context getContext();

    /**
     * The caller owns the returned CloseableReference and must close it to release the image.
     */
    datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchDecodedImage(Uri uri);

    datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(Uri uri);

    datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(String url);

    datasource.DataSource<Void> prefetchToBitmapCache(Uri uri);

    datasource.DataSource<Void> prefetchToBitmapCache(String url);

    datasource.DataSource<Void> prefetchToDiskCache(Uri uri);

    datasource.DataSource<Void> prefetchToDiskCache(String url);

    /**
     * Conversions from local sources to ImageFileLimit; the path, Uri and file must not be null.
     */
    ImageFileLimit toLocalUri(@NonNull String filePath);

    ImageFileLimit toLocalUriFromUri(@NonNull Uri contentUri);
    ImageFileLimit fileToUri(@NonNull File file);
    ImageFileLimit resourceToUri(int resourceId);
}
