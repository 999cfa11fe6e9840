/*
 * Reads the component's popupWindow field on each click to choose between showPopup and
 * hidePopup$default. A patch under key "1" can take over the click first.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.PopupWindow;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ImageEditComponent;

/**
 * Toggles the ImageEditComponent popup on click. A missing or hidden popup is shown, and a
 * visible one is dismissed.
 */
public final class OverlayToggleFallbackClickListener implements View.OnClickListener {
    public final ImageEditComponent holder;

    public OverlayToggleFallbackClickListener(ImageEditComponent imageEditSubmitComponent) {
        this.holder = imageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OverlayToggleFallbackClickListener.class, "1")) {
            return;
        }
        PopupWindow popupWindow = this.holder.popupWindow;
        if (!(popupWindow != null && popupWindow.isShowing())) {
            this.holder.showPopup();
        } else {
            // Mask 1 makes hidePopup$default use the Kotlin default for the first parameter, so
            // the false passed here is ignored.
            ImageEditComponent.hidePopup$default(this.holder, false, 1, null);
        }
    }
}
