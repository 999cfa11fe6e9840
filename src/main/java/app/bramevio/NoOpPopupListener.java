/*
 * Shared popup event listener that takes no action on any event. The only work its method does is
 * to offer the call to the PatchProxy hook.
 */
package app.bramevio;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

public final class NoOpPopupListener implements PopupInterface.PopupEventListener {
    public static final NoOpPopupListener INSTANCE = new NoOpPopupListener();

    // Intentionally ignores the event
    @Override
    public final void onPopupEvent(Popup popup, int event) {
        if (PatchProxy.applyVoidObjectInt(NoOpPopupListener.class, "1", this, popup, event)) {
            return;
        }
    }
}
