package valmedex.imageedit.panel;

import android.view.View;
import android.widget.PopupWindow;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ImageEditComponent;

/**
 * Toggles the popup of the ImageEditComponent. It shows the popup when it is absent or
 * hidden, and dismisses it when it is showing.
 */
public final class OverlayToggleClickListener implements View.OnClickListener {
    public final ImageEditComponent holder;

    public OverlayToggleClickListener(ImageEditComponent imageEditSubmitComponent) {
        this.holder = imageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OverlayToggleClickListener.class, "1")) {
            return;
        }
        PopupWindow popupWindow = this.holder.popupWindow;
        if (!(popupWindow != null && popupWindow.isShowing())) {
            this.holder.showPopup();
        } else {
            // Mask 1 makes dismissPopup use the declared default for its first parameter, so the
            // false passed is ignored.
            ImageEditComponent.hidePopup$default(this.holder, false, 1, null);
        }
    }
}
