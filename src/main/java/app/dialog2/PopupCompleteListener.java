/*
 * Dismiss listener that completes the held Rx emitter whenever the popup closes. The dismiss index
 * is ignored, so every way of closing ends the stream.
 */
package app.dialog2;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public class PopupCompleteListener implements PopupInterface.OnDismissListener {
    public final io.reactivex.Emitter emitter;

    public PopupCompleteListener(io.reactivex.Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDismiss(@androidx.annotation.NonNull Popup popup, int index) {
        emitter.onComplete();
    }
}
