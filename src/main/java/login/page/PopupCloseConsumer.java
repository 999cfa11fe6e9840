/*
 * Consumes events from LoginPasswordFragment's password-login stream and dismisses the page's
 * current popup if one is set. The event value itself is ignored.
 */
package login.page;

import com.kwai.library.widget.popup.common.Popup;

import io.reactivex.functions.Consumer;

public final class PopupCloseConsumer implements Consumer {
    public final LoginPasswordFragment page;

    @Override
    public final void accept(Object obj) {
        LoginPasswordFragment loginPasswordFragment = this.page;
        // The popup is read when each event arrives, so a popup set after subscribing is still
        // closed.
        Popup popup = loginPasswordFragment.popup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    public PopupCloseConsumer(LoginPasswordFragment loginPasswordFragment) {
        this.page = loginPasswordFragment;
    }
}
