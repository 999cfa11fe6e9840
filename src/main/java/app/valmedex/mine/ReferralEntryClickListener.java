/*
 * Handles a tap on the referral entry. It disables the component's root view, logs the click with
 * a local value of "2" and opens the invite main page from the component's activity.
 */
package app.valmedex.mine;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

import kotlin.TuplesKt;

public final class ReferralEntryClickListener implements View.OnClickListener {
    public final InviteComponent component;

    @Override
    public final void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, ReferralEntryClickListener.class, "1")) {
            return;
        }
        this.component.getRootView().setEnabled(false);
        this.component.reportElementClick("REFERRAL_PROGRAM_ENTRY",
                MapsKt.mapOf(TuplesKt.to("local", "2")));
        ValmeDexPageJumper.INSTANCE.openInviteMain(this.component.getActivity());
    }

    public ReferralEntryClickListener(InviteComponent component) {
        this.component = component;
    }

}
