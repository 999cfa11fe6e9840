/*
 * Supplies video metadata and frames to the album. Dimensions come from opening the file with a
 * media decoder, and frames are delegated to a frame extractor at a millisecond position.
 */
package app.album;

import android.graphics.Bitmap;

import album2.VideoFrameSource2;

import com.velbeno.gifshow.media.MediaDecoder;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import geometry.Dimension;
import org.apache.commons.io.IOUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import thumbnail.VideoFrameExtractor;

public final class BitmapLoader implements VideoFrameSource2 {
    @NotNull
    @Override
    public Dimension getVideoDimensions(@NotNull String file) {
        Intrinsics.checkNotNullParameter(file, "file");
        MediaDecoder closeable = null;
        Dimension dimension;
        try {
            closeable = new MediaDecoder(new File(file), 0, 0);
            dimension = new Dimension(closeable.getWidth(), closeable.getHeight());
        } catch (IOException e) {
            // A file that fails to open reports 0 x 0 instead of throwing. The finally block
            // closes the decoder in both cases, and closeQuietly skips it when it is still null.
            dimension = new Dimension(0, 0);
        } finally {
            IOUtils.closeQuietly(closeable);
        }
        return dimension;
    }

    @Nullable
    @Override
    public Bitmap extractFrame(@Nullable File file, int videoAtMs) {
        if (file == null) {
            return null;
        }
        // A null file has already returned null, so the extractor always receives a file.
        return VideoFrameExtractor.extractFrame(file, videoAtMs);
    }
}
