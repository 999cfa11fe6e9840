/*
 * Stream consumer run on a reload event: it turns off the invite flag on the entry component's
 * model and cancels that component's pending auto-collapse.
 */
package app.valmedex.invite;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.item.CampaignEntryComponent;

import io.reactivex.functions.Consumer;

import user.session.ReloadEvent;

public final class DisableInviteConsumer<T> implements Consumer {
    public final CampaignEntryComponent item;

    public DisableInviteConsumer(CampaignEntryComponent item) {
        this.item = item;
    }

    @Override
    public void accept(Object o) {
        // When this proxy call returns true, the rest of the body is skipped; the cast throws
        // `ClassCastException` for anything that is not a `ReloadEvent`.
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, DisableInviteConsumer.class, "1")) {
            return;
        }
        ((BaseViewModel) item.getModel()).setInviteEnabled(false);
        // Runs after the flag is cleared, so the model already reads disabled when collapse
        // handling stops.
        item.cancelAutoCollapse();
    }
}
