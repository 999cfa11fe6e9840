package app.valmedex.videomask;

import android.view.View;

import com.kwai.robust.PatchProxy;

/**
 * Forwards every click to the held view model's secondIconClick. The clicked view is not used.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final VideoEditComponent.VideoEditViewModel holder;

    public ActionClickListener(VideoEditComponent.VideoEditViewModel videoEditViewModel) {
        this.holder = videoEditViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            return;
        }
        this.holder.secondIconClick.invoke();
    }
}
