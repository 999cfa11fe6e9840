/*
 * Click listener that sets the preview-shown flag to true on the given state and does nothing when
 * that state is null; PreviewClickListener sets it back to false.
 */
package app.album.click;

import android.view.View;

import app.preview.PreviewState;

public final class ViewModelClickListener implements View.OnClickListener {

    public final PreviewState viewModel;

    @Override
    public final void onClick(View view) {
        PreviewState previewState = this.viewModel;
        if (previewState != null) {
            previewState.setPreviewShown(true);
        }
    }

    public ViewModelClickListener(PreviewState previewState) {
        this.viewModel = previewState;
    }
}
