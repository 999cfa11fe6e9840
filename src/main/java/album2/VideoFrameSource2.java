/*
 * Declares two deprecated video lookups. One gives the dimensions of a video at a path; the other
 * gives a bitmap frame from a file at an integer position, and may return null.
 */
package album2;

import android.graphics.Bitmap;

import geometry.Dimension;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method carries both a javadoc deprecation tag and Kotlin's Deprecated annotation with the
 * same message, so callers in both Java and Kotlin see the deprecation.
 */
public interface VideoFrameSource2 {
    /**
     * @deprecated 依赖videoprocessor模块, 该模块已经停止维护; 对于HDR/Dolby等新格式视频无法支持, 将在未来的版本中逐步废弃
     */
    @kotlin.Deprecated(
        message = "依赖videoprocessor模块, 该模块已经停止维护; 对于HDR/Dolby等新格式视频无法支持, 将在未来的版本中逐步废弃"
    )
    @NotNull
    Dimension getVideoDimensions(@NotNull String path);

    /**
     * @deprecated 依赖videoprocessor模块, 该模块已经停止维护; 对于HDR/Dolby等新格式视频无法支持, 将在未来的版本中逐步废弃
     */
    @kotlin.Deprecated(
        message = "依赖videoprocessor模块, 该模块已经停止维护; 对于HDR/Dolby等新格式视频无法支持, 将在未来的版本中逐步废弃"
    )
    @Nullable
    Bitmap extractFrame(@Nullable File file, int position);
}
