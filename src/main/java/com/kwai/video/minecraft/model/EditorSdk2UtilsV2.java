package com.kwai.video.minecraft.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Helpers of the editor SDK (version 2) over its project model: building a project from a file,
 * and the sizes, durations and frame rate a project computes to. Times are in seconds. Files are
 * probed with the platform's metadata reader in place of the SDK's native prober.
 */
public final class EditorSdk2UtilsV2 {

    private EditorSdk2UtilsV2() {
    }

    /** A project playing the whole file at path, probed. */
    public static EditorSdk2V2.VideoEditorProject createProjectWithFile(String path) throws IOException {
        EditorSdk2V2.TrackAsset trackAsset = new EditorSdk2V2.TrackAsset();
        trackAsset.setAssetPath(path);
        trackAsset.setAssetId(com.kwai.video.norsatra2.NorsaTra2Utils.getRandomID());
        trackAsset.setProbedAssetFile(probeFile(path));
        EditorSdk2V2.VideoEditorProject project = new EditorSdk2V2.VideoEditorProject();
        project.setTrackAssets(new EditorSdk2V2.TrackAsset[] {trackAsset});
        return project;
    }

    private static EditorSdk2.ProbedFile probeFile(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        EditorSdk2.ProbedFile probedFile = new EditorSdk2.ProbedFile();
        EditorSdk2.ProbedStream stream = new EditorSdk2.ProbedStream();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                double duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
                double frameCount = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
                stream.setWidth((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                stream.setHeight((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                stream.setRotation((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                stream.setFrameRate(duration > 0 ? frameCount / duration : 0);
                probedFile.setDuration(duration);
                probedFile.setStreams(new EditorSdk2.ProbedStream[] {stream});
                probedFile.setVideoStreamIndex(0);
                return probedFile;
            }
        } catch (RuntimeException e) {
            // Not a media file the platform reads; it may still be an image.
        } finally {
            retriever.release();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            stream.setWidth(bounds.outWidth);
            stream.setHeight(bounds.outHeight);
            probedFile.setIsImage(true);
            probedFile.setStreams(new EditorSdk2.ProbedStream[] {stream});
            probedFile.setVideoStreamIndex(0);
        }
        return probedFile;
    }

    private static double parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The probed video stream of a track asset, or null when it has none. */
    public static EditorSdk2.ProbedStream trackAssetProbedVideoStream(EditorSdk2V2.TrackAsset trackAsset) {
        EditorSdk2.ProbedFile probedFile = trackAsset.probedAssetFile();
        if (probedFile == null || probedFile.videoStreamIndex() < 0
                || probedFile.videoStreamIndex() >= probedFile.streamsSize()) {
            return null;
        }
        return probedFile.streams(probedFile.videoStreamIndex());
    }

    private static boolean isRotatedSideways(EditorSdk2.ProbedStream stream) {
        int rotation = ((stream.rotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270;
    }

    /** The width the asset is shown at, its rotation applied; 0 when unknown. */
    public static int getTrackAssetWidth(EditorSdk2V2.TrackAsset trackAsset) {
        EditorSdk2.ProbedStream stream = trackAssetProbedVideoStream(trackAsset);
        if (stream == null) {
            return 0;
        }
        return isRotatedSideways(stream) ? stream.height() : stream.width();
    }

    public static int getTrackAssetHeight(EditorSdk2V2.TrackAsset trackAsset) {
        EditorSdk2.ProbedStream stream = trackAssetProbedVideoStream(trackAsset);
        if (stream == null) {
            return 0;
        }
        return isRotatedSideways(stream) ? stream.width() : stream.height();
    }

    /** The project's output width, or, when it sets none, its first asset's. */
    public static int getComputedWidth(EditorSdk2V2.VideoEditorProject project) {
        if (project.projectOutputWidth() > 0) {
            return project.projectOutputWidth();
        }
        return project.trackAssetsSize() > 0 ? getTrackAssetWidth(project.trackAssets(0)) : 0;
    }

    public static int getComputedHeight(EditorSdk2V2.VideoEditorProject project) {
        if (project.projectOutputHeight() > 0) {
            return project.projectOutputHeight();
        }
        return project.trackAssetsSize() > 0 ? getTrackAssetHeight(project.trackAssets(0)) : 0;
    }

    /** The frame rate of the first asset with a video stream; 0 when unknown. */
    public static double getComputedFps(EditorSdk2V2.VideoEditorProject project) {
        for (int i = 0; i < project.trackAssetsSize(); i++) {
            EditorSdk2.ProbedStream stream = trackAssetProbedVideoStream(project.trackAssets(i));
            if (stream != null && stream.frameRate() > 0) {
                return stream.frameRate();
            }
        }
        return 0;
    }

    /** How long the asset plays: its clipped range (or the whole file) at its speed. */
    public static double getTrackAssetDisplayDuration(EditorSdk2V2.TrackAsset trackAsset) {
        EditorSdk2.TimeRange clippedRange = trackAsset.clippedRange();
        double duration;
        if (clippedRange != null) {
            duration = clippedRange.duration();
        } else {
            EditorSdk2.ProbedFile probedFile = trackAsset.probedAssetFile();
            duration = probedFile != null ? probedFile.duration() : 0;
        }
        return trackAsset.assetSpeed() > 0 ? duration / trackAsset.assetSpeed() : duration;
    }

    /** How long the project plays: its assets one after another. */
    public static double getDisplayDuration(EditorSdk2V2.VideoEditorProject project) {
        double duration = 0;
        for (int i = 0; i < project.trackAssetsSize(); i++) {
            duration += getTrackAssetDisplayDuration(project.trackAssets(i));
        }
        return duration;
    }

    public static double getComputedDuration(EditorSdk2V2.VideoEditorProject project) {
        return getDisplayDuration(project);
    }

    /** The asset playing at time (project seconds), or null past the end. */
    public static EditorSdk2V2.TrackAsset getCurrentTrackAsset(EditorSdk2V2.VideoEditorProject project, double time) {
        if (project == null) {
            return null;
        }
        double end = 0;
        for (int i = 0; i < project.trackAssetsSize(); i++) {
            EditorSdk2V2.TrackAsset trackAsset = project.trackAssets(i);
            end += getTrackAssetDisplayDuration(trackAsset);
            if (time < end) {
                return trackAsset;
            }
        }
        return null;
    }

    /** Whether the project is one still image. */
    public static boolean isSingleImageProject(EditorSdk2V2.VideoEditorProject project) {
        if (project == null || project.trackAssetsSize() != 1) {
            return false;
        }
        EditorSdk2.ProbedFile probedFile = project.trackAssets(0).probedAssetFile();
        return probedFile != null && probedFile.isImage();
    }

    public static EditorSdk2.TimeRange createTimeRange(double start, double duration) {
        EditorSdk2.TimeRange timeRange = new EditorSdk2.TimeRange();
        timeRange.setStart(start);
        timeRange.setDuration(duration);
        return timeRange;
    }

    private static double limitScale(int width, int height, NorsaTra2Utils.PreviewSizeLimitation limitation) {
        int shortSide = Math.min(width, height);
        return shortSide > limitation.shortSide ? (double) limitation.shortSide / shortSide : 1.0;
    }

    /** The width of width x height once its shorter side is kept within the limitation. */
    public static int getLimitedWidth(int width, int height, NorsaTra2Utils.PreviewSizeLimitation limitation) {
        return (int) Math.round(width * limitScale(width, height, limitation));
    }

    public static int getLimitedHeight(int width, int height, NorsaTra2Utils.PreviewSizeLimitation limitation) {
        return (int) Math.round(height * limitScale(width, height, limitation));
    }

    /**
     * The size the project is exported at within width x height (matched to the project's
     * orientation), its aspect ratio kept and never scaled up; both sides even.
     */
    public static Pair<Integer, Integer> getExportSize(EditorSdk2V2.VideoEditorProject project, int width, int height) {
        int projectWidth = getComputedWidth(project);
        int projectHeight = getComputedHeight(project);
        if (projectWidth <= 0 || projectHeight <= 0) {
            return new Pair<>(width, height);
        }
        int longLimit = Math.max(width, height);
        int shortLimit = Math.min(width, height);
        double scale = Math.min(1.0, Math.min((double) longLimit / Math.max(projectWidth, projectHeight),
                (double) shortLimit / Math.min(projectWidth, projectHeight)));
        int exportWidth = (int) Math.round(projectWidth * scale) & ~1;
        int exportHeight = (int) Math.round(projectHeight * scale) & ~1;
        return new Pair<>(Math.max(exportWidth, 2), Math.max(exportHeight, 2));
    }

    /** Writes bitmap, scaled to width x height, as a JPEG at quality to path. */
    public static boolean compressBitmap(Bitmap bitmap, int width, int height, int quality, String path, boolean scaleFilter) {
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, scaleFilter);
        try (OutputStream out = new FileOutputStream(path)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
