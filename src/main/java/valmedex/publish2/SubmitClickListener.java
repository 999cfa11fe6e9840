/*
 * Forwards a tap on the submit button to the model's action listener with the argument 0, only
 * while the enabled LiveData holds true.
 */
package valmedex.publish2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final PublishSubmitComponent.PublishSubmitModel model;

    public SubmitClickListener(PublishSubmitComponent.PublishSubmitModel publishSubmitModel) {
        this.model = publishSubmitModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SubmitClickListener.class, "1")) {
            return;
        }
        // areEqual treats a null value like false, so an unset state ignores the tap too.
        if (Intrinsics.areEqual(this.model.getEnabledLiveData().getValue(), Boolean.TRUE)) {
            FenmeRexModel.IntAction intAction = this.model.actionListener;
            // A missing listener drops the tap.
            if (intAction != null) {
                intAction.acceptInt(0);
            }
        }
    }
}
