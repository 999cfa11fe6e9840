/*
 * Click handler for the load-more failure text that runs the model's selectedModel action, if one
 * is set, when tapped.
 */
package valmedex.loadstate;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreComponent.LoadMoreModel model;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, LoadMoreClickListener.class, "1")) {
            FenmeRexModel.Action2 action = this.model.selectedModel;
            // No action set means the tap does nothing.
            if (action != null) {
                action.run();
            }
        }
    }

    public LoadMoreClickListener(LoadMoreComponent.LoadMoreModel loadMoreModel) {
        this.model = loadMoreModel;
    }
}
