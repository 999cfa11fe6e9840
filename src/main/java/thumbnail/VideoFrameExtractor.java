package thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Takes single frames out of video files.
 */
public final class VideoFrameExtractor {

    private VideoFrameExtractor() {
    }

    /** The frame nearest the time (ms) in the video; null when the file gives none. */
    public static Bitmap extractFrame(File file, int videoAtMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.getFrameAtTime(Math.max(0, videoAtMs) * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
