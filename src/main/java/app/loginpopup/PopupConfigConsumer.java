package app.loginpopup;

import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.kwai.library.widget.popup.dialog.KSDialog;
import io.reactivex.functions.Consumer;

public final class PopupConfigConsumer implements Consumer {
    public final boolean showLoginFlag;

    public PopupConfigConsumer(boolean showLoginFlag) {
        this.showLoginFlag = showLoginFlag;
    }

    /**
     * Configures the dialog builder: the popup type depends on showLoginFlag, and the dialog is
     * made non-cancelable.
     */
    @Override
    public final void accept(final Object o) {
        KSDialog.Builder builder = (KSDialog.Builder) o;
        builder.setDialogOption(KwaiDialogOption.DEFAULT);
        builder.setPopupType(showLoginFlag ? 125 : 124);
        builder.setCancelable(false);
    }
}
