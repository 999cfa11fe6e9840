package com.velbeno.gifshow.media;

import android.media.MediaMetadataRetriever;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Opens a video file to read its frame size (as shown, a quarter turn swapping the sides); close
 * releases the file. The output width and height asked for (0 for the video's own) do not change
 * the size read.
 */
public class MediaDecoder implements Closeable {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private final int width;
    private final int height;

    public MediaDecoder(File file, int maxWidth, int maxHeight) throws IOException {
        try {
            retriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            retriever.release();
            throw new IOException("cannot open " + file, e);
        }
        int w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if ("90".equals(rotation) || "270".equals(rotation)) {
            int t = w;
            w = h;
            h = t;
        }
        width = w;
        height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void close() throws IOException {
        try {
            retriever.release();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static int parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
