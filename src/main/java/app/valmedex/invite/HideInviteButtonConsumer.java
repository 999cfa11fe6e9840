package app.valmedex.invite;

import android.view.View;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import user.session.ReloadEvent;

import kotlin.jvm.internal.Intrinsics;

public final class HideInviteButtonConsumer<T> implements Consumer {
    public final InviteButtonComponent host;

    public HideInviteButtonConsumer(InviteButtonComponent host) {
        this.host = host;
    }

    @Override
    public void accept(Object o) {
        // The cast happens before the patch check, so a value that is not a ReloadEvent throws.
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, HideInviteButtonConsumer.class, "1")) {
            return;
        }
        LinearLayout linearLayout = host.inviteButton;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInviteButtonView");
        }
        // On reload the button is hidden (View.GONE) and any pending hide is cancelled, the
        // same as the observer's true branch.
        linearLayout.setVisibility(View.GONE);
        host.cancelHide();
    }
}
