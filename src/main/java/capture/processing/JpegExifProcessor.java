package capture.processing;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.b_2;

import androidx.annotation.NonNull;

import app.camera.zoom.ImageInfoWrapper;

import transform.AlbumMediaFilter;

import java.io.IOException;

import pipeline.ProcessResult;
import pipeline.Processor;

import androidx.core.util.Preconditions;

import image.ImageDelegate;

/**
 * A {@link Processor} which turns a request into a {@link ProcessResult}, applying the EXIF
 * rotation of a JPEG {@link ImageProxy} to its size, crop rect and transform.
 */
public final class JpegExifProcessor
        implements Processor<FeedRightComponent.Request, ProcessResult<ImageProxy>> {

    /**
     * Requires the image's ImageInfo to be an ImageInfoWrapper; any other ImageInfo type fails the
     * cast with ClassCastException.
     */
    public static ImageDelegate extractDelegate(@NonNull ImageProxy image) {
        ImageInfo imageInfo = image.getImageInfo();
        return ((ImageInfoWrapper) imageInfo).getDelegate();
    }

    /**
     * Non-JPEG images skip parsing and reach the branch below with exifData still null. A parse
     * IOException is rethrown as an ImageCaptureException with error code 1.
     */
    @NonNull
    @Override
    public ProcessResult<ImageProxy> apply(@NonNull FeedRightComponent.Request request)
            throws ImageCaptureException {
        ImageProxy image = request.getImage();
        HostDnsErrorHandler config = request.getConfig();

        // Parse exif if JPEG.
        b_2 exifData = null;
        // Parsing reads plane 0's buffer; rewinding puts its position back to 0 so later readers
        // see the JPEG from the start.
        if (image.getFormat() == ImageFormat.JPEG) {
            try {
                exifData = b_2.j(image);
                // Rewind the buffer after parsing.
                image.getPlanes()[0].getBuffer().rewind();
            } catch (IOException e) {
                throw new ImageCaptureException(1, "Failed to extract EXIF data.", e);
            }
        }

        // Build the processing result, based on if the image has EXIF.
        if (ExifCheck.checker.hasExif(image)) {
            // Has EXIF data. Gather the exif-based transformation.
            Preconditions.checkNotNull(exifData, "JPEG image must have exif.");
            return processWithExif(config, exifData, image);
        } else {
            // No EXIF data is available. Just gather the target rotation and transform.
            return processWithoutExif(config, exifData, image);
        }
    }

    /**
     * Copies matrix first so neither argument is modified; postConcat makes otherMatrix apply
     * after matrix.
     */
    @NonNull
    public static Matrix concatMatrix(@NonNull Matrix matrix, @NonNull Matrix otherMatrix) {
        Matrix newMatrix = new Matrix(matrix);
        newMatrix.postConcat(otherMatrix);
        return newMatrix;
    }

    /**
     * Swaps the width and height if the rotation is sideways.
     *
     * @param rotation rotation to apply before using sizes
     * @param size     original size before rotation
     * @return swapped size.
     */
    public static Size swapIfRotated(int rotation, Size size) {
        // For example, 4000x3000 with a sideways rotation becomes 3000x4000; other rotations
        // return the same Size instance.
        return AlbumMediaFilter.isSideways(((rotation % 360) + 360) % 360)
                ? new Size(size.getHeight(), size.getWidth())
                : size;
    }

    /**
     * Sorting keeps left <= right and top <= bottom, then round() moves each edge to the nearest
     * integer, so an edge at 10.4 becomes 10.
     */
    @NonNull
    public static Rect mapRect(@NonNull Rect rect, @NonNull Matrix matrix) {
        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        rectF.sort();
        Rect mappedRect = new Rect();
        rectF.round(mappedRect);
        return mappedRect;
    }

    /**
     * Passes the config crop rect, target rotation and matrix through unchanged and keeps the
     * input size; exifData may be null here.
     */
    public static ProcessResult<ImageProxy> processWithoutExif(
            @NonNull HostDnsErrorHandler config,
            b_2 exifData, @NonNull ImageProxy image) {
        return ProcessResult.of(
                image,
                exifData,
                config.getCropRect(),
                config.getTargetRotation(),
                config.getMatrix(),
                extractDelegate(image));
    }

    public static ProcessResult<ImageProxy> processWithExif(
            @NonNull HostDnsErrorHandler config,
            @NonNull b_2 exifData,
            @NonNull ImageProxy image) {
        // The input image size is before any transformation.
        Size inputSize = new Size(image.getWidth(), image.getHeight());
        // Rotation still to apply on top of the exif rotation
        int rotationToApply = config.getTargetRotation() - exifData.s();
        // Sizes are swapped only when this remaining rotation is sideways; the difference can be
        // negative.
        Size rotatedSize = swapIfRotated(rotationToApply, inputSize);

        // Compute the matrix from input to rotated.
        RectF from = new RectF(0, 0, inputSize.getWidth(), inputSize.getHeight());
        RectF to = new RectF(0, 0, rotatedSize.getWidth(), rotatedSize.getHeight());
        // Maps the input rect onto the possibly swapped rect while rotating, so the crop rect
        // below lands in rotated coordinates.
        Matrix inputToRotationMatrix = AlbumMediaFilter.getTransformMatrix(from, to,
                rotationToApply);

        // Compute the cropRect after rotation applied to input.
        Rect cropRect = mapRect(config.getCropRect(), inputToRotationMatrix);

        // Combine the input rotation and transform
        Matrix sensorToBufferTransform = concatMatrix(config.getMatrix(), inputToRotationMatrix);

        // Reports exifData.s() as the rotation, not the target rotation, together with the rotated
        // size.
        return ProcessResult.ofRotated(
                image,
                exifData,
                rotatedSize,
                cropRect,
                exifData.s(),
                sensorToBufferTransform,
                extractDelegate(image));
    }
}
