/*
 * Passes a view click on to the view model's firstIconClick callback, unless PatchProxy handles
 * the click first.
 */
package app.valmedex.videomask;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PostMaskClickListener implements View.OnClickListener {
    public final VideoEditComponent.VideoEditViewModel viewModel;

    public PostMaskClickListener(VideoEditComponent.VideoEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A true result means PatchProxy handled the call, so the callback is skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, PostMaskClickListener.class, "1")) {
            return;
        }
        this.viewModel.firstIconClick.invoke();
    }
}
