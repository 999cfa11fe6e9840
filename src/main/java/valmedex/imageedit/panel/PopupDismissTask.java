/*
 * Closes the edit component's popup and restores the page. It dismisses popupWindow if one exists,
 * resets the root view's background to transparent and sets the activity window's navigation bar
 * to a fixed color.
 */
package valmedex.imageedit.panel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import app.exception.NavigationBarUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ImageEditComponent;

public final class PopupDismissTask implements Runnable {
    public final ImageEditComponent holder;

    public PopupDismissTask(ImageEditComponent imageEditSubmitComponent) {
        this.holder = imageEditSubmitComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, PopupDismissTask.class, "1")) {
            return;
        }
        PopupWindow popupWindow = this.holder.popupWindow;
        // A null popup is skipped, but the background and the bar color are still reset.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.holder.getRootView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        Activity activity = this.holder.getActivity();
        // When the component has no activity, a null window is passed to NavigationBarUtil.
        NavigationBarUtil.setNavigationBarColor(activity != null ? activity.getWindow() : null, Color.parseColor("#17181A"));
    }
}
