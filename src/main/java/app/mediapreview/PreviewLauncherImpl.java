/*
 * Default launcher that routes all eight open variants into PreviewMediaActivity.start. Variants
 * without a host pass null, those without an index start at 0, and those without options use
 * createDefaultOptions(). Every call therefore ends in one of two methods that differ only in the
 * host argument.
 */
package app.mediapreview;

import android.graphics.Rect;

import app.options.PreviewOptions;
import app.previewmodel.PreviewItem;

import com.kwai.widget.customer.mediapreview.PreviewMediaActivity;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.List;

public class PreviewLauncherImpl implements PreviewLauncher {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void openPreview(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list) {
        // Example: openPreview(activity, rect, list) ends up as start(activity, rect, list, null,
        // 0, default options).
        openPreviewAtIndexWithOptions(gifshowActivity, rect, list, 0, createDefaultOptions());
    }

    @Override
    public void openPreviewAtIndex(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, int index) {
        openPreviewAtIndexWithOptions(gifshowActivity, rect, list, index, createDefaultOptions());
    }

    @Override
    public void openPreviewAtIndexWithOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, int index, PreviewOptions options) {
        // Passes a null host, so a caller that needs host callbacks must use one of the
        // host-taking variants.
        PreviewMediaActivity.start(gifshowActivity, rect, list, null, index, options);
    }

    @Override
    public void openPreviewWithListener(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host) {
        // Default options are created anew on each call, so separate calls never receive the same
        // default options object.
        openPreviewFull(gifshowActivity, rect, list, host, 0, createDefaultOptions());
    }

    @Override
    public void openPreviewWithListenerAtIndex(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, int index) {
        openPreviewFull(gifshowActivity, rect, list, host, index, createDefaultOptions());
    }

    @Override
    public void openPreviewFull(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, int index, PreviewOptions options) {
        // This is the only path by which a caller's host reaches the activity.
        PreviewMediaActivity.start(gifshowActivity, rect, list, host, index, options);
    }

    @Override
    public void openPreviewWithOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewOptions options) {
        openPreviewAtIndexWithOptions(gifshowActivity, rect, list, 0, options);
    }

    @Override
    public void openPreviewWithListenerAndOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, PreviewOptions options) {
        openPreviewFull(gifshowActivity, rect, list, host, 0, options);
    }
}
