/*
 * Click handler for the referral entry. It disables the tapped view and asks for login with a
 * follow-up action. That action stores `invite_home_top_disable = true` and opens the invite main
 * page. Tracking is recorded right after the login request returns, so it does not wait for, or
 * depend on, the follow-up action having run.
 */
package app.valmedex.invite;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import storage.KeyValueStore;

import java.util.Objects;

import kotlin.TuplesKt;

public final class ReferralClickListener implements View.OnClickListener {
    public final InviteButtonComponent host;

    public ReferralClickListener(InviteButtonComponent host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ReferralClickListener.class, "1")) {
            return;
        }
        // Stops repeat taps from starting several login flows; nothing here turns the view back
        // on.
        view.setEnabled(false);
        LoginHelper.INSTANCE.requireLogin(host.getContext2(), new Runnable() {
            @Override
            public final void run() {
                // A true proxy result skips both the stored flag and the page jump.
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // Written before the page opens, so the flag is already set by the time the invite
                // page starts.
                KeyValueStore.INSTANCE.putBoolean("invite_home_top_disable", true);
                ValmeDexPageJumper.INSTANCE.openInviteMain(ReferralClickListener.this.host.getContext2());
            }
        });
        ValmeDexBaseComponent component = this.host;
        Objects.requireNonNull(component);
        // Skipped when the proxy call returns true; otherwise it records the event with a fixed
        // `local` value of `1`.
        if (!PatchProxy.applyVoid(component, InviteButtonComponent.class, "9")) {
            component.track("REFERRAL_PROGRAM_ENTRY", MapsKt.mapOf(TuplesKt.to("local", "1")));
        }
    }
}
