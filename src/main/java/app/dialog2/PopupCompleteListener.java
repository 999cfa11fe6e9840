package app.dialog2;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public class PopupCompleteListener implements PopupInterface.OnDismissListener {
    public final mh2.g_2 emitter;

    public PopupCompleteListener(mh2.g_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Completes the emitter on any dismiss, whatever the popup or index.
     */
    @Override
    public void onDismiss(@g0.a_2 Popup popup, int index) {
        emitter.onComplete();
    }
}
