/*
 * Handles a click in a multi-select preview by deciding whether the media currently shown may be
 * selected, selecting it if so, and then hiding the preview. Videos are checked first against a
 * minimum duration read, by the current index, from a long array in the extras bundle. The list
 * footer then decides selectability, given the selected count, and after that clickability. Each
 * refusal shows a toast and skips selection. The preview is hidden whether or not selection
 * happened, but only when a preview state was supplied.
 */
package app.album.click;

import android.os.Bundle;
import android.view.View;

import com.velbeno.gifshow.album.viewbinder.MultiSelectPreviewFragmentViewBinder;
import com.velbeno.gifshow.album.viewbinder.MultiSelectSelectedItemViewBinder;

import app.preview.PreviewItem;
import app.preview.PreviewState;

import java.util.Objects;

import app.footer.FooterComponent;

import app.toast2.ToastFactory;

import album.report.ScreenUtils;

import album2.AlbumExtras;
import album2.ListConfig;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {

    public final MultiSelectPreviewFragmentViewBinder binder;
    public final PreviewState viewModel;

    @Override
    public final void onClick(View view) {
        MultiSelectPreviewFragmentViewBinder binder = this.binder;
        PreviewState previewState = this.viewModel;
        Intrinsics.checkNotNullParameter(binder, "this$0");
        // The binder is only null-checked and nothing else in the click reads it, so a null binder
        // throws before any state changes.
        Objects.requireNonNull(binder);
        if (previewState != null) {
            PreviewItem item = previewState.getCurrentMedia();
            Intrinsics.checkNotNullExpressionValue(item, "it.currentMedia");
            // The current index is also the position looked up in the minimum-duration array
            // below.
            int index = previewState.currentIndex;
            Intrinsics.checkNotNullParameter(previewState, "viewModel");
            Intrinsics.checkNotNullParameter(item, "item");

            boolean canSelect;
            // The labelled block lets a video-duration refusal jump straight to the final
            // selection decision, skipping both footer checks.
            check:
            {
                if (item.getMedia().isVideoType()) {
                    AlbumExtras extras = previewState.extras;
                    // The zero default lets a video pass whenever the extras, the bundle, the
                    // array or an entry for this index is missing. For example, index 3 with an
                    // array of length 3 keeps 0.
                    long minDuration = 0L;
                    if (extras != null) {
                        Bundle bundle = extras.getExtraBundle();
                        if (bundle != null) {
                            long[] durations = bundle.getLongArray(MultiSelectSelectedItemViewBinder.Companion.getMinDurationKey());
                            if (durations != null && durations.length > index) {
                                minDuration = durations[index];
                            }
                        }
                    }

                    // The toast shows the minimum divided by 1000 with integer division, so a
                    // minimum of 4500 is shown as "4".
                    if (item.getMedia().getDuration() < minDuration) {
                        ToastFactory.makePlain(ScreenUtils.getFormattedStringById(2131832340, String.valueOf(minDuration / 1000)));
                        canSelect = false;
                        break check;
                    }
                }

                ListConfig listConfig = previewState.getListConfig();
                canSelect = true;
                FooterComponent footer;
                // Any null along the config-footer chain counts as selectable. Only a footer that
                // rejects this media, given the current selected count, blocks it.
                boolean unselectable = listConfig != null && (footer = listConfig.getFooter()) != null
                        && !footer.isSelectable(item.getMedia(), previewState.getSelectedCount());

                if (unselectable) {
                    ListConfig alertConfig = previewState.getListConfig();
                    FooterComponent alertFooter;
                    String nonselectableAlert;
                    // Falls back to a built-in resource string when the config, footer or footer
                    // alert text is missing.
                    if (alertConfig == null || (alertFooter = alertConfig.getFooter()) == null
                            || (nonselectableAlert = alertFooter.getNonselectableAlert()) == null) {
                        nonselectableAlert = ScreenUtils.getStringById(2131832348);
                        Intrinsics.checkNotNullExpressionValue(nonselectableAlert, "string(R.string.ksalbum_video_not_support)");
                    }

                    ToastFactory.makePlain(nonselectableAlert);
                    canSelect = false;
                } else {
                    // Clickability is consulted only after selectability passed, and a failure
                    // uses the same alert fallback as above.
                    ListConfig clickConfig = previewState.getListConfig();
                    FooterComponent clickFooter;
                    boolean unclickable = clickConfig != null && (clickFooter = clickConfig.getFooter()) != null
                            && !clickFooter.isClickable(item.getMedia());

                    if (unclickable) {
                        ListConfig alertConfig = previewState.getListConfig();
                        FooterComponent alertFooter;
                        String nonselectableAlert;
                        if (alertConfig == null || (alertFooter = alertConfig.getFooter()) == null
                                || (nonselectableAlert = alertFooter.getNonselectableAlert()) == null) {
                            nonselectableAlert = ScreenUtils.getStringById(2131832348);
                            Intrinsics.checkNotNullExpressionValue(nonselectableAlert, "string(R.string.ksalbum_video_not_support)");
                        }

                        ToastFactory.makePlain(nonselectableAlert);
                        canSelect = false;
                    }
                }
            }

            // canSelect is still true here only when the duration, selectability and clickability
            // checks all passed.
            if (canSelect) {
                previewState.selectCurrent();
            }

            // Runs on every path through the block, including refusals, so the preview closes even
            // when nothing was selected.
            previewState.setPreviewShown(false);
        }
    }

    public PreviewClickListener(MultiSelectPreviewFragmentViewBinder multiSelectPreviewFragmentViewBinder, PreviewState previewState) {
        this.binder = multiSelectPreviewFragmentViewBinder;
        this.viewModel = previewState;
    }
}
