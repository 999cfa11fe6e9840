/*
 * Entry points for opening the media preview: eight open methods that differ only in which of
 * host, start index and options the caller supplies. A helper builds the options used when the
 * caller gives none.
 */
package app.mediapreview;

import android.graphics.Rect;

import app.options.PreviewOptions;
import app.lifecycle.BaseLifecycleCallback;
import app.previewmodel.PreviewItem;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.List;

public interface PreviewLauncher extends BaseLifecycleCallback {

    /**
     * The top-bar flag is copied from a fresh Builder, so it takes whatever default the Builder
     * has, while the bottom bar is always switched on.
     */
    default PreviewOptions createDefaultOptions() {
        PreviewOptions.Builder builder = new PreviewOptions.Builder();
        builder.showBottomBar = true;
        // The options object is filled in by hand from the builder's fields rather than built by
        // it, and only the two bar flags are set here.
        PreviewOptions options = new PreviewOptions();
        options.showTopBar = builder.showTopBar;
        options.showBottomBar = true;
        return options;
    }

    void openPreview(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list);
    void openPreviewWithListener(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host);
    /**
     * The int parameter is the start index; in PreviewLauncherImpl, the variants without it pass
     * 0.
     */
    void openPreviewAtIndex(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, int i);
    void openPreviewWithOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewOptions options);
    void openPreviewWithListenerAndOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, PreviewOptions options);
    void openPreviewAtIndexWithOptions(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, int i, PreviewOptions options);
    void openPreviewWithListenerAtIndex(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, int i);
    void openPreviewFull(GifshowActivity gifshowActivity, Rect rect, @androidx.annotation.NonNull List<PreviewItem> list, PreviewHost host, int i, PreviewOptions options);

}
