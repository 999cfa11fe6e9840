/*
 * Contract for rendering a project frame at a time in seconds into a Bitmap of the given size.
 * Callers pass render options, cached render positions keyed by time, and a flag for rendering the
 * overlay asynchronously.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import com.kwai.video.norsatra2.RenderPosDetail;
import com.kwai.video.minecraft.model.EditorSdk2V2;

import app.editor.ThumbnailRenderOptions;

import java.util.Map;

public interface ThumbnailRenderer {

    Bitmap renderThumbnail(EditorSdk2V2.VideoEditorProject project, double timeSec, int width, int height,
                           ThumbnailRenderOptions renderOptions, Map<Double, RenderPosDetail> cachedPositions,
                           boolean renderOverlayAsync);
}
