/*
 * Bridges an InsetsListener callback to PopupRootLayout.applyWindowInsets for one popup layout.
 */
package popup.internal;

import android.view.View;

import com.kwai.library.widget.popup.common.PopupRootLayout;

import insets.InsetsListener;
import insets.WindowInsetsData;

public final class InsetsListenerAdapter implements InsetsListener {
    public final PopupRootLayout popupLayout;

    public InsetsListenerAdapter(PopupRootLayout popupLayout) {
        this.popupLayout = popupLayout;
    }

    @Override
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData windowInsetsCompat) {
        PopupRootLayout.applyWindowInsets(popupLayout, view, windowInsetsCompat);
        // The same insets object that was received is returned to the caller.
        return windowInsetsCompat;
    }
}
