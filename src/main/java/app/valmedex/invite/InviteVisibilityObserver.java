/*
 * LiveData observer that drives the invite button's visibility from a Boolean. `true` hides the
 * button and cancels any pending hide. `false` shows it and schedules an automatic hide only when
 * the invite manager reports invite enabled. Both branches throw if the host's button view was
 * never set, so `setVisibility` never sees `null`.
 */
package app.valmedex.invite;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;

import kotlin.jvm.internal.Intrinsics;

public final class InviteVisibilityObserver<T> implements Observer {
    public final InviteButtonComponent host;

    public InviteVisibilityObserver(InviteButtonComponent host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object o) {
        // A `null` value would fail at `booleanValue()` below, after the proxy check.
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, InviteVisibilityObserver.class, "1")) {
            return;
        }
        boolean booleanValue = bool.booleanValue();
        // true hides the button (View.GONE) and cancels any scheduled hide.
        if (booleanValue) {
            LinearLayout buttonView = host.inviteButton;
            if (buttonView == null) {
                // Always throws, so control never continues with a null view.
                Intrinsics.throwUninitializedPropertyAccessException("mInviteButtonView");
            }
            buttonView.setVisibility(View.GONE);
            host.cancelHide();
            return;
        }
        LinearLayout shownButtonView = host.inviteButton;
        if (shownButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInviteButtonView");
        }
        // A hide is scheduled only while invite is enabled.
        shownButtonView.setVisibility(View.VISIBLE);
        // With invite disabled the button stays visible and nothing schedules a hide; e.g.
        // onChanged(false) while disabled leaves it shown indefinitely.
        if (ValmeDexInviteManager.instance.isInviteEnabled()) {
            host.scheduleHide();
        }
    }
}
