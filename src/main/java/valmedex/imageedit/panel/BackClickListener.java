/*
 * Forwards a click on the title bar's back view to the integer action held by the owner's
 * TitleBarModel, passing 0.
 */
package valmedex.imageedit.panel;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class BackClickListener implements View.OnClickListener {
    public final TitleBarComponent owner;

    public BackClickListener(TitleBarComponent titleBarComponent) {
        this.owner = titleBarComponent;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports it handled the call, the click does nothing else here.
        if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
            return;
        }
        TitleBarComponent.TitleBarModel titleBarModel = (TitleBarComponent.TitleBarModel) owner.getModel();
        FenmeRexModel.IntAction intAction = titleBarModel.listener;
        // With no action set, the click is ignored.
        if (intAction != null) {
            intAction.acceptInt(0);
        }
    }
}
