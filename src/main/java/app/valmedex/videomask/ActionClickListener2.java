/*
 * Forwards a click on the view to the thirdIconClick callback of the captured VideoEditViewModel.
 * If the PatchProxy hook reports that it handled the click, the callback is not invoked.
 */
package app.valmedex.videomask;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ActionClickListener2 implements View.OnClickListener {
    public final VideoEditComponent.VideoEditViewModel action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActionClickListener2.class, "1")) {
            return;
        }
        this.action.thirdIconClick.invoke();
    }

    public ActionClickListener2(VideoEditComponent.VideoEditViewModel videoEditViewModel) {
        this.action = videoEditViewModel;
    }
}
