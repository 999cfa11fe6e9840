/*
 * Opens or closes the submit component's popup on click: a null or hidden popupWindow leads to
 * showPopup, and a showing one leads to dismissPopup$default.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.PopupWindow;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;

public final class PopupToggleFallbackClickListener implements View.OnClickListener {
    public final ValmeDexImageEditSubmitComponent holder;

    public PopupToggleFallbackClickListener(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.holder = valmeDexImageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PopupToggleFallbackClickListener.class, "1")) {
            return;
        }
        PopupWindow popupWindow = this.holder.popupWindow;
        // The null check comes first, so a popup that was never created counts as hidden.
        if (!(popupWindow != null && popupWindow.isShowing())) {
            this.holder.showPopup();
        } else {
            // With mask 1, the false argument is replaced by the parameter's default.
            ValmeDexImageEditSubmitComponent.dismissPopup$default(this.holder, false, 1, null);
        }
    }
}
