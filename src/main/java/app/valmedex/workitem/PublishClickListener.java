/*
 * Click listener that runs the component model's clickListener with argument 0. The action is
 * looked up on every click, so replacing it on the model needs no rebinding, and a null action
 * makes the click do nothing.
 */
package app.valmedex.workitem;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class PublishClickListener implements View.OnClickListener {
    public final PublishItemComponent component;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PublishClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.IntAction clickListener = ((PublishItemComponent.PublishItemModel) component.getModel()).clickListener;
        if (clickListener != null) {
            clickListener.acceptInt(0);
        }
    }

    public PublishClickListener(PublishItemComponent component) {
        this.component = component;
    }
}
