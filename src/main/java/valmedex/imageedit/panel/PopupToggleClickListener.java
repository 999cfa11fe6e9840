/*
 * Toggles the submit component's popup. Each click checks whether popupWindow exists and is
 * showing, then calls showPopup if not and dismissPopup$default otherwise. A patch under key "1"
 * can handle the click instead.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.PopupWindow;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;

public final class PopupToggleClickListener implements View.OnClickListener {
    public final ValmeDexImageEditSubmitComponent holder;

    public PopupToggleClickListener(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.holder = valmeDexImageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PopupToggleClickListener.class, "1")) {
            return;
        }
        PopupWindow popupWindow = this.holder.popupWindow;
        if (!(popupWindow != null && popupWindow.isShowing())) {
            this.holder.showPopup();
        } else {
            // Mask 1 makes the first argument take its Kotlin default, so false has no effect
            // here.
            ValmeDexImageEditSubmitComponent.dismissPopup$default(this.holder, false, 1, null);
        }
    }
}
