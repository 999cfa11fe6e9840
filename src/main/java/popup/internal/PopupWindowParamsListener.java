/*
 * Adjusts the WindowManager layout parameters of a popup window according to the popup's builder
 * settings.
 */
package popup.internal;

import android.view.Gravity;
import android.view.WindowManager;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupWindowHelper;

public final class PopupWindowParamsListener implements PopupWindowHelper.LayoutParamsAdjuster {
    public final Popup popup;

    public PopupWindowParamsListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void adjust(WindowManager.LayoutParams params) {
        // A non-focusable popup gets FLAG_NOT_FOCUSABLE, so its window does not take key input
        // focus.
        if (!popup.builder.isFocusable()) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // Wrap-content popups sit at top-start with a wrapped size, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the window reach the windows behind it.
        if (Popup.isWrapContent(popup)) {
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
    }

}
