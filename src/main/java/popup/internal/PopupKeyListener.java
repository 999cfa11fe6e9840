package popup.internal;

import android.view.KeyEvent;
import android.view.View;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Handles the back key for a popup. Other keys are never consumed.
 */
public final class PopupKeyListener implements View.OnKeyListener {
    public final Popup popup;

    public PopupKeyListener(Popup popup) {
        this.popup = popup;
    }

    /**
     * Handles the back key: a cancelable popup that is showing is dismissed on key down,
     * a popup that is not cancelable swallows the key.
     *
     * @param v     monitored view
     * @param keyId key code
     * @param event key event
     * @return <code>true</code> if the back key event is consumed
     */
    @Override
    public boolean onKey(View v, int keyId, KeyEvent event) {
        boolean consumed = false;
        if (keyId == KeyEvent.KEYCODE_BACK) {
            if (popup.builder.cancelable) {
                // For a cancelable popup, back key up events, and presses while it is not showing,
                // pass through unconsumed.
                if (event.getAction() != KeyEvent.ACTION_DOWN || !popup.isShowing()) {
                    return consumed;
                }
                popup.dismiss(1);
            }
            // 消费该事件，就不会响应实际的物理返回功能了
            consumed = true;
        }
        return consumed;
    }

}
