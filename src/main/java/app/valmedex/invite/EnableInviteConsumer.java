/*
 * Stream consumer fed with the account holder: it turns on the invite flag in the entry
 * component's model, then has the component refresh its invite state.
 */
package app.valmedex.invite;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.item.CampaignEntryComponent;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

public final class EnableInviteConsumer<T> implements Consumer {
    public final CampaignEntryComponent item;

    public EnableInviteConsumer(CampaignEntryComponent item) {
        this.item = item;
    }

    @Override
    public void accept(Object o) {
        // A true result skips the body; the argument must be an `AccountHolder`, or the cast
        // throws.
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, EnableInviteConsumer.class, "1")) {
            return;
        }
        ((BaseViewModel) item.getModel()).setInviteEnabled(true);
        // Refreshes only after the model flag is set, so the refresh sees the enabled value.
        item.refreshInviteState();
    }
}
