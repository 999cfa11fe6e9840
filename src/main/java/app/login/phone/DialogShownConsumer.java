/*
 * Records in a shared Ref.BooleanRef whether a true value has arrived; PhoneLoginFetchPresenter
 * subscribes it to the one-key login button clicks.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Consumer;

public final class DialogShownConsumer<T> implements Consumer {

    public final Ref.BooleanRef confirmed;

    public DialogShownConsumer(Ref.BooleanRef confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void accept(Object showingResult) {
        Boolean show = (Boolean) showingResult;
        if (PatchProxy.applyVoidOneRefs(show, this, DialogShownConsumer.class, "1")) {
            return;
        }

        // Only true sets the flag, and false leaves it unchanged; OneKeyDialogListener.onShow is
        // what clears it.
        if (show) {
            confirmed.element = true;
        }
    }
}
