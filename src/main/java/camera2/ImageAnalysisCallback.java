/*
 * Holds an analyzer, an executor, two image proxies, a matrix, a crop rect and metadata from
 * construction. When the FutureAdapter attaches a completer, it passes all of them with that
 * completer to the static b method of l_2.
 */
package camera2;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

import futures.FutureAdapter;

public final class ImageAnalysisCallback implements FutureAdapter.Resolver {
    public final androidx.camera.core.l_2 analyzer;
    public final Executor executor;
    public final androidx.camera.core.ImageProxy imageProxy;
    public final Matrix matrix;
    public final androidx.camera.core.ImageProxy rotatedImage;
    public final Rect cropRect;
    public final androidx.camera.core.k_2.a_2 metadata;

    public ImageAnalysisCallback(
            androidx.camera.core.l_2 analyzer1, Executor executor, androidx.camera.core.ImageProxy imageProxy1, Matrix matrix1, androidx.camera.core.ImageProxy rotatedImage1, Rect cropRect, androidx.camera.core.k_2.a_2 metadata1) {
        analyzer = analyzer1;
        this.executor = executor;
        imageProxy = imageProxy1;
        this.matrix = matrix1;
        rotatedImage = rotatedImage1;
        this.cropRect = cropRect;
        metadata = metadata1;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        // Each held field is passed on unchanged, in constructor order, followed by the completer
        // that the adapter supplied.
        androidx.camera.core.l_2.b(
                analyzer,
                executor,
                imageProxy,
                matrix,
                rotatedImage,
                cropRect,
                metadata,
                completer);
        // The adapter gets back this fixed string as the resolver's result; it does not depend on
        // the image or its metadata.
        return "analyzeImage";
    }
}
