package com.velbeno.gifshow.album.repo;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import albumsdk.AlbumEventTracker;

import com.kwai.privacykit.interceptor.MediaInterceptor;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Media store helpers the album's repositories share.
 */
public final class AlbumRepoUtils {

    private AlbumRepoUtils() {
    }

    public static final class MediaUtils {
        private static final String TAG = "AlbumRepoUtils";

        private MediaUtils() {
        }

        /** All images of the device, newest change first. */
        @Nullable
        public static Cursor queryImageCursor() {
            return MediaInterceptor.query(AlbumEventTracker.INSTANCE.getContext().getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumRepoHolder.repository.imageProjection(),
                    null, null, "date_modified desc");
        }

        @Nullable
        public static AlbumMedia createImageMedia(@Nullable Cursor cursor) {
            return AlbumRepoHolder.repository.imageMediaFrom(cursor);
        }

        /** All videos of the device, newest change first. */
        @Nullable
        public static Cursor queryVideoCursor() {
            return MediaInterceptor.query(AlbumEventTracker.INSTANCE.getContext().getContentResolver(),
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumRepoHolder.repository.videoProjection(),
                    null, null, "date_modified desc");
        }

        @Nullable
        public static AlbumMedia createVideoMedia(@Nullable Cursor cursor) {
            return AlbumRepoHolder.repository.videoMediaFrom(cursor);
        }

        /** A medium is valid when its file is there and not empty. */
        public static boolean isValidMedia(@NotNull AlbumMedia media) {
            if (media.path == null || media.path.trim().isEmpty()) {
                return false;
            }
            File file = new File(media.path);
            return file.exists() && file.length() > 0L;
        }

        /** Whether a video still lacks the duration or size the store did not give. */
        public static boolean isVideoInfoEmpty(@NotNull AlbumMedia media) {
            return media.isVideo() && (media.duration <= 0L || media.mWidth <= 0 || media.mHeight <= 0);
        }

        /**
         * Reads a video's missing duration, width and height from the file itself, on the calling
         * thread. Other media and videos that have them are left alone.
         */
        public static void syncInflateVideoEmptyInfo(@NotNull AlbumMedia media) {
            if (!isVideoInfoEmpty(media)) {
                return;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(media.path);
                if (media.duration <= 0L) {
                    media.duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                }
                int width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // A video turned a quarter shows with its sides swapped.
                boolean swap = "90".equals(rotation) || "270".equals(rotation);
                if (media.mWidth <= 0) {
                    media.mWidth = swap ? height : width;
                }
                if (media.mHeight <= 0) {
                    media.mHeight = swap ? width : height;
                }
            } catch (Exception e) {
                KLogger.error(TAG, "syncInflateVideoEmptyInfo failed: " + media.path + ", " + e.getMessage());
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        private static long parseLong(@Nullable String value) {
            if (value == null) {
                return 0L;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
    }
}
